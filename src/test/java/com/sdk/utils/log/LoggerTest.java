/*
 * Checks that the logger writes a null argument as the text null, with arguments joined by commas
 * after the class name in brackets.
 */
package com.sdk.utils.log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
	@Test
	public void aNullArgumentIsLoggedAsNull() {
		LoggerFactory.getLogger(LoggerTest.class).info((Object) null, 3);

		List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(LoggerFactory.TRACE_TAG);
		// The last entry is read because other logs may share the tag.
		assertEquals("[com.sdk.utils.log.LoggerTest]null,3", logged.get(logged.size() - 1).msg);
	}
}
