package ru.pelraro.mrgservice;

import android.util.Log;

/**
 * Writes verbose and error lines under the one tag "MRGService".
 */
class MRGSLog {
	private static final String TAG = "MRGService";

	/** Logs the name of the method that calls it. */
	static void function() {
		// Index 0 of the stack trace is function itself, so index 1 is the method that called it.
		Log.v(TAG, new Throwable().getStackTrace()[1].getMethodName());
	}

	static void v(String message) {
		Log.v(TAG, message);
	}

	static void error(String message) {
		Log.e(TAG, message);
	}
}
