/*
 * Receives the WeChat payment result. onCreate passes the intent to AppConstants.MAIN_API, which
 * calls onResp. onResp maps the error code to one of three Chinese texts and sends it as
 * PAY_COMPLETE_EVENT through WXSdkExtension.freContext, then finishes the activity.
 */
package com.telrario.tianheiiapppay.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belrivan.ane.extension.WXSdkExtension;
import com.belrivan.ane.utils.AppConstants;
import com.belrivan.ane.utils.DefinitionEventName;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Success sends its event without a toast; cancel and every other error code show a
			// toast first.
			if(resp.errCode == BaseResp.ErrCode.ERR_OK){
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.PAY_COMPLETE_EVENT, "支付成功");
			}else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
				Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.PAY_COMPLETE_EVENT, "取消支付");
			}else{
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
				WXSdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.PAY_COMPLETE_EVENT, "支付失败");
			}
		}
		// Called for every response, including non-payment types that dispatch no event.
		finish();
	}
}
