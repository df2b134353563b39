package ru.pelraro.mrgservice;

import android.content.Context;

/**
 * Stand-in for Google Play's billing library, which can't be had here.
 */
class MRGSGoogleBillingV2 {
	private static final MRGSGoogleBillingV2 instance = new MRGSGoogleBillingV2();

	static MRGSGoogleBillingV2 instance() {
		return instance;
	}

	void init(Context context) {
	}
}
