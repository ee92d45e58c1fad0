package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for WeChat's OpenSDK (see WXAPIFactory): a request to WeChat.
 */
public abstract class BaseReq {
	public abstract int getType();
}
