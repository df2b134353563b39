/*
 * Holds one shared appId, which MRGService.service sets from the "appId" option; it is null until
 * then.
 */
package ru.pelraro.mrgservice;

class MRGSApplication {
	private static final MRGSApplication instance = new MRGSApplication();
	String appId;

	static MRGSApplication instance() {
		return instance;
	}

	String getAppId() {
		return appId;
	}
}
