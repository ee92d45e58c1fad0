/*
 * Reads resultStatus from an SDK result map and takes result_code and auth_code from its "result"
 * string of &-joined key=value pairs. With no result, or no matching key, both stay null, and a
 * repeated key keeps its last value.
 */
package com.alipay.ane.utils;

import java.util.Map;

/**
 * <p>Description: 授权结果, result_code 与 auth_code 取自 result 中以&amp;连接的 key=value</p>
 */
public class AuthResult {
	private String resultStatus;
	private String resultCode;
	private String authCode;

	public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		resultStatus = rawResult.get("resultStatus");
		String result = rawResult.get("result");
		if (result == null) {
			return;
		}
		for (String pair : result.split("&")) {
			// Splits at the first = only, so a value may itself hold =, and a pair with no = is
			// skipped.
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length < 2) {
				continue;
			}
			String value = removeBrackets ? keyValue[1].replaceAll("^\"|\"$", "") : keyValue[1];
			if (keyValue[0].equals("result_code")) {
				resultCode = value;
			} else if (keyValue[0].equals("auth_code")) {
				authCode = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getAuthCode() {
		return authCode;
	}
}
