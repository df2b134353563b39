/*
 * Turns transfer results into the support delegate's onProfileAnswer: the raw response body with a
 * null error on success, or a null response with "action - error" on failure.
 */
package ru.pelraro.mrgservice.support.internal.api;

import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.MRGSMyComSupport;
import ru.pelraro.mrgservice.MRGSTransferManager;

public class DeleteProfileHandler implements MRGSTransferManager.MRGSTransferManagerDelegate {
	private final MRGSMyComSupport support;

	public DeleteProfileHandler(MRGSMyComSupport support) {
		this.support = support;
	}

	@Override
	public void uploadFinished(String responseString, MRGSMap dataMap) {
		answer(responseString, null);
	}

	@Override
	public void uploadFailed(MRGSMap requestMap, String error, MRGSMap dataMap) {
		// The action is read back from requestMap's params.GET, for example
		// "support_cancelProfileDeletion - " followed by the exception text.
		answer(null, ((MRGSMap) requestMap.getFromPath("params", "GET")).valueForKey("action") + " - " + error);
	}

	private void answer(String response, String error) {
		// With no delegate set, the answer is dropped.
		if (support.delegate != null) {
			support.delegate.onProfileAnswer(response, error);
		}
	}
}
