package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's SDK and app (a payment and sign-in service that can't run here). Each call
 * returns a result map as the SDK does (resultStatus, result, memo). The user cancels ("6001":
 * unpaid, not authorised) unless a test's own call to answer() sets the next answer.
 */
public class PayTask {
	private static String nextStatus = "6001";
	private static String nextResult = "";

	public PayTask(Activity activity) {
	}

	/** Sets the answer to the next payV2 or authV2; later ones are cancelled again. */
	public static synchronized void answer(String resultStatus, String result) {
		nextStatus = resultStatus;
		nextResult = result;
	}

	static synchronized Map<String, String> takeAnswer() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("resultStatus", nextStatus);
		map.put("result", nextResult);
		map.put("memo", "6001".equals(nextStatus) ? "用户取消" : "");
		answer("6001", "");
		return map;
	}

	/**
	 * Ignores both arguments and opens no Alipay screen, unlike the SDK, which runs the payment.
	 */
	public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
		return takeAnswer();
	}

	public String getVersion() {
		return "stand-in 1.0";
	}
}
