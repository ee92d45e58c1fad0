/*
 * Receives WeChat sign-in callbacks. onCreate hands the launching intent to the shared API object
 * in AppConstants.MAIN_API, which passes the decoded request or response to onReq or onResp. For
 * sign-in responses, onResp shows a toast and sends AUTH_COMPLETE_EVENT to AIR through
 * WXSdkExtension.freContext. The payload is the auth code on success and a Chinese status text
 * otherwise, so the AIR side must tell these apart by their content.
 */
package com.telrario.tianheiiapppay.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belrivan.ane.extension.WXSdkExtension;
import com.belrivan.ane.utils.AppConstants;
import com.belrivan.ane.utils.DefinitionEventName;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppConstants.MAIN_API.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type dispatch nothing but still reach finish below.
		if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			switch(resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					//用户同意，成功返回code
					Toast.makeText(this, "用户同意授权", Toast.LENGTH_SHORT).show();
					// The cast holds because the type check above limits this branch to sign-in
					// responses, and only the success case reads the code.
					WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, ((SendAuth.Resp)resp).code);
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
					WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户拒绝授权");
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					Toast.makeText(this, "用户取消授权", Toast.LENGTH_SHORT).show();
					WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户取消授权");
					break;
				// Every error code other than OK, denied or cancelled ends here with the same
				// generic failure text.
				default:
					Toast.makeText(this, "用户授权失败", Toast.LENGTH_SHORT).show();
					WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户授权失败");
					break;
			}
		}
		// Runs for every response, so this activity never stays on screen after the callback.
		finish();
	}
}
