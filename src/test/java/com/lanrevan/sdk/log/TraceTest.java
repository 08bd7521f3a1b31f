/*
 * Checks that Trace logs under the LanreVan tag only if it was switched on while Client.IS_DEBUG
 * was true. Switching on in a release client has no lasting effect, and nothing logs after off.
 * tearDown restores both flags so that other tests start quiet.
 */
package com.lanrevan.sdk.log;

import com.lanrevan.pay.Client;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TraceTest {
	@After
	public void tearDown() {
		Client.IS_DEBUG = false;
		Trace.off();
	}

	@Test
	public void logsOnlyWhileOnInADebugClient() {
		Trace.on();
		Trace.d("release build");
		Client.IS_DEBUG = true;
		Trace.d("before on");
		Trace.on();
		Trace.d("shown");
		Trace.e("error shown");
		Trace.off();
		Trace.e("after off");

		List<String> logged = ShadowLog.getLogsForTag("LanreVan").stream().map(item -> item.msg).collect(Collectors.toList());
		assertEquals(asList("shown", "error shown"), logged);
	}
}
