package com.snail.jointoperation;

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
		Engine.reset();
		AppLauncher.launch();
		AppLauncher.chooseLanguage(0);

		SnailJointOperationSDK.init("59", "key", "7", "secret");
		SnailJointOperationSDK.login();
		AppLauncher.idle();

		assertEquals(Collections.singletonList(Arrays.<Object>asList(0)), Engine.called("OnInit"));
	}
}
