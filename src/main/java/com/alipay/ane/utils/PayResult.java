/*
 * Copies resultStatus and result from the SDK's result map as they are. A missing key leaves its
 * field null, and memo is not kept.
 */
package com.alipay.ane.utils;

import java.util.Map;

/**
 * <p>Description: 支付结果, 取自SDK返回的结果Map</p>
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
