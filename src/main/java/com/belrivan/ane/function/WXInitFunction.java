/*
 * Takes the app id from the first argument, builds the shared IWXAPI with it, registers the app,
 * and then sends init_complete_event. Login and pay depend on this call running first. If anything
 * throws, no event is sent.
 */
package com.belrivan.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrivan.ane.utils.AppConstants;
import com.belrivan.ane.utils.DefinitionEventName;

public class WXInitFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			AppConstants.APP_ID = args[0].getAsString();
			AppConstants.MAIN_API = WXAPIFactory.createWXAPI(context.getActivity(), AppConstants.APP_ID);
			AppConstants.MAIN_API.registerApp(AppConstants.APP_ID);
			context.dispatchStatusEventAsync(DefinitionEventName.INIT_COMPLETE_EVENT, "初始化完成");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null, so results reach the caller only as status events.
		return null;
	}
}
