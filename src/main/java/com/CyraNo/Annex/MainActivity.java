/*
 * Starts the service from the activity's intent extras and forwards the activity's start and stop
 * calls to it.
 */
package com.CyraNo.Annex;

import android.app.Activity;
import android.os.Bundle;

import ru.pelraro.mrgservice.MRGService;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		// The same Bundle serves as both option and SDK parameters, so the "host", "appId" and any
		// other extras are read from one source.
		MRGService.service(this, extras, extras);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This relies on onCreate having run MRGService.service, because instance() stays null
		// until then.
		MRGService.instance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MRGService.instance().onStop(this);
	}
}
