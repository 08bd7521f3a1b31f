/*
 * Checks that GuiTrace formats its text and sends it with the level raised by ten, so 3 becomes
 * 13. Also checks that getUTF8XMLString form-encodes its input: a space becomes a plus sign, and
 * symbols and the UTF-8 bytes of non-ASCII text become percent codes.
 */
package com.android.gl2jni;

import com.tortetro.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Engine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JavaTraceTest {
	@Test
	public void guiTraceReachesTheEngineTenLevelsUpAndTextIsFormEncoded() {
		AppLauncher.launch();
		Engine.reset();
		JavaTrace.GuiTrace(3, "%s=%d", "hp", 5);
		assertEquals(asList(asList(13, "hp=5")), Engine.called("javatrace"));

		assertEquals("a+b%26%3C%E4%B8%AD%3E", JavaTrace.getUTF8XMLString("a b&<中>"));
	}
}
