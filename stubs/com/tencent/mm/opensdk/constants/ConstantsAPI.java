package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for WeChat's OpenSDK (see WXAPIFactory): the command types of requests and responses.
 */
public final class ConstantsAPI {
	public static final int COMMAND_SENDAUTH = 1;
	public static final int COMMAND_PAY_BY_WX = 5;
}
