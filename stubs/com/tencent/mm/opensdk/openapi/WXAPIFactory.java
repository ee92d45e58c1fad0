package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Stand-in for WeChat's OpenSDK together with the WeChat app (a sign-in and payment service that
 * can't run here). sendReq answers as WeChat does: it starts the app's wxapi.WXEntryActivity (sign-in)
 * or wxapi.WXPayEntryActivity (pay) with the answer in the intent, and handleIntent hands that answer
 * to onResp. The user cancels unless a test's own call to answer() sets the next answer.
 */
public class WXAPIFactory {
	private static int nextErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
	private static String nextCode;

	/** Sets WeChat's answer to the next request; later ones are cancelled again. */
	public static void answer(int errCode, String code) {
		nextErrCode = errCode;
		nextCode = code;
	}

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				boolean auth = req.getType() == ConstantsAPI.COMMAND_SENDAUTH;
				Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi."
						+ (auth ? "WXEntryActivity" : "WXPayEntryActivity"));
				intent.putExtra("type", req.getType()).putExtra("errCode", nextErrCode).putExtra("code", nextCode);
				answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				final int type = intent.getIntExtra("type", 0);
				BaseResp resp;
				if (type == ConstantsAPI.COMMAND_SENDAUTH) {
					SendAuth.Resp authResp = new SendAuth.Resp();
					authResp.code = intent.getStringExtra("code");
					resp = authResp;
				} else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
					resp = new BaseResp() {
						@Override
						public int getType() {
							return type;
						}
					};
				} else {
					return false;
				}
				resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
