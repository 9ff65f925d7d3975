/*
 * Tests DuoKuHelper's sign-in, sign-out, account manager and purchase against DkPlatform. The user
 * and paid answers are set with setUserForTest and setPaidForTest, and the tests read the calls
 * DkPlatform logs under "DkPlatform". Results reported to the game are read under "game". For paid
 * purchases, serve starts a local HTTP server whose address goes in "duoku.redisurl", and the test
 * then watches DuoKuHelper poll it until the outcome is logged.
 */
package com.norderia.duokuhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnedor.threekingdomstactics.duoku.Logs;
import com.dalnedor.threekingdomstactics.duoku.MainActivity;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.entry.DkBaseUserInfo;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuoKuHelperTest {
	private HttpServer server;
	private ActivityController<MainActivity> main;

	@Before
	public void launch() {
		// DkPlatform is one static instance that outlives a single test, so the paid flag is set
		// back to false here.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		DkPlatform.getInstance().setPaidForTest(false);
	}

	@After
	public void stopServer() {
		// server is set only when a test called serve.
		if (server != null) {
			server.stop(0);
		}
	}

	private static void signIn(String uid) {
		// The session id is built from the uid, so uid "u42" gives "session-u42", and the test
		// expects that in the loginSucceed line.
		DkPlatform.getInstance().setUserForTest(new DkBaseUserInfo(uid, "player", "session-" + uid));
		DuoKuHelper.login();
	}

	@Test
	public void signIn() {
		signIn("u42");
		assertTrue(Logs.of("game").contains("loginSucceed u42 player session-u42"));
		assertEquals("u42", DuoKuHelperImpl.getUid());

		DkPlatform.getInstance().setUserForTest(null);
		DuoKuHelper.login();
		// A sign-in with no user is cancelled. This shows a toast and must not add a second
		// loginSucceed line.
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		// Splitting on "loginSucceed" gives one more piece than there are matches. For example,
		// one match gives two pieces, so 2 - 1 = 1.
		assertEquals(1, Logs.of("game").split("loginSucceed").length - 1);
	}

	@Test
	public void signInAfterTheGameScreenIsCreatedAgain() {
		// The first activity is destroyed and a new one created before sign-in.
		main.pause().stop().destroy();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		signIn("u43");
		// dkLogin must receive the new activity, so the helper has to look up the current activity
		// and must not keep the destroyed one.
		assertTrue(Logs.of("DkPlatform").endsWith("dkLogin u43 on " + again + "\n"));
	}

	@Test
	public void signOutAndAccountManager() {
		DuoKuHelper.logout();
		DuoKuHelper.enterAccountManager();
		// Sign-out and the account manager each make one DkPlatform call, logged in call order.
		assertTrue(Logs.of("DkPlatform").endsWith("dkLogout\ndkAccountManager\n"));
	}

	@Test
	public void purchaseUnpaid() throws Exception {
		System.setProperty("duoku.gid", "g1");
		System.setProperty("duoku.sid", "s1");
		signIn("u7");
		// The third argument, "30", is logged as amount=30, and the fourth, 300, as amt=300.
		DuoKuHelper.purchase("item9", "Gold", "30", 300);

		String sdk = Logs.of("DkPlatform");
		assertTrue(sdk.contains("dkUniPayForCoin amt=300 name=Gold amount=30 desc="));
		// desc is Base64 text of a JSON order. It carries game_id and server_id from the system
		// properties, user_id from the signed-in user, and item_id from the purchase.
		String desc = sdk.substring(sdk.indexOf("desc=") + 5).trim();
		JSONObject order = new JSONObject(new String(Base64.decodeBase64(desc)));
		assertEquals("g1", order.getString("game_id"));
		assertEquals("u7", order.getString("user_id"));
		assertEquals("s1", order.getString("server_id"));
		assertEquals("item9", order.getString("item_id"));
		// Billing answered unpaid, so nothing about the purchase may be reported to the game.
		assertFalse(Logs.of("game").contains("onPurchase"));
	}

	/** A payment-status server on this machine that gives the answers in turn, the last one from then on. */
	private List<String> serve(final int status, final String... answers) throws Exception {
		final List<String> queries = new ArrayList<String>();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			// Query n gets answer min(n, count) - 1. With answers "" and "paid", query 1 gets "",
			// query 2 gets "paid", and query 3 again gets "paid".
			byte[] body = answers[Math.min(queries.size(), answers.length) - 1].getBytes("UTF-8");
			// A length of -1 tells HttpServer to send no body. An empty answer needs it because a
			// length of 0 would mean chunked output.
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// DuoKuHelper reads the status URL from this property, so the polling goes to the local
		// server.
		System.setProperty("duoku.redisurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/status");
		System.setProperty("duoku.gid", "g1");
		signIn("u7");
		// With paid set, dkUniPayForCoin calls doOrderCheck with true, which starts the status
		// polling.
		DkPlatform.getInstance().setPaidForTest(true);
		return queries;
	}

	@Test
	public void paidPurchasePollsUntilAnswered() throws Exception {
		// The first poll gets an empty body and must be retried, and the second gets "paid".
		// Success must therefore come after exactly two queries.
		List<String> queries = serve(200, "", "paid");
		DuoKuHelper.purchase("item9", "Gold", "30", 300);

		Logs.await("game", "onPurchaseFinishedSucceeded");
		assertEquals(2, queries.size());
		// Each poll carries the signed-in user and the game id in its query string.
		assertTrue(queries.get(1).contains("user_id=u7"));
		assertTrue(queries.get(1).contains("game_id=g1"));
	}

	@Test
	public void paidPurchaseFailsOnServerError() throws Exception {
		// A 500 status must end the purchase as failed, even though a body is sent.
		serve(500, "down");
		DuoKuHelper.purchase("item9", "Gold", "30", 300);

		Logs.await("game", "onPurchaseFinishedFailed");
		assertFalse(Logs.of("game").contains("onPurchaseFinishedSucceeded"));
	}
}
