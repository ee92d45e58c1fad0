package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for Alipay's SDK and app: authorisation. It answers as PayTask says (cancelled unless a
 * test's own call to PayTask.answer() sets the next answer).
 */
public class AuthTask {
	public AuthTask(Activity activity) {
	}

	/**
	 * Returns a set answer and never opens Alipay.
	 */
	public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
		return PayTask.takeAnswer();
	}
}
