/*
 * service() sets the shared app context, host and app id, then builds the single instance and
 * initialises each module in array order. It must run before instance(), which is null until then,
 * and before any request, since requests read the host. onStart and onStop forward the activity's
 * lifecycle to every module.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MRGService {
	private static MRGService instance;
	private static Context appContext;
	private static MRGSHost host;
	final MRGSTransferManager transferManager = new MRGSTransferManager();
	/**
	 * Billing comes first and support second; both init and lifecycle calls follow this order.
	 */
	private final MRGSModule[] modules = {new MRGSBillingModule(), new MRGSSupportModule()};

	public static void service(Context context, Bundle optionsParams, Bundle sdkParams) {
		// The application context is kept rather than the activity, so it remains valid beyond the
		// activity's lifetime.
		appContext = context.getApplicationContext();
		host = new MRGSHost(optionsParams.getString("host"));
		MRGSApplication.instance().appId = optionsParams.getString("appId");
		// Each call builds a new instance with a new transfer manager, so delegates registered
		// before it are dropped.
		instance = new MRGService();
		for (MRGSModule module : instance.modules) {
			module.init(instance, optionsParams, sdkParams);
		}
	}

	public static MRGService instance() {
		return instance;
	}

	static Context getAppContext() {
		return appContext;
	}

	static MRGSHost getMRGSHost() {
		return host;
	}

	/**
	 * Keyed by action, because send routes each reply by its first query value.
	 */
	void registerTransferManagerDelegate(String action, MRGSTransferManager.MRGSTransferManagerDelegate delegate) {
		transferManager.delegates.put(action, delegate);
	}

	public void onStart(Activity activity) {
		for (MRGSModule module : modules) {
			module.onStart(activity);
		}
	}

	public void onStop(Activity activity) {
		for (MRGSModule module : modules) {
			module.onStop(activity);
		}
	}
}
