/*
 * Sends a WeChat user-info authorization request through the shared IWXAPI. The result arrives
 * later in WXEntryActivity, not as this call's return value.
 */
package com.belrivan.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.belrivan.ane.utils.AppConstants;

/**
 * @Describe 微信登录
 */
public class WXLoginFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk";
			// Needs WXInitFunction to have set MAIN_API first.
			AppConstants.MAIN_API.sendReq(req);
		} catch(Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
