/*
 * Checks EventAxis on its own: which slot each joystick device gets, the dead zone around the
 * stick's centre, and which direction keys a leaning stick holds back. The move helper builds a
 * one-pointer joystick MOVE event that carries only X and Y for the given device and feeds it to
 * CheckChange.
 */
package com.android.gl2jni;

import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stick rules that the game view's joystick test (GL2JNIViewTest) does not reach. */
@RunWith(RobolectricTestRunner.class)
public class EventAxisTest {
	private final EventAxis axis = new EventAxis();

	@Test
	public void eachDeviceLeansInItsOwnSlotOutsideTheDeadZoneAndFreedSlotsAreClaimedAgain() {
		for (int id = 1; id <= EventAxis.STICK_NUM_MAX; id++) {
			axis.AddDev(id);
		}
		// Every slot is already taken, so device 11 gets no index.
		axis.AddDev(11);
		assertEquals(-1, axis.GetDevIndex(11));

		move(3, 0.04f, -0.04f);
		assertTrue(axis.AllowKeyDown(3, KEYCODE_DPAD_RIGHT));
		assertTrue(axis.AllowKeyDown(3, KEYCODE_DPAD_UP));
		// Readings of 0.04 stay inside the dead zone and hold nothing back. At 0.05 the stick
		// leans left and down, so those two keys are refused while right still passes.
		move(3, -0.05f, 0.05f);
		assertFalse(axis.AllowKeyDown(3, KEYCODE_DPAD_LEFT));
		assertFalse(axis.AllowKeyDown(3, KEYCODE_DPAD_DOWN));
		assertTrue(axis.AllowKeyDown(3, KEYCODE_DPAD_RIGHT));
		// Device 4 has not moved, so its own slot holds nothing back.
		assertTrue(axis.AllowKeyDown(4, KEYCODE_DPAD_LEFT));
		// a device without a slot is never held back
		move(11, -0.5f, 0f);
		assertTrue(axis.AllowKeyDown(11, KEYCODE_DPAD_LEFT));

		axis.DelDev(4);
		// Removing device 4 frees slot 3, and device 11 is found there without being added again.
		assertEquals(3, axis.GetDevIndex(11));
		move(11, 0f, -0.5f);
		assertFalse(axis.AllowKeyDown(11, KEYCODE_DPAD_UP));
		// Device 3 still leans down, so its up key passes.
		assertTrue(axis.AllowKeyDown(3, KEYCODE_DPAD_UP));
	}

	private void move(int deviceId, float x, float y) {
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.setAxisValue(MotionEvent.AXIS_X, x);
		coords.setAxisValue(MotionEvent.AXIS_Y, y);
		axis.CheckChange(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
				new MotionEvent.PointerProperties[] {new MotionEvent.PointerProperties()},
				new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, deviceId, 0, InputDevice.SOURCE_JOYSTICK, 0));
	}
}
