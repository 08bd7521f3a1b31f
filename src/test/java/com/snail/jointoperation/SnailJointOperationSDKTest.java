package com.snail.jointoperation;

import android.os.Message;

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
	public void defaultHandlingOfInitTellsTheEngine() {
		Engine.reset();
		Message init = Message.obtain();
		init.what = SnailJointOperationSDK.REQ_INIT;

		SnailJointOperationSDK.defaultHandleMessage(init);

		assertEquals(Collections.singletonList(Arrays.<Object>asList(0)), Engine.called("OnInit"));
	}
}
