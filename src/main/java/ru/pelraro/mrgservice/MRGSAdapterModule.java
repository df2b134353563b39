/*
 * Gives MRGSModule empty bodies for all four lifecycle callbacks, so a subclass overrides only the
 * ones it needs and supplies its name, versions and init itself.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;

abstract class MRGSAdapterModule implements MRGSModule {

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onAppStart(Activity activity) {
	}

	@Override
	public void onAppStop(Activity activity) {
	}
}
