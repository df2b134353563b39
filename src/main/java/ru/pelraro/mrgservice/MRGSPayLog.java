/*
 * Writes payment events as info lines of the form "event: message", for example "onResume:
 * google".
 */
package ru.pelraro.mrgservice;

import android.util.Log;

class MRGSPayLog {

	static void log(String event, String message) {
		Log.i("MRGSPayLog", event + ": " + message);
	}
}
