/*
 * Checks GL2JNIView once a launch with language 0 has put it on screen. The tests cover the
 * renderer's start and frame steps, touch, keys and typed text reaching the engine, and joystick
 * devices and axes. setUp takes the view and the MyEdit text field, which is its sibling at index
 * 0 in the same frame. Engine calls that the view queues to its GL thread arrive later, so tests
 * poll with awaitCall before they assert on them.
 */
package com.android.gl2jni;

import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.tortetro.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputDevice;

import java.util.List;
import java.util.stream.Collectors;

import standin.Engine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GL2JNIViewTest {
	private GL2JNIActivity activity;
	private GL2JNIView view;
	private MyEdit edit;

	@Before
	public void setUp() {
		Engine.reset();
		activity = AppLauncher.launch().get();
		AppLauncher.chooseLanguage(0);
		view = GL2JNIActivityTest.gameView(activity);
		edit = (MyEdit) ((ViewGroup) view.getParent()).getChildAt(0);
	}

	@Test
	public void rendererStartsTheEngineOnceTheSurfaceHasASizeThenStepsEachFrame() {
		// A frame drawn before the surface has a size does not step the engine, so three frames
		// give two steps.
		view.mRenderer.onDrawFrame(null);
		view.mRenderer.onSurfaceChanged(null, 1280, 720);
		// A second size change does not start the engine again, so init runs once with the first
		// size.
		view.mRenderer.onSurfaceChanged(null, 720, 1280);
		view.mRenderer.onDrawFrame(null);
		view.mRenderer.onDrawFrame(null);

		// init receives the width, the height, a zero long, the set-up path and the package name.
		assertEquals(asList(asList(1280, 720, 0L, GL2JNIActivity.getSetUpPath(), activity.getPackageName())), Engine.called("init"));
		assertEquals(asList(1280, 720), Engine.called("setscrinfo").get(0).subList(0, 2));
		List<Object> info = Engine.called("OnPlatformInfo").get(0);
		assertEquals(asList(activity.getPackageName(), "googleplay", "1.0.0"), info.subList(0, 3));
		List<String> start = asList("setscrinfo", "OnPlatformInfo", "init");
		// Among all recorded calls these three come in this order: screen info, platform info,
		// then init.
		assertEquals(start, Engine.calls.stream().map(c -> c.substring(0, c.indexOf('('))).filter(start::contains).collect(Collectors.toList()));
		assertEquals(2, Engine.called("step").size());
	}

	@Test
	public void touchKeysAndTypedTextReachTheEngine() {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 15f, 25f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 16f, 26f, 0));
		activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 3));
		activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 3));
		// Key calls are queued to the GL thread, so the test waits for keyup and then runs the
		// main looper before reading them.
		awaitCall("keyup");
		AppLauncher.idle();

		assertEquals(asList(asList(0, 10f, 20f)), Engine.called("touchbegin"));
		assertEquals(asList(asList(0, 15f, 25f)), Engine.called("touchmove"));
		assertEquals(asList(asList(0, 16f, 26f)), Engine.called("touchend"));
		assertEquals(asList(asList(3, KeyEvent.KEYCODE_BUTTON_A)), Engine.called("keydown"));
		assertEquals(asList(asList(3, KeyEvent.KEYCODE_BUTTON_A)), Engine.called("keyup"));
		// no text field open in the engine: the tap opens nothing
		InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
		// Each tap asks the engine with getscreentex whether a text field is open. With no answer
		// set, focus and the keyboard are left alone.
		assertEquals(1, Engine.called("getscreentex").size());
		assertFalse(edit.hasFocus() || shadowOf(imm).isSoftInputVisible());

		// Answering 1 with the text Hero makes the next tap fill the field, move the cursor to the
		// end, focus the field and show the keyboard.
		Engine.answers.put("getscreentex", 1);
		Engine.answers.put("getcontexttext", "Hero");
		view.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 4, MotionEvent.ACTION_UP, 10f, 20f, 0));
		awaitCall("movetoend");
		AppLauncher.idle();
		assertEquals(1, Engine.called("movetoend").size());
		assertEquals("Hero", edit.getText().toString());
		assertTrue(edit.hasFocus() && shadowOf(imm).isSoftInputVisible());

		InputConnection typing = edit.onCreateInputConnection(new EditorInfo());
		typing.commitText("1", 1);
		assertEquals("Hero1", edit.getText().toString());
		// Committed text goes to the engine as inserttext, and deleting one character before the
		// cursor goes as backspace.
		typing.deleteSurroundingText(1, 0);
		awaitCall("backspace");
		assertEquals(asList(asList("1")), Engine.called("inserttext"));
		assertEquals(1, Engine.called("backspace").size());

		// The done action hides the keyboard and gives focus back to the game view.
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertTrue(view.hasFocus());
	}

	@Test
	public void stickHoldsBackTheDpadKeyItLeansTowardsAndDevicesComeAndGo() {
		InputDevice pad = ShadowInputDevice.makeInputDeviceNamed("pad");
		shadowOf(activity.getSystemService(InputManager.class)).addInputDevice(pad);
		int id = pad.getId();
		// The listener is called by hand, and it reports the device's id and name through
		// addusbdev.
		view.mDeviceListener.onInputDeviceAdded(id);
		awaitCall("addusbdev");
		assertEquals(asList(asList(id, "pad")), Engine.called("addusbdev"));

		MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.setAxisValue(MotionEvent.AXIS_X, 0.8f);
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
				new MotionEvent.PointerProperties[] {pointer}, new MotionEvent.PointerCoords[] {coords},
				0, 0, 1f, 1f, id, 0, InputDevice.SOURCE_JOYSTICK, 0));
		// A joystick move sends each axis as device, axis index and value. Here only the X axis,
		// at 0.8, is reported.
		assertEquals(asList(asList(id, 0, 0.8f)), Engine.called("axis"));

		activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, id));
		activity.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, id));
		// With the stick leaning right, the right key is held back on the way down, but its key-up
		// still reaches the engine. The left key passes.
		activity.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, id));
		view.mDeviceListener.onInputDeviceRemoved(id);
		awaitCall("delusbdev");
		assertEquals(asList(asList(id, KeyEvent.KEYCODE_DPAD_LEFT)), Engine.called("keydown"));
		assertEquals(asList(asList(id, KeyEvent.KEYCODE_DPAD_RIGHT)), Engine.called("keyup"));
		assertEquals(asList(asList(id)), Engine.called("delusbdev"));
	}

	private static KeyEvent key(int action, int code, int deviceId) {
		return new KeyEvent(0, 0, action, code, 0, 0, deviceId, 0);
	}

	/** Engine calls made through queueEvent run on the view's GL thread: wait for the last one. */
	private static void awaitCall(String name) {
		for (int i = 0; i < 250 && Engine.called(name).isEmpty(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
