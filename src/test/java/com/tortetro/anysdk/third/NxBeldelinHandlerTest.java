/*
 * Robolectric tests that send platform messages through the Engine and check three kinds of
 * result. These are the login, role, order and verify forms the StandInServer receives; the
 * AppsFlyer events recorded by AppsFlyerLib; and the replies the Engine receives. Each test starts
 * from a fresh launch with cleared server requests, Engine records and AppsFlyer events. The pay
 * tests install a listener proxy that collects pay callbacks in pays. BillingClient.paid is static
 * and decides whether a purchase goes through, so it is reset after every test.
 */
package com.tortetro.anysdk.third;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.games.AchievementsClient;
import com.sdk.define.GameLoginType;
import com.sdk.define.PlatformInitResult;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectToAndroid;
import com.snail.Wait;
import com.snail.util.SnailUtil;
import com.tortetro.AppLauncher;
import com.tortetro.MainActivity;
import com.tortetro.joinutil.abroad.Consts;
import com.tortetro.joinutil.abroad.SnailAbroadSDKListener;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the engine's platform messages through NxPlatForm and NxBeldelinHandler to the platform SDK. */
@RunWith(RobolectricTestRunner.class)
public class NxBeldelinHandlerTest {
	private StandInServer server;
	private MainActivity activity;
	/**
	 * Each entry is the first two arguments of one onPayCallback, joined by a space: status, then
	 * message.
	 */
	private final List<String> pays = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void launch() {
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		// events is a static list kept across tests, so it is cleared here so that emptiness
		// checks only see this test's events.
		AppsFlyerLib.getInstance().events.clear();
		activity = AppLauncher.launch().get();
	}

	@After
	public void unpay() {
		// paid is left false for the next test; otherwise a purchase there would be treated as
		// paid.
		BillingClient.paid = false;
	}

	/** The engine's init, then a listener that records the pay results NxPlatForm leaves aside. */
	private void initRecordingPays() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		// The listener is set after INIT. The proxy returns null for every method and records only
		// onPayCallback; all other callbacks are dropped.
		SnailAbroadSDKMain.getInstance().setListener((SnailAbroadSDKListener) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {SnailAbroadSDKListener.class}, (proxy, method, args) -> {
					if (method.getName().equals("onPayCallback")) {
						pays.add(args[0] + " " + args[1]);
					}
					return null;
				}));
	}

	private List<Object> awaitReceived(AndroidToCProject id) {
		// The failure message names the missing reply id.
		assertTrue("no " + id, Wait.until(() -> !Engine.received(id).isEmpty()));
		// Only the first reply with this id is returned.
		return Engine.received(id).get(0);
	}

	private static String id(String from) {
		// Gives the name-based UUID of the UTF-8 bytes with its hyphens removed, which is 32 hex
		// digits. The login test expects the server's uid and token to be derived this way.
		return UUID.nameUUIDFromBytes(from.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
	}

	@Test
	public void initSetsTheExceptionCatcherAndReportsSucceed() {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
			// The installed handler's class is a class nested inside SnailUtil.
			assertEquals(SnailUtil.class, Thread.getDefaultUncaughtExceptionHandler().getClass().getEnclosingClass());
			// The init reply carries a single int, the SUCCEED ordinal.
			assertEquals(Arrays.asList(PlatformInitResult.SUCCEED.ordinal()), awaitReceived(AndroidToCProject.PLATFORM_CALLBACK_INIT));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void guestLoginGivesTheEngineTheIssuedUidAndToken() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_LOGIN, "acc1", "10.0.0.7", "7", "59");

		List<Object> login = awaitReceived(AndroidToCProject.PLATFORM_CALLBACK_LOGIN);
		Map<String, String> form = server.requests("/platform/login").get(0).form;
		assertEquals(SnailUtil.getUUID(), form.get("deviceId"));
		assertEquals("7", form.get("serverId"));
		// The uid is the first 12 hex digits of id("uid:" + deviceId). The token is the whole
		// id("token:" + deviceId + ":0").
		String uid = id("uid:" + form.get("deviceId")).substring(0, 12);
		String token = id("token:" + form.get("deviceId") + ":0");
		// Reply order: status, uid, token, a JSON string holding uid and token, then the login
		// type ordinal.
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_LOGIN_STATUS_SUCCESS, uid, token,
				"{\"uid\":\"" + uid + "\",\"token\":\"" + token + "\"}", GameLoginType.LOGIN_BY_LOGINSTRING.ordinal()), login);
	}

	@Test
	public void refusedLoginGivesTheEngineTheFailure() {
		server.refuseLogin = true;
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_LOGIN, "acc1", "10.0.0.7", "7", "59");

		// On refusal, uid and token are empty strings and the fourth value carries the server's
		// message.
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_LOGIN_STATUS_FAIL, "", "", "login refused",
				GameLoginType.LOGIN_BY_LOGINSTRING.ordinal()), awaitReceived(AndroidToCProject.PLATFORM_CALLBACK_LOGIN));
	}

	@Test
	public void switchAccountLogsOutOnAPlatformChannelOnly() throws Exception {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		// This changes the channel name in the package manager's own package info, which is where
		// the app reads its metadata.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("SNAIL_CHANNEL_NAME", "official");
		// This checks that the change is visible before switching, so a failure here points at the
		// setup rather than at the switch.
		assertEquals("official", activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("SNAIL_CHANNEL_NAME"));
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_SWITCHACCOUNT, "7");
		// Under the official channel, a switch sends no logout reply.
		assertTrue(Engine.received(AndroidToCProject.PLATFORM_CALLBACK_LOGOUT).isEmpty());

		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("SNAIL_CHANNEL_NAME", "googleplay");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_SWITCHACCOUNT, "7");
		// This is one logout reply holding one value, the success status.
		assertEquals(Arrays.asList(Arrays.asList(Consts.SNAIL_ABROAD_LOGOUT_STATUS_SUCCESS)),
				Engine.received(AndroidToCProject.PLATFORM_CALLBACK_LOGOUT));
	}

	@Test
	public void createRoleAndLevels357ReachAppsFlyer() {
		// No INIT is sent: role creation and level reports reach AppsFlyer without it.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_CREATEROLE, "r77", "hero", "7", "server7");
		for (int level = 2; level <= 8; level++) {
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECTROLEINFO, 0, "r77", "hero", level, "7", "server7", "acc1");
		}
		List<String> names = new ArrayList<String>();
		for (AppsFlyerLib.Event event : AppsFlyerLib.getInstance().events) {
			names.add(event.name);
		}
		// Only "Character" from role creation and levels 3, 5 and 7 out of 2 to 8 produce events.
		assertEquals(Arrays.asList("Character", "Level 3", "Level 5", "Level 7"), names);
	}

	@Test
	public void collectInitSubmitsTheRolesLoginInfoToThePlatform() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_INIT);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_LOGIN, "acc1", "10.0.0.7", "7", "59");
		// Value 1 of the login reply is the uid.
		String uid = (String) awaitReceived(AndroidToCProject.PLATFORM_CALLBACK_LOGIN).get(1);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT_INIT, "7", "10.0.0.7", "acc1", "hero", 12, 1280, 720, 3, "",
				"server7", "r77", 900);

		// This is the role form whose roleId is r77, or null if none arrives.
		Map<String, String> role = Wait.form(server, "/platform/role", "roleId", "r77");
		assertNotNull(role);
		assertEquals(uid, role.get("uid"));
		assertEquals("7", role.get("serverId"));
		assertEquals("hero", role.get("roleName"));
		assertEquals("12", role.get("roleLevel"));
		assertEquals("900", role.get("battleAbility"));
		assertEquals("3", role.get("vipLevel"));
	}

	private void pay() {
		// s1 and gem_60 come back as the order's serial and goodsId.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_PAY, "s1", "gem_60", 1, 30, "60 gems", "gems", "acc1", "", "", "tk",
				"", "sig");
	}

	@Test
	public void unpaidGooglePurchaseIsCancelled() {
		initRecordingPays();
		pay();

		assertTrue(Wait.until(() -> !pays.isEmpty()));
		// An unpaid purchase gives the cancel status with "google pay cancel" after the order is
		// placed. No verify request and no AppsFlyer event follow.
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_PAY_CANCEL + " google pay cancel"), pays);
		Map<String, String> order = server.requests("/platform/order").get(0).form;
		assertEquals("google", order.get("channel"));
		assertEquals("s1", order.get("serial"));
		assertEquals("gem_60", order.get("goodsId"));
		assertTrue(server.requests("/platform/verify").isEmpty());
		assertTrue(AppsFlyerLib.getInstance().events.isEmpty());
	}

	@Test
	public void paidGooglePurchaseIsVerifiedThenSucceedsWithRevenue() {
		// The price is read back as the verify form's contentPrice.
		BillingClient.paid = true;
		BillingClient.price = "30";
		initRecordingPays();
		pay();

		assertTrue(Wait.until(() -> !pays.isEmpty()));
		assertEquals(Arrays.asList(Consts.SNAIL_ABROAD_PAY_SUCCESS + " s1"), pays);
		Map<String, String> verify = server.requests("/platform/verify").get(0).form;
		assertEquals("google", verify.get("channel"));
		// order_id has to be all digits.
		assertTrue(verify.get("order_id").matches("\\d+"));
		assertEquals("gem_60", verify.get("goods_id"));
		assertEquals("30", verify.get("contentPrice"));
		AppsFlyerLib.Event revenue = AppsFlyerLib.getInstance().events.get(0);
		assertEquals(AFInAppEventType.PURCHASE, revenue.name);
		// The revenue expected is 10f, while contentPrice is "30".
		assertEquals(10f, revenue.values.get(AFInAppEventParameterName.REVENUE));
	}

	@Test
	public void reportedAchievementsAreShown() {
		// unlocked is static, so it is cleared here so that only first_boss is listed.
		AchievementsClient.unlocked.clear();
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_ANDROID_REPORT_ACHIEVMENT, "first_boss");
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_GOOGLE_SHOW);

		AlertDialog shown = AppLauncher.latestDialog();
		assertEquals("Achievements", shadowOf(shown).getTitle().toString());
		assertEquals(Arrays.asList("first_boss"), Arrays.asList(shadowOf(shown).getItems()));
	}
}
