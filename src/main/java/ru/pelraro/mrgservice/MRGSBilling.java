/*
 * Keeps the current billing instance, sends receipt checks through the transfer manager and hands
 * every answer, success or failure, to one delegate. createInstance replaces the shared instance,
 * so a delegate set on an earlier instance no longer receives answers.
 */
package ru.pelraro.mrgservice;

public class MRGSBilling {
	public interface MRGSBillingDelegate {
		void onRequestAnswer(int errorCode, String answer, String sq);
	}

	/**
	 * volatile, so a createInstance on one thread is seen by instance() on another.
	 */
	private static volatile MRGSBilling instance;
	private final String billingName;
	public MRGSBillingDelegate delegate;

	private MRGSBilling(String billingName) {
		this.billingName = billingName;
	}

	static void createInstance(String billingName) {
		instance = new MRGSBilling(billingName);
	}

	/** Before createInstance, a nameless one that is not kept. */
	public static MRGSBilling instance() {
		// The field is read once into a local, so the null check and the return see the same
		// instance.
		MRGSBilling billing = instance;
		return billing != null ? billing : new MRGSBilling("");
	}

	static boolean isInstantiated() {
		return instance != null;
	}

	String getBillingName() {
		return billingName;
	}

	public void checkReceipt(String receipt, boolean paymentStatOnly) {
		MRGSMap sendingParams = new MRGSMap();
		// The PAYMENT_STAT_ONLY flag travels only inside dataMap, never in the URL; the query is
		// just action=BankCheckReceipt&receipt=<receipt>, and the reply goes to whatever delegate
		// is registered under "BankCheckReceipt".
		sendingParams.put("PAYMENT_STAT_ONLY", paymentStatOnly);
		MRGSMap dataMap = new MRGSMap();
		dataMap.put("SENDING_PARAMS", sendingParams);
		MRGService.instance().transferManager.send(MRGService.getMRGSHost(), dataMap, "action", "BankCheckReceipt", "receipt", receipt);
	}

	void requestSuccess(String response, String sq, MRGSMap dataMap) {
		// Success is passed on as code 0, so the delegate receives (0, response, sq) through the
		// same path as a failure.
		requestFail(0, response, sq, dataMap);
	}

	void requestFail(int code, String error, String sq, MRGSMap dataMap) {
		// With no delegate set, the answer is dropped.
		if (delegate != null) {
			delegate.onRequestAnswer(code, error, sq);
		}
	}

	void onPause() {
		MRGSPayLog.log("onPause", billingName);
	}

	void onResume() {
		MRGSPayLog.log("onResume", billingName);
	}
}
