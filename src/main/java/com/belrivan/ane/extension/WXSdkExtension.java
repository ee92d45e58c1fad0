/*
 * Creates the extension context and keeps it in the static freContext, which the callback
 * activities use to send status events back to the caller.
 */
package com.belrivan.ane.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.belrivan.ane.context.WXSdkContext;

public class WXSdkExtension implements FREExtension {
	public static WXSdkContext freContext;
	
	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String extId) {
		freContext = new WXSdkContext();
		return freContext;
	}

	@Override
	public void dispose() {

	}
}
