/*
 * Handles replies to a cancellation exactly as replies to a profile deletion, passing them to the
 * same support delegate.
 */
package ru.pelraro.mrgservice.support.internal.api;

import ru.pelraro.mrgservice.MRGSMyComSupport;

public class CancelProfileDeletionHandler extends DeleteProfileHandler {

	public CancelProfileDeletionHandler(MRGSMyComSupport support) {
		super(support);
	}
}
