/*
 * Calls each registration method after pointing the client at StandInServer's /register address.
 * Every call must post a form to its own servlet below that address.
 */
package com.snail.statistic.register;

import android.content.Context;

import com.sdk.utils.SnailShortReg;
import com.snail.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RegWebServiceNewClientTest {
	@Test
	public void registerCallsPostToTheAddressSet() {
		StandInServer server = StandInServer.start();
		server.reset();
		Context context = RuntimeEnvironment.getApplication();
		SnailShortReg reg = new SnailShortReg().getInstance();

		// The address set here is the base of every servlet path asserted below.
		reg.initReg(true, StandInServer.BASE + "/register");
		reg.OneKeyReg(context, "101", "id1", "pw1", "1", "key1", "59");
		reg.accoutReg("acc1", "act1", "59", "7");
		reg.commonReg(context, "13800000000", "secret", "id1", "pw1", "1", "seed", "59", "101", "13800000001");
		reg.mobileReg(context, "13800000002", "secret", "4321", "id1", "pw1", "1", "seed", "59", "101");

		// Each request is matched by one argument and checked for another: accessId and accessKey,
		// account and serverId, the two phone numbers, and the sms code.
		assertEquals("key1", Wait.form(server, "/register/OneKeyRegisterServlet", "accessId", "id1").get("accessKey"));
		assertEquals("7", Wait.form(server, "/register/accountActive", "account", "acc1").get("serverId"));
		assertEquals("13800000001", Wait.form(server, "/register/commonRegister", "mobile", "13800000000").get("mobileNo"));
		assertNotNull(Wait.form(server, "/register/mobileRegister", "smsCode", "4321"));
	}
}
