// Stand-in for the test web service, which can't be had: a small HTTP server on this machine that answers
// getTestBilgi, getSorular, getSecenekler and getSonuclar for a test id (GET /<call>?testId=<id>) from its
// data file stubs/ws/testler.json, and 404 for a test or a call it doesn't know. The tests and the start
// run it in-process: new WebServiceStub(port), with WebService.adres pointed at it.
package com.selvivia.test.ws;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

public class WebServiceStub {
	/** The data file's tests by id, each with its answer to every call. */
	public final JSONObject testler;
	private final HttpServer server;

	public WebServiceStub(int port) throws Exception {
		testler = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ws/testler.json")), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			JSONObject test = testler.optJSONObject(query != null && query.startsWith("testId=") ? query.substring(7) : "");
			Object cevap = test == null ? null : test.opt(exchange.getRequestURI().getPath().substring(1));
			byte[] body = String.valueOf(cevap == null ? "{\"hata\":\"bilinmeyen test veya çağrı\"}" : cevap)
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(cevap == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
