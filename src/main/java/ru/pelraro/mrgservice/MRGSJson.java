/*
 * Turns the text of a JSON object into an MRGSMap of its top-level keys; nested objects and arrays
 * stay org.json values and do not become MRGSMaps.
 */
package ru.pelraro.mrgservice;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class MRGSJson {

	/** Null when the text is no JSON object. */
	static MRGSMap mapWithString(String string) {
		try {
			JSONObject json = new JSONObject(string);
			MRGSMap map = new MRGSMap();
			for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, json.get(key));
			}
			return map;
		} catch (JSONException e) {
			return null;
		}
	}
}
