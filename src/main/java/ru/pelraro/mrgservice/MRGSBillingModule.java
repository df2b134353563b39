/*
 * Connects the billing subsystem to the service. On init it registers itself as the transfer
 * delegate for "BankCheckReceipt" replies and creates the billing singleton from the "billing"
 * option. It then loads Samsung SDK parameters and starts the store backend that matches the
 * billing name. Server replies on that channel come back through uploadFinished and uploadFailed,
 * which pass them to the billing instance as success or failure. Activity start and stop resume
 * and pause that instance.
 */
package ru.pelraro.mrgservice;

import android.app.Activity;
import android.os.Bundle;

class MRGSBillingModule implements MRGSModule, MRGSTransferManager.MRGSTransferManagerDelegate {

	private static final String TAG = "MRGSBilling";
	/**
	 * Holds the parameters loaded by updateSdkParams; init reads isEnable and getOperationMode
	 * from it afterwards, so the parameters must be filled first.
	 */
	private MRGSSamsungSDK samsungBillingSdk = new MRGSSamsungSDK();

	@Override
	public String getName() {
		return "MRGSBillingModule";
	}

	@Override
	public String getVersionString() {
		return getVersion() + ":" + getBuild();
	}

	@Override
	public String getVersion() {
		return "4.15.0";
	}

	@Override
	public String getBuild() {
		return "11335";
	}

	@Override
	public boolean init(final MRGService service, final Bundle optionsParams, final Bundle sdkParams) {
		MRGSIntegrationCheck.getInstance().bankEnabled();

		service.registerTransferManagerDelegate("BankCheckReceipt", this);
		// The non-short-circuit &= runs both updates even when the first one fails; init returns
		// false if either update returns false.
		boolean result = true;
		result &= updateOptions(optionsParams);
		result &= updateSdkParams(sdkParams);
		// The billing name read here is the one that updateOptions passed to createInstance, so
		// the options must be applied before this point.
		if (MRGSBilling.instance().getBillingName().equals("google")) {
			MRGSGoogleBillingV2.instance().init(MRGService.getAppContext());
		}
		if (MRGSBilling.instance().getBillingName().equals("samsung") && samsungBillingSdk.isEnable()) {
			MRGSSamsungIAP.instance().init(MRGService.getAppContext(), samsungBillingSdk.getOperationMode());
		}

		if (MRGSBilling.instance().getBillingName().equals("huawei")) {
			MRGSHuaweiBilling.instance().init(MRGService.getAppContext());
		}
		return result;
	}

	boolean updateOptions(Bundle optionsParams) {
		MRGSLog.function();
		if (optionsParams == null || optionsParams.isEmpty()) {
			MRGSIntegrationCheck.getInstance().addProblems(TAG, "optionsParams is null or empty");
			MRGSLog.error(TAG + "optionsParams is null or empty");
			return false;
		}

		if (!optionsParams.containsKey("billing")) {
			MRGSIntegrationCheck.getInstance().addProblems(TAG, "optionsParams does not contain a \"billing\" param");
			MRGSLog.error(TAG + "optionsParams does not contain a \"billing\" param");
			return false;
		}
		MRGSBilling.createInstance((String) optionsParams.get("billing"));

		return true;
	}

	boolean updateSdkParams(Bundle sdkParams) {
		MRGSLog.function();
		// Parameters sit in a nested bundle keyed by the Samsung SDK name. Each entry is copied as
		// a string; a missing bundle leaves the object as it was.
		Bundle sdkOptions = sdkParams.getBundle(samsungBillingSdk.getSdkName());
		if (sdkOptions != null) {
			for (String key : sdkOptions.keySet()) {
				samsungBillingSdk.setParam(key, sdkOptions.getString(key));
			}
		}
		return true;
	}

	@Override
	public void uploadFinished(String responseString, MRGSMap dataMap) {
		MRGSLog.v("MRGSBillingModule uploadFinished");
		MRGSMap responseMap = MRGSJson.mapWithString(responseString);
		// A reply that cannot be parsed or has no "action" key is ignored.
		if (responseMap != null && responseMap.valueForKey("action") != null) {
			if (MRGSBilling.isInstantiated()) {
				Boolean paymentStatOnly = (Boolean) dataMap.getFromPath("SENDING_PARAMS", "PAYMENT_STAT_ONLY");
				// A missing PAYMENT_STAT_ONLY flag counts as false; when the flag is true the
				// reply is not forwarded.
				if (paymentStatOnly == null || !paymentStatOnly) {

					// A present "errorText" makes this a failure with code 5; "sq" is passed on,
					// or "" when absent.
					if (responseMap.valueForKey("errorText") != null) {
						MRGSBilling.instance().requestFail(5, "[SrvAns]" + responseMap.valueForKey("errorText").toString(), responseMap.valueForKey("sq") != null ? responseMap.valueForKey("sq").toString() : "", dataMap);
					} else {
						MRGSBilling.instance().requestSuccess(responseMap.valueForKey("response").toString(), responseMap.valueForKey("sq") != null ? responseMap.valueForKey("sq").toString() : "", dataMap);
					}
				}
			} else {
				MRGSLog.v("MRGSBillingModule no billing instance");
			}
		}
	}

	@Override
	public void uploadFailed(MRGSMap requestMap, String error, MRGSMap dataMap) {
		MRGSLog.error("MRGSBillingModule uploadFailed error = " + error);

		// Follows requestMap → "params" → "GET" → "action"; if any level is missing, the failure
		// is dropped without telling billing.
		if (requestMap == null) {
			return;
		}

		MRGSMap params = (MRGSMap) requestMap.valueForKey("params");
		if (params == null) {
			return;
		}

		MRGSMap get = (MRGSMap) params.valueForKey("GET");
		if (get == null) {
			return;
		}

		String action = (String) get.valueForKey("action");

		if (MRGSBilling.isInstantiated()) {
			MRGSPayLog.log("uploadFailed", action + " - " + error);
			// Network failures use code 6 and pass no sq; a null error is reported as "unknown".
			if (error != null) {
				MRGSBilling.instance().requestFail(6, "[NetProblem] " + action + " - " + error, null, dataMap);
			} else {
				MRGSBilling.instance().requestFail(6, "[NetProblem] " + action + " - unknown", null, dataMap);
			}
		}
	}

	@Override
	public void onStart(final Activity activity) {
		if (MRGSBilling.isInstantiated()) {
			MRGSBilling.instance().onResume();
		}
	}

	@Override
	public void onStop(final Activity activity) {
		if (MRGSBilling.isInstantiated()) {
			MRGSBilling.instance().onPause();
		}
	}

	@Override
	public void onAppStart(Activity activity) {
	}

	@Override
	public void onAppStop(Activity activity) {
	}

}
