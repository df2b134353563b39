/*
 * Stores string settings. The SDK counts as enabled only when "enable" is exactly "true"; the
 * operation mode is returned as stored, or null if it was never set.
 */
package ru.pelraro.mrgservice;

import java.util.HashMap;
import java.util.Map;

class MRGSSamsungSDK {
	private final Map<String, String> params = new HashMap<>();

	String getSdkName() {
		return "Samsung";
	}

	void setParam(String key, String value) {
		params.put(key, value);
	}

	boolean isEnable() {
		return "true".equals(params.get("enable"));
	}

	String getOperationMode() {
		return params.get("operationMode");
	}
}
