/*
 * Creates one shared support object from the app id and service host. It registers a
 * profile-deletion handler and a cancellation handler, each under both a "support_"-prefixed and a
 * plain action name, so either reply reaches the same handler. Static accessors expose the shared
 * object; getMyComSupport logs an error before init but still returns null.
 */
package ru.pelraro.mrgservice;

import android.os.Bundle;

import ru.pelraro.mrgservice.support.internal.api.CancelProfileDeletionHandler;
import ru.pelraro.mrgservice.support.internal.api.DeleteProfileHandler;

class MRGSSupportModule extends MRGSAdapterModule {
	private static final String TAG = "MRGSMyGamesSupport";

	/**
	 * Written by init and read by the synchronized static accessors; volatile makes the write
	 * visible to them.
	 */
	private static volatile MRGSMyComSupport myComSupport;

	@Override
	public boolean init(final MRGService service, final Bundle optionsParams, final Bundle sdkParams) {
		MRGSIntegrationCheck.getInstance().supportEnabled();

		String appId = MRGSApplication.instance().getAppId();
		MRGSHost host = MRGService.getMRGSHost();

		myComSupport = new MRGSMyComSupport(appId, host);

		DeleteProfileHandler deleteHandler = new DeleteProfileHandler(myComSupport);
		service.registerTransferManagerDelegate("support_deleteProfile", deleteHandler);
		service.registerTransferManagerDelegate("deleteProfile", deleteHandler);

		CancelProfileDeletionHandler cancelHandler = new CancelProfileDeletionHandler(myComSupport);
		service.registerTransferManagerDelegate("support_cancelProfileDeletion", cancelHandler);
		service.registerTransferManagerDelegate("cancelProfileDeletion", cancelHandler);

		return updateSdkOptions(sdkParams);
	}

	/**
	 * Parameters are checked only to give a warning: any non-empty config under the support SDK
	 * name is reported as a problem, and init still succeeds.
	 */
	private boolean updateSdkOptions(Bundle params) {
		if (params != null && !params.isEmpty()) {
			Bundle myGamesSupport = params.getBundle(myComSupport.getSdkName());
			if (myGamesSupport != null && !myGamesSupport.isEmpty()) {
				MRGSIntegrationCheck.getInstance().addProblems(TAG, "MyGamesSupport config doesn't supported anymore. You don't have to set it");
				MRGSLog.error("MyGamesSupport config doesn't supported anymore. You don't have to set it");
			}
		}
		return true;
	}

	@Override
	public String getName() {
		return "MRGSSupportModule";
	}

	@Override
	public String getVersionString() {
		return getVersion() + ":" + getBuild();
	}

	@Override
	public String getVersion() {
		return MRGSSupportVersion.FRAMEWORK_VERSION;
	}

	@Override
	public String getBuild() {
		return MRGSSupportVersion.FRAMEWORK_BUILD;
	}

	static synchronized boolean isInitialized() {
		return myComSupport != null;
	}

	static synchronized MRGSMyComSupport getMyComSupport() {
		if (myComSupport == null) {
			MRGSLog.error("MRGSMyComSupport getMyComSupport() called before init!!!");
		}
		return myComSupport;
	}

}
