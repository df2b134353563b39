/*
 * Sends GET requests and routes each reply to the delegate registered under the request's first
 * query value, its action. Every send runs on a new thread, so delegate callbacks arrive off the
 * caller's thread and in no fixed order.
 */
package ru.pelraro.mrgservice;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class MRGSTransferManager {
	public interface MRGSTransferManagerDelegate {
		void uploadFinished(String responseString, MRGSMap dataMap);

		void uploadFailed(MRGSMap requestMap, String error, MRGSMap dataMap);
	}

	/**
	 * Keys are action names; registering the same action a second time replaces the first
	 * delegate.
	 */
	final ConcurrentHashMap<String, MRGSTransferManagerDelegate> delegates = new ConcurrentHashMap<>();

	/**
	 * GETs the host with the query's pairs, "action" first, on a thread of its own.
	 */
	void send(MRGSHost host, MRGSMap dataMap, String... query) {
		// requestMap mirrors the query as params → GET → key → value, so a failure handler can
		// read back values such as the action.
		MRGSMap get = new MRGSMap(), params = new MRGSMap(), requestMap = new MRGSMap();
		params.put("GET", get);
		requestMap.put("params", params);
		StringBuilder url = new StringBuilder(host.url + "?");
		// The query must be key, value pairs with the action's value at index 1.
		for (int i = 0; i < query.length; i += 2) {
			get.put(query[i], query[i + 1]);
			url.append(i == 0 ? "" : "&").append(query[i]).append('=')
					.append(URLEncoder.encode(Objects.toString(query[i + 1], ""), StandardCharsets.UTF_8));
		}
		// The delegate is looked up when send is called, so a later registration does not change
		// where this reply goes.
		MRGSTransferManagerDelegate delegate = delegates.get(query[1]);
		new Thread(() -> {
			try (InputStream in = new URL(url.toString()).openStream()) {
				// The whole body is read as one UTF-8 string, whatever the HTTP status.
				delegate.uploadFinished(new String(in.readAllBytes(), StandardCharsets.UTF_8), dataMap);
			} catch (IOException e) {
				// Any IOException, such as a refused connection, goes to uploadFailed with the
				// exception's toString as the error.
				delegate.uploadFailed(requestMap, e.toString(), dataMap);
			}
		}).start();
	}
}
