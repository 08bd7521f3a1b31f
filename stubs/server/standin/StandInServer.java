/*
 * Stand-in for the servers the client talks to (statistics, crash and log upload, update checks, the
 * platform's login, order and purchase server, registration, and the remote push service), which
 * can't be had here. One HTTP server on 127.0.0.1:18080, the address that config.ini and the
 * platform conf name, and the push service on 127.0.0.1:18081. It records every request and answers
 * from what it got: ids and tokens made from the request, counters for order numbers. No game logic.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {
	public static final int PORT = 18080;
	public static final int PUSH_PORT = 18081;
	public static final String BASE = "http://127.0.0.1:" + PORT;

	/** One request as it arrived. */
	public static final class Request {
		public final String method;
		public final String path;
		public final Map<String, String> query;
		public final Map<String, String> form;
		public final byte[] body;

		Request(String method, String path, Map<String, String> query, Map<String, String> form, byte[] body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.form = form;
			this.body = body;
		}

		@Override
		public String toString() {
			return method + " " + path + (query.isEmpty() ? "" : " " + query) + (form.isEmpty() ? "" : " " + form)
					+ (form.isEmpty() && body.length > 0 ? " (" + body.length + " bytes)" : "");
		}
	}

	/** The newest app version the update checks answer. */
	public volatile String newestVersion;
	/** When set, the platform refuses guest logins. */
	public volatile boolean refuseLogin;

	private static StandInServer running;
	private final List<Request> requests = new ArrayList<Request>();
	private final List<PrintWriter> pushClients = new ArrayList<PrintWriter>();
	private int netIds;
	private int orders;

	private StandInServer() {
		reset();
	}

	/** Starts the stand-in once; later calls give the running one. */
	public static synchronized StandInServer start() {
		if (running == null) {
			try {
				StandInServer server = new StandInServer();
				HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
				http.createContext("/", server::handle);
				http.setExecutor(Executors.newCachedThreadPool(daemon()));
				http.start();
				ServerSocket push = new ServerSocket(PUSH_PORT, 0, InetAddress.getLoopbackAddress());
				daemon().newThread(() -> server.acceptPush(push)).start();
				running = server;
			} catch (IOException e) {
				throw new IllegalStateException("server stand-in can't listen", e);
			}
		}
		return running;
	}

	public synchronized void reset() {
		requests.clear();
		netIds = 0;
		orders = 0;
		newestVersion = "1.0.0";
		refuseLogin = false;
	}

	public synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public synchronized List<Request> requests(String path) {
		List<Request> res = new ArrayList<Request>();
		for (Request request : requests) {
			if (request.path.equals(path)) {
				res.add(request);
			}
		}
		return res;
	}

	/** Waits until a request to the path has come, and gives the last one, or null after the wait. */
	public synchronized Request awaitRequest(String path, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		List<Request> got;
		while ((got = requests(path)).isEmpty() && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return got.isEmpty() ? null : got.get(got.size() - 1);
	}

	/** Sends one message line to every connected push client. */
	public void push(String line) {
		synchronized (pushClients) {
			for (PrintWriter client : pushClients) {
				client.println(line);
			}
		}
	}

	private synchronized void record(Request request) {
		requests.add(request);
		notifyAll();
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> form = type != null && type.contains("x-www-form-urlencoded")
				? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<String, String>();
		Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
				parse(exchange.getRequestURI().getRawQuery()), form, body);
		byte[] answer = answer(request).getBytes(StandardCharsets.UTF_8);
		if (request.path.equals("/download/app.apk")) {
			answer = ("stand-in package " + newestVersion).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		record(request);
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private synchronized String answer(Request request) {
		switch (request.path) {
		case "/net":
			return "{\"retcode\":0,\"id\":\"" + (++netIds) + "\"}";
		case "/net/upload":
		case "/app/file":
		case "/crashlog/uploadFile":
		case "/crashlog/uploadLog":
			return "{\"retcode\":0,\"size\":" + request.body.length + "}";
		case "/update":
			return "{\"retcode\":0,\"version\":\"" + newestVersion + "\",\"url\":\"" + BASE + "/download/app.apk\"}";
		case "/platform/update":
			return "{\"retcode\":0,\"retmsg\":\"ok\",\"data\":{\"last_version\":\"" + newestVersion
					+ "\",\"force_update\":false,\"update_type\":1,\"update_url\":\"" + BASE
					+ "/download/app.apk\",\"update_notice\":\"Version " + newestVersion + " is out.\"}}";
		case "/platform/login":
			if (refuseLogin) {
				return "{\"retcode\":1,\"retmsg\":\"login refused\"}";
			}
			String device = String.valueOf(request.form.get("deviceId"));
			return "{\"retcode\":0,\"retmsg\":\"ok\",\"data\":{\"uid\":\"" + id("uid:" + device).substring(0, 12)
					+ "\",\"token\":\"" + id("token:" + device + ":" + requests("/platform/login").size()) + "\"}}";
		case "/platform/order":
			return "{\"retcode\":0,\"retmsg\":\"ok\",\"data\":{\"order_id\":\"" + (++orders) + "\"}}";
		default:
			return "{\"retcode\":0,\"retmsg\":\"ok\"}";
		}
	}

	private void acceptPush(ServerSocket push) {
		while (true) {
			try {
				Socket socket = push.accept();
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				Map<String, String> form = new LinkedHashMap<String, String>();
				form.put("apiKey", in.readLine());
				synchronized (pushClients) {
					pushClients.add(new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true));
				}
				record(new Request("CONNECT", "/push", new LinkedHashMap<String, String>(), form, new byte[0]));
			} catch (IOException e) {
				return;
			}
		}
	}

	private static String id(String from) {
		return UUID.nameUUIDFromBytes(from.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
	}

	private static Map<String, String> parse(String text) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static java.util.concurrent.ThreadFactory daemon() {
		return runnable -> {
			Thread thread = new Thread(runnable, "server-stand-in");
			thread.setDaemon(true);
			return thread;
		};
	}
}
