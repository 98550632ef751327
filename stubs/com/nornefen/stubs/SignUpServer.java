package com.nornefen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the sign-up server that MoreToolsSendClickListener posts to, which can't be had
 * here. It takes the URL-encoded form post, keeps each first name and email that it receives and
 * answers success; a post that lacks either field is refused with 400. Point the app at it with
 * the system property signup.url set to url().
 */
public class SignUpServer {

	private final HttpServer server;
	private final List<Map<String, String>> signUps = new ArrayList<Map<String, String>>();

	public SignUpServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/cgi-bin/arp3/arp3-formcapture.pl";
	}

	/** The forms received, each with its first_name and email, in order of arrival. */
	public synchronized List<Map<String, String>> signUps() {
		return new ArrayList<Map<String, String>>(signUps);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		try (InputStream in = exchange.getRequestBody()) {
			for (String pair : new String(in.readAllBytes(), StandardCharsets.US_ASCII).split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
				}
			}
		}
		boolean complete = "POST".equals(exchange.getRequestMethod())
				&& !form.getOrDefault("first_name", "").isEmpty() && !form.getOrDefault("email", "").isEmpty();
		if (complete) {
			synchronized (this) {
				signUps.add(form);
			}
		}
		byte[] answer = (complete ? "Thank you for signing up." : "First name and email are required.").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(complete ? 200 : 400, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
