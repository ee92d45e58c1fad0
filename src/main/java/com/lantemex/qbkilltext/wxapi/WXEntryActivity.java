/*
 * Receives the login result that the SDK delivers in this activity's intent. Each outcome becomes
 * an auth_complete_event on the saved extension context, with a short toast, and then the activity
 * closes. handleIntent calls back into onResp, so init must already have set MAIN_API and the
 * context must exist.
 */
package com.lantemex.qbkilltext.wxapi;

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

/**
 * @Describe 微信登录回调返回相应的动作类
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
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
		// Only auth responses are handled; any other response type skips straight to finish.
		if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			// 登录回调
			SendAuth.Resp authResp = (SendAuth.Resp)resp;
			// On success the event payload is the authorization code itself. Denial, cancellation
			// and any other error code each send a fixed message instead, so the caller tells them
			// apart by the payload text.
			if(authResp.errCode == BaseResp.ErrCode.ERR_OK) {
				Toast.makeText(WXEntryActivity.this, "用户同意授权", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, authResp.code);
			} else if(resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
				Toast.makeText(WXEntryActivity.this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户拒绝授权");
			} else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
				Toast.makeText(WXEntryActivity.this, "用户取消授权", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户取消授权");
			} else {
				Toast.makeText(WXEntryActivity.this, "用户授权失败", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.AUTH_COMPLETE_EVENT, "用户授权失败");
			}
		}
		// Runs for every response, including unhandled types, so the activity never stays on
		// screen.
		finish();
	}
}
