/*
 * Tests NetworkHelper and JniUtilities.active against a local HTTP server. The server records each
 * request's method and body in a queue that the test thread reads, and answers with the request's
 * query, or with 404 for "/missing". Before each test, initNetworkHelper sets the uuid, which
 * every post must add to its fields. checkResult is tested on its own: it must call onError with
 * each error code, call onComplete with "paid", and call neither for "start".
 */
package com.norderia.duokuhelper.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnedor.threekingdomstactics.duoku.Logs;
import com.norderia.JniUtilities;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
	/**
	 * Filled on the server's thread and read by the test thread, so a blocking queue is needed.
	 */
	private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	private HttpServer server;
	private String url;

	/** A server on this machine: it answers "/missing" with 404, and anything else with 200 and its query, and records each request. */
	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			requests.add(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
			// A request with no query gives the text "null" through String.valueOf. It does not
			// throw.
			byte[] answer = String.valueOf(exchange.getRequestURI().getQuery()).getBytes("UTF-8");
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		// Every later post must carry this uuid as the field uuid=uuid-1.
		NetworkHelper.sharedNetwork().initNetworkHelper("uuid-1");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Splits a form body on "&" and sorts the fields, so the checks do not depend on the order of
	 * the map.
	 */
	private static List<String> fields(String form) {
		List<String> fields = new ArrayList<String>();
		Collections.addAll(fields, form.split("&"));
		Collections.sort(fields);
		return fields;
	}

	@Test
	public void activationReport() throws Exception {
		// An empty event still sends the field, as "event=".
		JniUtilities.active(url + "/active.php", 21, 7, "");

		// The post runs on its own thread, so the test waits up to ten seconds for it to arrive.
		String request = requests.poll(10, TimeUnit.SECONDS);
		assertEquals("POST", request.split(" ")[0]);
		// Splitting at the first space only keeps the body whole, even if it contains spaces.
		assertEquals(List.of("event=", "gameId=21", "uuid=uuid-1", "version=7"), fields(request.split(" ", 2)[1]));
	}

	@Test
	public void activationToUnreachableUrlCostsTheCallerNothing() throws Exception {
		int closedPort;
		// The system hands out a free port and the socket is closed again at once, so nothing
		// listens on it afterwards.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		String unreachable = "http://127.0.0.1:" + closedPort + "/active.php";
		long start = System.currentTimeMillis();
		JniUtilities.active(unreachable, 21, 7, "");
		// active must return within a second, because the failing post runs on its own thread.
		assertTrue(System.currentTimeMillis() - start < 1000);
		// The error code returned by dopost, IO_EXCEPTION for a refused connection, ends up in the
		// log line.
		Logs.await("JniUtilities", "active " + unreachable + ": " + NetworkErrors.IO_EXCEPTION);
	}

	@Test
	public void doGetAndDopost() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", "u1");
		params.put("game_id", "g1");
		NetworkHelper helper = NetworkHelper.sharedNetwork();
		// doGet sends the map as the query string, and the server echoes it back as the body.
		assertEquals(List.of("game_id=g1", "user_id=u1"), fields(helper.doGet(url + "/status", params, 0)));
		// A 404 status gives the EXCEPTION code, not the body.
		assertEquals(NetworkErrors.EXCEPTION, helper.doGet(url + "/missing", params, 0));

		// The doGet requests are still in the queue, so it is cleared before the post.
		requests.clear();
		helper.dopost(url + "/post", params, 0);
		// No wait is needed: the server records a request before answering, and dopost returns
		// only after the answer.
		String request = requests.poll();
		assertEquals(List.of("game_id=g1", "user_id=u1", "uuid=uuid-1"), fields(request.split(" ", 2)[1]));
	}

	@Test
	public void checkResult() {
		final List<String> calls = new ArrayList<String>();
		INetworkListener listener = new INetworkListener() {
			public void onComplete(String result) {
				calls.add("complete " + result);
			}

			public void onError(String error) {
				calls.add("error " + error);
			}
		};
		// null and every error code must each go to onError unchanged.
		String[] errors = {null, NetworkErrors.NULL_RESULT, NetworkErrors.METHOD_NULL,
				NetworkErrors.HTTP_POST_INIT_FAILED, NetworkErrors.ILLEGAL_STATE_EXCEPTION, NetworkErrors.IO_EXCEPTION,
				NetworkErrors.EXCEPTION, NetworkErrors.REQUEST_FAILED, NetworkErrors.TIMEOUT};
		for (String error : errors) {
			NetworkHelper.sharedNetwork().checkResult(error, listener);
			assertEquals("error " + error, calls.remove(0));
		}
		// "start" is neither an error nor a final answer, so no callback may run.
		NetworkHelper.sharedNetwork().checkResult("start", listener);
		assertTrue(calls.isEmpty());
		NetworkHelper.sharedNetwork().checkResult("paid", listener);
		assertEquals(List.of("complete paid"), calls);
	}
}
