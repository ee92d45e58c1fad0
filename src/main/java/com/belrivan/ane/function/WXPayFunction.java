/*
 * Builds a WeChat payment request from six string arguments and sends it with the app id saved at
 * init. The outcome is reported later by WXPayEntryActivity.
 */
package com.belrivan.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.belrivan.ane.utils.AppConstants;

/**
 * @Describe 微信支付
 */
public class WXPayFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// The argument order is nonce, package, partner id, prepay id, timestamp and sign,
			// which differs from the order the PayReq fields are set in. Fewer than six arguments
			// throws, and the error is only printed.
			String noncestr = args[0].getAsString();
			String packageValue = args[1].getAsString();
			String partnerid = args[2].getAsString();
			String prepayid = args[3].getAsString();
			String timestamp = args[4].getAsString();
			String sign = args[5].getAsString();
			
			PayReq request = new PayReq();
			request.appId = AppConstants.APP_ID;
			request.partnerId = partnerid;
			request.prepayId = prepayid;
			request.nonceStr = noncestr;
			request.timeStamp = timestamp;
			request.packageValue = packageValue;
			request.sign = sign;
			request.extData = "app data";
			AppConstants.MAIN_API.sendReq(request);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
