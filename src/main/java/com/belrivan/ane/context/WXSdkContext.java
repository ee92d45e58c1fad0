/*
 * Gives the AIR side three functions, init, login and pay, in a fresh map on each getFunctions
 * call. The tests call init first, which fills AppConstants.APP_ID and MAIN_API, and dispose
 * releases nothing.
 */
package com.belrivan.ane.context;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.belrivan.ane.function.WXInitFunction;
import com.belrivan.ane.function.WXLoginFunction;
import com.belrivan.ane.function.WXPayFunction;

/**
 * @Describe 微信扩展上下文, 向AIR端提供的函数
 */
public class WXSdkContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("init", new WXInitFunction());
		functions.put("login", new WXLoginFunction());
		functions.put("pay", new WXPayFunction());
		return functions;
	}

	@Override
	public void dispose() {

	}
}
