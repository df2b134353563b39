package ru.pelraro.mrgservice;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the MRGS server, which can't be had here: answers a GET with its query, as errorText if a value is
 * empty or it checks a receipt.
 */
public class MRGSServerStub {

	public static HttpServer start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String action = query.replaceFirst("&.*", "").substring(7);
			boolean refused = action.equals("BankCheckReceipt") || (query + "&").matches(".*(=|&[^=]*)&.*");
			byte[] body = new JSONObject(Map.of("action", action, refused ? "errorText" : "response", query)).toString()
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
