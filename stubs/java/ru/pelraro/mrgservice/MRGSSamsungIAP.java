package ru.pelraro.mrgservice;

import android.content.Context;

/**
 * Stand-in for Samsung's billing library, which can't be had here.
 */
class MRGSSamsungIAP {
	private static final MRGSSamsungIAP instance = new MRGSSamsungIAP();

	static MRGSSamsungIAP instance() {
		return instance;
	}

	void init(Context context, String operationMode) {
	}
}
