/*
 * The contract MRGService drives on every module: one init call with the option and SDK bundles,
 * then the activity and app lifecycle calls. MRGService ignores init's boolean result.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.os.Bundle;

interface MRGSModule {
	String getName();

	String getVersionString();

	String getVersion();

	String getBuild();

	boolean init(MRGService service, Bundle optionsParams, Bundle sdkParams);

	void onStart(Activity activity);

	void onStop(Activity activity);

	void onAppStart(Activity activity);

	void onAppStop(Activity activity);
}
