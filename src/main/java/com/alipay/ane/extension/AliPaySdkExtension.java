/*
 * Entry point of the AIR native extension. Each createContext call builds a new AliPaySdkContext
 * and stores it in the static freContext, which AliPayActivity uses to send payment results back.
 */
package com.alipay.ane.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.alipay.ane.context.AliPaySdkContext;

/**
 * <p>Description: AliPaySdk扩展包入口类</p>
 */
public class AliPaySdkExtension implements FREExtension {
	
	/**
	 * Null until createContext runs, and replaced on every later call, so events always go to the
	 * most recently created context.
	 */
	public static AliPaySdkContext freContext;

	@Override
	public void initialize() {
		
	}

	@Override
	public FREContext createContext(String extId) {
		freContext = new AliPaySdkContext();
		return freContext;
	}

	@Override
	public void dispose() {
		
	}

}
