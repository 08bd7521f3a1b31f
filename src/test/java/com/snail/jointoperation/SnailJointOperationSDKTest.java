/*
 * Checks two things. First, init after launch is answered to Engine with OnInit(0). Second, once
 * setActivity supplies a handler, a later init posts a message whose data carries the app secret.
 */
package com.snail.jointoperation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tortetro.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import standin.Engine;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SnailJointOperationSDKTest {
	@Test
	public void afterLaunchTheEnginesInitIsAnsweredAndRequestsReachTheHandler() {
		// Reset before launch so the OnInit record holds only what this test causes.
		Engine.reset();
		Activity activity = AppLauncher.launch().get();
		AppLauncher.chooseLanguage(0);

		SnailJointOperationSDK.init("59", "key", "7", "secret");
		SnailJointOperationSDK.login();
		AppLauncher.idle();

		// Exactly one OnInit call, with the single argument 0.
		assertEquals(Collections.singletonList(Arrays.<Object>asList(0)), Engine.called("OnInit"));

		Bundle[] sent = new Bundle[1];
		SnailJointOperationSDK.setActivity(activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				sent[0] = msg.getData();
			}
		});
		SnailJointOperationSDK.init("59", "key", "7", "secret");
		// Idling runs the main-looper handler, which stores the message data.
		AppLauncher.idle();
		assertEquals("secret", sent[0].getString("appSecret"));
	}
}
