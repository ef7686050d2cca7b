package com.sylator.toolutils;

import org.json.JSONObject;

/**
 * Null-safe reads from a JSONObject: a missing key (or a missing object) gives null.
 */
public final class JSONTools {

	private JSONTools() {
	}

	public static JSONObject optJSONObject(JSONObject jsonObject, String key) {
		if (jsonObject == null) {
			return null;
		}
		return jsonObject.optJSONObject(key);
	}

	public static String optString(JSONObject jsonObject, String key) {
		// has() and isNull() are checked first so a missing key or a JSON null gives null instead
		// of optString's fallback text.
		if (jsonObject == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
			return null;
		}
		return jsonObject.optString(key);
	}
}
