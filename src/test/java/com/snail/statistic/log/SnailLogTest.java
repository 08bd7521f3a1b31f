/*
 * Sends statistics and ad reports through Engine and checks the forms StandInServer receives. Each
 * test restarts the server and Engine records and then launches the app. Reports arrive from the
 * app's background threads, so they are found with Wait.form by matching form fields. Some fields,
 * such as the game id, channel id and media id, are not among the engine's arguments.
 */
package com.snail.statistic.log;

import com.appsflyer.AppsFlyerLib;
import com.sdk.collect.DataCollect;
import com.sdk.jni.CProjectToAndroid;
import com.snail.Wait;
import com.tortetro.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.Engine;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SnailLogTest {
	private StandInServer server;

	@Before
	public void launch() {
		server = StandInServer.start();
		server.reset();
		Engine.reset();
		AppLauncher.launch();
	}

	private Map<String, String> event(String name) {
		// events of earlier tests may still come in: these carry this test's account
		Map<String, String> form = Wait.form(server, "/collect", "event", name, "account", "acc1");
		assertNotNull("no " + name + " event", form);
		return form;
	}

	@Test
	public void engineStatisticsReachTheServer() throws Exception {
		// The resolution is sent as 1280 and 720 and reported as 1280*720; the account acc1 is
		// what event() matches on.
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT_INIT, "7", "10.0.0.7", "acc1", "role1", 12, 1280, 720, 3, "",
				"server7", "r77", 900);
		// Each type sends time 30 + type, content boss and event id 9. The asserts below show type
		// 0 as login (30), 2 as createRole (32), 3 as offline (33) and 5 as custom (35), and the
		// last part shows type 1 as logout.
		for (int type = 0; type <= 7; type++) {
			Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT, type, 30L + type, "boss", 9);
		}
		// Cleared so the level event is the first one recorded.
		AppsFlyerLib.getInstance().events.clear();
		// type 0 (level up) to level 5: the marketing stand-in, not the statistics server
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECTROLEINFO, 0, "r77", "role1", 5, "7", "server7", "acc1");
		assertEquals("Level 5", AppsFlyerLib.getInstance().events.get(0).name);

		Map<String, String> init = event("init");
		assertEquals("59", init.get("gameId"));
		assertEquals("7", init.get("serverId"));
		assertEquals("10.0.0.7", init.get("serverIp"));
		assertEquals("acc1", init.get("account"));
		assertEquals("role1", init.get("roleName"));
		// Game id 59 and channel id 101 do not come from the init arguments.
		assertEquals("101", init.get("channelId"));
		assertEquals("1280*720", init.get("resolution"));
		assertEquals("acc1", event("start").get("account"));
		assertEquals("30", event("login").get("actTime"));
		assertNotNull(event("logout"));
		assertEquals("32", event("createRole").get("actTime"));
		assertEquals("33", event("offline").get("putTime"));
		assertEquals("true", event("loadResource").get("isSuccess"));
		Map<String, String> custom = event("custom");
		assertEquals("9", custom.get("eventId"));
		assertEquals("35", custom.get("actTime"));
		assertEquals("boss", custom.get("content"));
		assertEquals("true", event("loginAgain").get("isSuccess"));
		assertEquals("role1", event("activation").get("roleName"));

		// a logout 2 s after a pause tells those seconds
		server.reset();
		// The server was just cleared, so only this new logout can match; its putTime counts whole
		// seconds since onPause, here 2.
		DataCollect.onPause();
		Thread.sleep(2000);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECT, 1, 31L, "boss", 9);
		assertEquals("2", event("logout").get("putTime"));
	}

	@Test
	public void adReportsReachTheServer() {
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECTADGAMEEND, "acc1", 1280, 720);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECTADGAMESTART, "acc1", 800, 600);
		Engine.send(CProjectToAndroid.PLATFORM_FUNC_COLLECTADCUSTOMEVENT, 4, "acc2");

		// Game end is reported as type pause with media id 2001 and the game id; game start is
		// reported as type resume.
		Map<String, String> pause = Wait.form(server, "/ad", "type", "pause");
		assertEquals("2001", pause.get("mediaId"));
		assertEquals("acc1", pause.get("account"));
		assertEquals("59", pause.get("gameId"));
		assertEquals("1280*720", pause.get("resolution"));
		assertEquals("800*600", Wait.form(server, "/ad", "type", "resume").get("resolution"));
		// the first run's own ad event (2) comes in too
		Map<String, String> event = Wait.form(server, "/ad", "type", "event", "event", "4");
		assertEquals("acc2", event.get("account"));
		// the resolution of the last pause or resume
		assertEquals("800*600", event.get("resolution"));
	}
}
