/*
 * Sends the engine's third-party pay message for goods g1 after platform init, and follows the TWM
 * purchase to the pay callback and the requests made to StandInServer. setUp installs a proxy
 * listener that records each onPayCallback as its first two arguments joined by a space. The list
 * is synchronized and polled with Wait.until. TWMGameCash.paid decides the outcome and is reset
 * after each test, so it cannot carry over to the next test.
 */
package com.beldelin.platform.android.payBytiantianzhuan;

import com.sdk.jni.CProjectToAndroid;
import com.snail.Wait;
import com.tortetro.AppLauncher;
import com.tortetro.joinutil.abroad.Consts;
import com.tortetro.joinutil.abroad.SnailAbroadSDKListener;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;
import com.twm.pt.gamecashflow.TWMGameCash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 10, TWM purchase: the engine's third pay through PayByTiantianzhuanIAP to the pay callback. */
@RunWith(RobolectricTestRunner.class)
public class PayByTiantianzhuanIAPTest {
	private StandInServer server;
	private final List<String> pays = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void launch() {
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		AppLauncher.launch();
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		// NxPlatForm leaves pay results aside: a listener of the test's records them
		SnailAbroadSDKMain.getInstance().setListener((SnailAbroadSDKListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {SnailAbroadSDKListener.class}, (proxy, method, args) -> {
					if (method.getName().equals("onPayCallback")) {
						pays.add(args[0] + " " + args[1]);
					}
					return null;
				}));
	}

	@After
	public void unpay() {
		TWMGameCash.paid = false;
	}

	@Test
	public void unpaidTwmPurchaseIsClosed() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_THIRDLY_PAY, "g1");

		assertTrue(Wait.until(() -> !pays.isEmpty()));
		// Unpaid: an order is still placed with channel tiantianzhuan and goods g1, but nothing is
		// verified and the callback reports a cancel failure.
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_PAY_FAIL + " tiantianzhuan onPayment cancel"), pays);
		Map<String, String> order = server.requests("/platform/order").get(0).form;
		assertEquals("tiantianzhuan", order.get("channel"));
		assertEquals("g1", order.get("goodsId"));
		assertTrue(server.requests("/platform/verify").isEmpty());
	}

	@Test
	public void paidTwmPurchaseIsVerifiedThenSucceeds() {
		// A paid purchase at price 90 goes through verify before success is reported with the
		// goods id.
		TWMGameCash.paid = true;
		TWMGameCash.price = 90;
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_THIRDLY_PAY, "g1");

		assertTrue(Wait.until(() -> !pays.isEmpty()));
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_PAY_SUCCESS + " g1"), pays);
		assertTrue(TWMGameCash.getGameCash().staging); // meta-data Beldelin.debugMode
		Map<String, String> verify = server.requests("/platform/verify").get(0).form;
		assertEquals("tiantianzhuan", verify.get("channel"));
		assertEquals("g1", verify.get("goods_id"));
		assertEquals("90", verify.get("contentPrice"));
		// The verify post carries the price as contentPrice and the same numeric order id in
		// order_id, extraInfo and pay_partners_order_id, plus a nonempty trans_no.
		assertTrue(verify.get("order_id").matches("\\d+"));
		assertEquals(verify.get("order_id"), verify.get("extraInfo"));
		assertEquals(verify.get("order_id"), verify.get("pay_partners_order_id"));
		assertTrue(!verify.get("trans_no").isEmpty());
	}
}
