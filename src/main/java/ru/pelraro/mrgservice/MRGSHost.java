/*
 * Wraps the base URL that MRGSTransferManager.send appends "?" and the query to.
 */
package ru.pelraro.mrgservice;

class MRGSHost {
	final String url;

	MRGSHost(String url) {
		this.url = url;
	}
}
