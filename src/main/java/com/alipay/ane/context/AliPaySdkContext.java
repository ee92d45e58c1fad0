/*
 * Gives the AIR side a single function, "pay", backed by PayFunction. The map is rebuilt on every
 * getFunctions call, and dispose has nothing to release.
 */
package com.alipay.ane.context;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.alipay.ane.function.PayFunction;

/**
 * <p>Description: AliPaySdk扩展上下文, 向AIR端提供的函数</p>
 */
public class AliPaySdkContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("pay", new PayFunction());
		return functions;
	}

	@Override
	public void dispose() {

	}

}
