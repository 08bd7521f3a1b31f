/*
 * Drives the quality-testing bridge under Robolectric. Engine is given fixed answers for a
 * control's text, width, top and frame rate. Opening the form must then broadcast the controls as
 * parcelable objects, followed by an open-form broadcast. A get-list broadcast sent back to the
 * app must reach Engine's getUIList call with the names split apart.
 */
package com.sdk.qc;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.tortetro.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Engine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QualityTestingTest {
	@Test
	public void theEnginesControlsAreBroadcastAndAskingForTheListReachesTheEngine() {
		Activity activity = AppLauncher.launch().get();
		// Reset after launch so only the answers set here, and the calls made from here on, are
		// recorded.
		Engine.reset();
		Engine.answers.put("getText", "Go");
		Engine.answers.put("getWidth", 120);
		Engine.answers.put("getAbsTop", 7);
		Engine.answers.put("getFPS", 30f);

		QualityTesting.setControlIdArray(new String[] {"a", "b"});
		QualityTesting.onOpenForm();

		List<Intent> sent = shadowOf(activity).getBroadcastIntents();
		// The put-list broadcast is second to last and the open-form broadcast is last, so the
		// list goes out before the form is announced.
		Intent put = sent.get(sent.size() - 2);
		assertEquals(QualityBroadcastManager.BROADCAST_NAME_PUTUILIST, put.getAction());
		ArrayList<QualityGameControl> list = put.getParcelableArrayListExtra("uilist");
		assertEquals(2, list.size());
		Parcel parcel = Parcel.obtain();
		// Writing control b to a parcel shows its field order: the name, the text, two empty
		// strings, then width 120, two zeros, top 7, and finally frame rate 30 and 0.
		list.get(1).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		assertEquals(asList("b", "Go", "", ""), asList(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()));
		assertEquals(asList(120, 0, 0, 7), asList(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()));
		assertEquals(asList(30f, 0f), asList(parcel.readFloat(), parcel.readFloat()));
		assertEquals(QualityBroadcastManager.BROADCAST_NAME_ONOPENFORM, sent.get(sent.size() - 1).getAction());

		// Idling the main looper lets the app's receiver handle this broadcast, and the comma list
		// a,b reaches the engine as a two-element array.
		activity.sendBroadcast(new Intent(QualityBroadcastManager.BROADCAST_NAME_GETUILIST).putExtra("ControlNameList", "a,b"));
		AppLauncher.idle();
		assertArrayEquals(new String[] {"a", "b"}, (String[]) Engine.called("getUIList").get(0).get(0));
	}
}
