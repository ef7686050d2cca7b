// Stands in for the game SDK's server (every URL in URLConfigForSylator): a small HTTP server on
// 127.0.0.1 that the SDK reaches through the JVM's standard proxy settings (http.proxyHost /
// http.proxyPort). Accounts, orders and cards are kept in memory; answers follow the wire protocol
// {"code":0,"msg":"ok","data":{...}} or {"code":<non-zero>,"msg":"<text>"}.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameSdkServerStandIn {

	private static final int CODE_ERROR = 1;
	private static final Pattern JSON_UID = Pattern.compile("\"uid\"\\s*:\\s*\"?([^\",}\\s]+)");

	private static HttpServer server;
	private static ExecutorService executor;

	private static Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private static Map<String, Order> orders = new LinkedHashMap<String, Order>();
	private static Map<String, Card> cards = new HashMap<String, Card>();
	private static List<Map<String, String>> paymentCallbacks = new ArrayList<Map<String, String>>();
	private static List<Map<String, String>> roleLevelCalls = new ArrayList<Map<String, String>>();
	private static List<String> receivedLogs = new ArrayList<String>();
	private static String notice = "Welcome";
	private static String paymentMethod = "11";
	private static boolean askForLog = false;
	private static boolean refusing = false;
	private static boolean garbling = false;
	private static int nextUid = 10001;
	private static int nextOrder = 1;
	private static int nextTransaction = 1;

	private GameSdkServerStandIn() {}

	/** Binds a fresh server (empty state) on an ephemeral port, points the JVM's HTTP proxy at it, returns the port. */
	public static synchronized int start() throws IOException {
		stop();
		accounts = new LinkedHashMap<String, Account>();
		orders = new LinkedHashMap<String, Order>();
		cards = new HashMap<String, Card>();
		paymentCallbacks = new ArrayList<Map<String, String>>();
		roleLevelCalls = new ArrayList<Map<String, String>>();
		receivedLogs = new ArrayList<String>();
		notice = "Welcome";
		paymentMethod = "11";
		askForLog = false;
		refusing = false;
		garbling = false;
		nextUid = 10001;
		nextOrder = 1;
		nextTransaction = 1;

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		// Handlers run on their own (daemon) thread, so stop() can join the dispatcher while holding the lock.
		executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable, "GameSdkServerStandIn");
				thread.setDaemon(true);
				return thread;
			}
		});
		server.setExecutor(executor);
		server.start();
		int port = server.getAddress().getPort();
		// These JVM-wide properties send plain http requests made through java.net's default proxy
		// selector to this local server whatever host they name, so the SDK's calls reach no real
		// server while it runs.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
			executor.shutdownNow();
			executor = null;
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	// ---- settings for tests

	/** A prepaid card worth amount; pin is null for UPay cards. */
	public static synchronized void addCard(String serial, String pin, String amount) {
		cards.put(serial, new Card(pin, amount));
	}

	public static synchronized void setPaymentMethod(String method) {
		paymentMethod = method;
	}

	public static synchronized void setNotice(String message) {
		notice = message;
	}

	public static synchronized void askForLog(boolean ask) {
		askForLog = ask;
	}

	/** While refusing, every call answers HTTP 503. */
	public static synchronized void setRefusing(boolean refuse) {
		refusing = refuse;
	}

	/** While garbling, every call answers HTTP 200 with a body that is no JSON. */
	public static synchronized void setGarbling(boolean garble) {
		garbling = garble;
	}

	// ---- what was recorded

	/** A copy of the account, or null. */
	public static synchronized Account account(String username) {
		Account account = accounts.get(username);
		return account == null ? null : account.copy();
	}

	/** A copy of the order, or null. */
	public static synchronized Order order(String platformOrderID) {
		Order order = orders.get(platformOrderID);
		return order == null ? null : order.copy();
	}

	public static synchronized List<String> orderIds() {
		return new ArrayList<String>(orders.keySet());
	}

	public static synchronized boolean isCardUsed(String serial) {
		Card card = cards.get(serial);
		return card != null && card.used;
	}

	public static synchronized List<Map<String, String>> paymentCallbacks() {
		return copyOf(paymentCallbacks);
	}

	public static synchronized List<Map<String, String>> roleLevelCalls() {
		return copyOf(roleLevelCalls);
	}

	public static synchronized List<String> receivedLogs() {
		return new ArrayList<String>(receivedLogs);
	}

	// ---- HTTP

	private static void serve(HttpExchange exchange) throws IOException {
		int status;
		String body;
		try {
			// With a proxy the request line is absolute ("POST http://host:port/egame/api/open/login");
			// getRequestURI() keeps it as sent, its path is the same either way.
			String path = exchange.getRequestURI().getPath();
			String endpoint = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> form = new HashMap<String, String>();
			parseForm(exchange.getRequestURI().getRawQuery(), form);
			parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
			synchronized (GameSdkServerStandIn.class) {
				if (refusing) {
					status = 503;
					body = error(503, "service unavailable");
				} else if (garbling) {
					status = 200;
					body = "<html>busy</html>";
				} else {
					status = 200;
					body = dispatch(endpoint, form);
				}
			}
		} catch (RuntimeException e) {
			status = 500;
			body = error(500, String.valueOf(e));
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static void parseForm(String text, Map<String, String> form) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static String dispatch(String endpoint, Map<String, String> form) {
		switch (endpoint) {
			case "register": return register(form);
			case "login": return login(form);
			case "ThirdPartyLogin": return thirdPartyLogin(form);
			case "TryGameUserBind": return tryGameUserBind(form);
			case "ChangePassword": return changePassword(form);
			case "ForgotPassword": return forgotPassword(form);
			case "userVerify": return userVerify(form);
			case "RoleLevelChanged": return roleLevelChanged(form);
			case "receiveLog": return receiveLog(form);
			case "GetOrderSingature": return getOrderSignature(form);
			case "paymentCallBack": return paymentCallBack(form);
			case "GetPayment": return getPayment(form);
			case "getPaymentMethod": return ok(data("method", paymentMethod));
			case "VNPTCardCharge":
			case "UPayCardCharge":
			case "MyCardCharge": return cardCharge(form);
			default: return error(404, "unknown endpoint " + endpoint);
		}
	}

	// ---- accounts

	private static String register(Map<String, String> form) {
		String username = value(form, "username");
		if (username.isEmpty()) {
			return error(CODE_ERROR, "username is empty");
		}
		if (accounts.containsKey(username)) {
			return error(CODE_ERROR, "username already exists");
		}
		Account account = newAccount(username, value(form, "password"), value(form, "email"), value(form, "refcode"));
		return loginAnswer(account);
	}

	private static String login(Map<String, String> form) {
		Account account = accounts.get(value(form, "username"));
		if (account == null) {
			return error(CODE_ERROR, "username does not exist");
		}
		if (account.passwordMd5 == null || !account.passwordMd5.equals(value(form, "password"))) {
			return error(CODE_ERROR, "wrong password");
		}
		account.token = newToken();
		return loginAnswer(account);
	}

	private static String thirdPartyLogin(Map<String, String> form) {
		String checkSign = value(form, "checkSign");
		String suffix = value(form, "suffix");
		if (checkSign.isEmpty() || suffix.isEmpty()) {
			return error(CODE_ERROR, "checkSign and suffix are required");
		}
		String id = checkSign;
		Matcher matcher = JSON_UID.matcher(checkSign);
		if (checkSign.trim().startsWith("{") && matcher.find()) {
			id = matcher.group(1);
		}
		String username = id + "@" + suffix;
		Account account = accounts.get(username);
		if (account == null) {
			account = newAccount(username, null, "", value(form, "refcode"));
		} else {
			account.token = newToken();
		}
		return loginAnswer(account);
	}

	private static String tryGameUserBind(Map<String, String> form) {
		Account account = signedIn(value(form, "uid"), value(form, "token"));
		if (account == null) {
			return error(CODE_ERROR, "invalid token");
		}
		String username = value(form, "username");
		if (username.isEmpty()) {
			return error(CODE_ERROR, "username is empty");
		}
		if (accounts.containsKey(username)) {
			return error(CODE_ERROR, "username already exists");
		}
		accounts.remove(account.name);
		account.name = username;
		account.passwordMd5 = value(form, "password");
		account.email = value(form, "email");
		accounts.put(username, account);
		return loginAnswer(account);
	}

	private static String changePassword(Map<String, String> form) {
		Account account = signedIn(value(form, "uid"), value(form, "token"));
		if (account == null) {
			return error(CODE_ERROR, "invalid token");
		}
		if (account.passwordMd5 == null || !account.passwordMd5.equals(value(form, "oldPassword"))) {
			return error(CODE_ERROR, "wrong old password");
		}
		account.passwordMd5 = value(form, "newPassword");
		return ok(data());
	}

	private static String forgotPassword(Map<String, String> form) {
		Account account = accounts.get(value(form, "username"));
		if (account == null || !account.email.equalsIgnoreCase(value(form, "email"))) {
			return error(CODE_ERROR, "no account with this username and email");
		}
		return ok(data());
	}

	private static String userVerify(Map<String, String> form) {
		if (signedIn(value(form, "userid"), value(form, "token")) == null) {
			return error(CODE_ERROR, "invalid token");
		}
		return ok(data("message", notice));
	}

	private static String roleLevelChanged(Map<String, String> form) {
		roleLevelCalls.add(new HashMap<String, String>(form));
		return ok(data("action", askForLog ? "1" : "0"));
	}

	private static String receiveLog(Map<String, String> form) {
		receivedLogs.add(value(form, "logmessage"));
		return ok(data());
	}

	// ---- orders and payments

	private static String getOrderSignature(Map<String, String> form) {
		Account account = byUid(value(form, "uid"));
		if (account == null || !account.name.equals(value(form, "uname"))) {
			return error(CODE_ERROR, "unknown account");
		}
		Order order = new Order();
		order.platformOrderID = String.valueOf(900000000 + nextOrder++);
		order.uid = account.uid;
		order.channel = value(form, "channel");
		order.goodsId = value(form, "goodsId");
		orders.put(order.platformOrderID, order);
		return ok(data("sylatorOrderID", order.platformOrderID));
	}

	private static String paymentCallBack(Map<String, String> form) {
		Order order = orders.get(value(form, "platformOrderID"));
		if (order == null) {
			return error(CODE_ERROR, "unknown order");
		}
		order.paid = true;
		if (!value(form, "price").isEmpty()) {
			order.amount = value(form, "price");
		}
		paymentCallbacks.add(new HashMap<String, String>(form));
		return ok(data());
	}

	private static String getPayment(Map<String, String> form) {
		Order order = orders.get(value(form, "platformOrderID"));
		if (order == null) {
			return error(CODE_ERROR, "unknown order");
		}
		return ok(data("payType", order.channel, "goodsId", order.goodsId, "amount", order.amount));
	}

	private static String cardCharge(Map<String, String> form) {
		Account account = signedIn(value(form, "uid"), value(form, "token"));
		if (account == null) {
			return error(CODE_ERROR, "invalid token");
		}
		Order order = orders.get(value(form, "platformOrderID"));
		if (order == null || !order.uid.equals(account.uid)) {
			return error(CODE_ERROR, "unknown order");
		}
		Card card = cards.get(value(form, "seri"));
		String pin = value(form, "mathe");
		if (card == null || card.used || !(card.pin == null ? pin.isEmpty() : card.pin.equals(pin))) {
			return error(CODE_ERROR, "invalid card");
		}
		card.used = true;
		order.paid = true;
		order.amount = card.amount;
		return ok(data("transid", "T" + (100000 + nextTransaction++), "amount", card.amount));
	}

	// ---- helpers

	private static Account newAccount(String username, String passwordMd5, String email, String refcode) {
		Account account = new Account();
		account.uid = String.valueOf(nextUid++);
		account.name = username;
		account.passwordMd5 = passwordMd5;
		account.email = email;
		account.refcode = refcode.isEmpty() ? null : refcode;
		account.token = newToken();
		accounts.put(username, account);
		return account;
	}

	private static Account byUid(String uid) {
		for (Account account : accounts.values()) {
			if (account.uid.equals(uid)) {
				return account;
			}
		}
		return null;
	}

	private static Account signedIn(String uid, String token) {
		Account account = byUid(uid);
		return account != null && account.token.equals(token) ? account : null;
	}

	private static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String loginAnswer(Account account) {
		return ok(data("uid", account.uid, "token", account.token, "uname", account.name));
	}

	private static String value(Map<String, String> form, String name) {
		String value = form.get(name);
		return value == null ? "" : value;
	}

	private static String data(String... namesAndValues) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (i > 0) {
				json.append(',');
			}
			json.append(quote(namesAndValues[i])).append(':').append(quote(namesAndValues[i + 1]));
		}
		return json.append('}').toString();
	}

	private static String ok(String data) {
		return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
	}

	private static String error(int code, String msg) {
		return "{\"code\":" + code + ",\"msg\":" + quote(msg) + "}";
	}

	private static String quote(String text) {
		if (text == null) {
			return "\"\"";
		}
		StringBuilder json = new StringBuilder("\"");
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '"': json.append("\\\""); break;
				case '\\': json.append("\\\\"); break;
				case '\n': json.append("\\n"); break;
				case '\r': json.append("\\r"); break;
				case '\t': json.append("\\t"); break;
				default:
					if (c < 0x20 || c == 0x2028 || c == 0x2029) {
						json.append(String.format("\\u%04x", (int) c));
					} else {
						json.append(c);
					}
			}
		}
		return json.append('"').toString();
	}

	private static List<Map<String, String>> copyOf(List<Map<String, String>> calls) {
		List<Map<String, String>> copy = new ArrayList<Map<String, String>>();
		for (Map<String, String> call : calls) {
			copy.add(new HashMap<String, String>(call));
		}
		return copy;
	}

	// ---- records

	public static final class Account {
		private String uid;
		private String name;
		private String passwordMd5;
		private String email;
		private String token;
		private String refcode;

		private Account copy() {
			Account copy = new Account();
			copy.uid = uid;
			copy.name = name;
			copy.passwordMd5 = passwordMd5;
			copy.email = email;
			copy.token = token;
			copy.refcode = refcode;
			return copy;
		}

		public String getUid() { return uid; }
		public String getPasswordMd5() { return passwordMd5; }
		public String getEmail() { return email; }
		public String getToken() { return token; }
		public String getRefcode() { return refcode; }
	}

	public static final class Order {
		private String platformOrderID;
		private String uid;
		private String channel;
		private String goodsId;
		private String amount = "";
		private boolean paid;

		private Order copy() {
			Order copy = new Order();
			copy.platformOrderID = platformOrderID;
			copy.uid = uid;
			copy.channel = channel;
			copy.goodsId = goodsId;
			copy.amount = amount;
			copy.paid = paid;
			return copy;
		}

		public String getChannel() { return channel; }
		public boolean isPaid() { return paid; }
	}

	private static final class Card {
		private final String pin;
		private final String amount;
		private boolean used;

		private Card(String pin, String amount) {
			this.pin = pin;
			this.amount = amount;
		}
	}
}
