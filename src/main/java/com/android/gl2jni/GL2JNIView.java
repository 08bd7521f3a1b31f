/*
 * Shows the game's OpenGL ES 2.0 surface and connects it to the native engine in GL2JNILib.
 * GameRenderer initializes the engine on the first onSurfaceChanged and then calls step once per
 * frame. Touch, key and input-device handlers copy their data on the UI thread and hand it to
 * queueEvent, so engine calls run on the render thread. When a touch ends, openEditText asks the
 * engine whether a text box is open and posts back to the UI thread to open the MyEdit given
 * through SetEditText. SetEditText therefore has to be called before such a touch can end.
 */
package com.android.gl2jni;

import android.content.Context;
import android.hardware.input.InputManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.IniReader;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/*
 * 游戏视图：OpenGL ES 2.0 表面，渲染线程上初始化引擎并逐帧调用 step；
 * 触摸、按键、输入设备插拔都通过 queueEvent 交给渲染线程上的引擎
 */
public class GL2JNIView extends GLSurfaceView
{
	private static final Logger LOGGER = LoggerFactory.getLogger (GL2JNIView.class);
	// 渲染器（包内可见，Robolectric 不绘制帧，测试直接驱动它）
	final GameRenderer mRenderer;
	// 输入设备插拔监听（包内可见，测试直接调用）
	final InputManager.InputDeviceListener mDeviceListener;
	/**
	 * Read only in onSurfaceChanged, on the render thread, to get the size the engine renders at.
	 */
	private DynamicResolution mResolution;
	private MyEdit mEditText;

	public GL2JNIView (Context context)
	{
		super (context);
		// The client version has to be set before setRenderer.
		setEGLContextClientVersion (2);
		mResolution = new DynamicResolution (context);
		mRenderer = new GameRenderer ();
		// setRenderer starts the render thread, so mResolution is assigned above it because the
		// renderer reads that field.
		setRenderer (mRenderer);
		setFocusable (true);
		setFocusableInTouchMode (true);
		// 按键（含手柄）交给游戏视图，而不是输入框
		requestFocus ();

		// 引擎的语音播放用 AmrPlayer 的静态播放器
		new AmrPlayer ().Init ();

		// The axis table m_Axis is updated at once on the calling thread, while the engine learns
		// of the device later, on the render thread.
		mDeviceListener = new InputManager.InputDeviceListener () {
			@Override
			public void onInputDeviceAdded (final int deviceId)
			{
				InputDevice tDevice = InputDevice.getDevice (deviceId);
				// The name is read here, before queueing, and is "" when the device can't be
				// found.
				final String tName = tDevice != null ? tDevice.getName () : "";
				GL2JNIActivity.m_Axis.AddDev (deviceId);
				queueEvent (new Runnable () {
					public void run () {
						GL2JNILib.addusbdev (deviceId, tName);
					}
				});
			}

			@Override
			public void onInputDeviceRemoved (final int deviceId)
			{
				GL2JNIActivity.m_Axis.DelDev (deviceId);
				queueEvent (new Runnable () {
					public void run () {
						GL2JNILib.delusbdev (deviceId);
					}
				});
			}

			@Override
			public void onInputDeviceChanged (int deviceId)
			{
			}
		};
		InputManager tInputManager = (InputManager) context.getSystemService (Context.INPUT_SERVICE);
		// A null handler means the callbacks arrive on the looper of the thread that builds this
		// view.
		tInputManager.registerInputDeviceListener (mDeviceListener, null);
	}

	public void SetEditText (MyEdit edit)
	{
		mEditText = edit;
	}

	// 屏幕尺寸改变（如旋转）后让视图铺满屏幕
	public void changeLayoutParamsSize ()
	{
		DisplayMetrics tMetrics = getResources ().getDisplayMetrics ();
		ViewGroup.LayoutParams tParams = getLayoutParams ();
		// getLayoutParams returns the params the parent gave, so this only works once the view is
		// in a layout.
		tParams.width = tMetrics.widthPixels;
		tParams.height = tMetrics.heightPixels;
		setLayoutParams (tParams);
	}

	// 离开游戏时停止语音播放
	public void onStop ()
	{
		AmrPlayer.StopMusic ();
	}

	@Override
	public boolean onTouchEvent (MotionEvent event)
	{
		// Pointer data is copied into arrays because the runnables run later on the render thread,
		// after this event has been handed back to the framework.
		final int tCount = event.getPointerCount ();
		final int[] tIds = new int[tCount];
		final float[] tXs = new float[tCount];
		final float[] tYs = new float[tCount];
		for (int i = 0; i < tCount; i++) {
			tIds[i] = event.getPointerId (i);
			tXs[i] = event.getX (i);
			tYs[i] = event.getY (i);
		}
		// The action index picks the pointer that went down or up; for example, a second finger
		// touching down gives index 1 and its own pointer id.
		final int tIndex = event.getActionIndex ();
		switch (event.getActionMasked ()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queueEvent (new Runnable () {
				public void run () {
					GL2JNILib.touchbegin (tIds[tIndex], tXs[tIndex], tYs[tIndex]);
				}
			});
			break;
		// A move event doesn't say which pointer moved, so every pointer's position is sent.
		case MotionEvent.ACTION_MOVE:
			queueEvent (new Runnable () {
				public void run () {
					for (int i = 0; i < tCount; i++) {
						GL2JNILib.touchmove (tIds[i], tXs[i], tYs[i]);
					}
				}
			});
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			queueEvent (new Runnable () {
				public void run () {
					GL2JNILib.touchend (tIds[tIndex], tXs[tIndex], tYs[tIndex]);
					openEditText ();
				}
			});
			break;
		// Cancel ends every pointer, so the engine is left with no touch held.
		case MotionEvent.ACTION_CANCEL:
			queueEvent (new Runnable () {
				public void run () {
					for (int i = 0; i < tCount; i++) {
						GL2JNILib.touchend (tIds[i], tXs[i], tYs[i]);
					}
					openEditText ();
				}
			});
			break;
		default:
			break;
		}
		// Returning true claims the gesture, so its later move and up events also come here.
		return true;
	}

	@Override
	public boolean onKeyDown (final int keyCode, KeyEvent event)
	{
		if (isSystemKey (keyCode)) {
			return super.onKeyDown (keyCode, event);
		}
		final int tDevId = event.getDeviceId ();
		// Key-downs pass only when m_Axis.AllowKeyDown accepts them, but key-ups are always
		// forwarded.
		if (GL2JNIActivity.m_Axis.AllowKeyDown (tDevId, keyCode)) {
			queueEvent (new Runnable () {
				public void run () {
					GL2JNILib.keydown (tDevId, keyCode);
				}
			});
		}
		return true;
	}

	@Override
	public boolean onKeyUp (final int keyCode, KeyEvent event)
	{
		if (isSystemKey (keyCode)) {
			return super.onKeyUp (keyCode, event);
		}
		final int tDevId = event.getDeviceId ();
		queueEvent (new Runnable () {
			public void run () {
				GL2JNILib.keyup (tDevId, keyCode);
			}
		});
		return true;
	}

	// 触摸结束后（渲染线程上）：引擎打开了文字框时，把它的文字放进输入框并弹出键盘，引擎的光标移到末尾
	private void openEditText ()
	{
		// This runs on the render thread, which is why the engine is queried directly here and the
		// view work is posted to the UI thread.
		if (GL2JNILib.getscreentex () != 0) {
			final String tText = GL2JNILib.getcontexttext ();
			post (new Runnable () {
				public void run () {
					mEditText.open (tText);
				}
			});
			// The engine's cursor moves at once, possibly before the input box has opened on the
			// UI thread.
			GL2JNILib.movetoend ();
		}
	}

	// 返回键交给 Activity（onBackPressed），音量键交给系统
	private static boolean isSystemKey (int keyCode)
	{
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
	}

	/**
	 * Its callbacks run on the GL render thread.
	 */
	class GameRenderer implements GLSurfaceView.Renderer
	{
		private boolean mInited = false;

		@Override
		public void onSurfaceCreated (GL10 gl, EGLConfig config)
		{
		}

		// 表面第一次有尺寸时初始化引擎
		@Override
		public void onSurfaceChanged (GL10 gl, int width, int height)
		{
			// Only the first size counts, so a later change such as a rotation doesn't initialize
			// the engine again.
			if (mInited) {
				return;
			}
			mResolution.initViewSize (width, height);
			// The engine is initialized with this render size, while setscrinfo gets the view's
			// real width and height.
			DynamicResolution.Size tSize = mResolution.getRenderSize ();
			DisplayMetrics tMetrics = getResources ().getDisplayMetrics ();
			GL2JNILib.setscrinfo (width, height, tMetrics.densityDpi, tMetrics.xdpi);

			Context tContext = getContext ();
			String tResVersion = "";
			// If version.ini can't be read, the version stays "" and start-up carries on.
			try {
				tResVersion = new IniReader (tContext, GL2JNIActivity.getSetUpPath () + "version.ini", false)
						.getValue ("app", "version", "");
			} catch (IOException e) {
				LOGGER.error (e, "version.ini 访问失败");
			}
			GL2JNILib.OnPlatformInfo (tContext.getPackageName (),
					PlatFromDefine.getMeta (MetaDefine.SNAIL_CHANNEL_NAME), tResVersion,
					Build.VERSION.SDK_INT, DeviceInfo.getIME (), Build.MODEL,
					Settings.Secure.getString (tContext.getContentResolver (), Settings.Secure.ANDROID_ID));

			GL2JNILib.init (tSize._width, tSize._height, 0, GL2JNIActivity.getSetUpPath (), tContext.getPackageName ());
			// The flag is set only after init, so onDrawFrame never calls step on an engine that
			// isn't initialized.
			mInited = true;

			// 引擎初始化后报告手柄的轴和按键
			new Joystick ().CheckInputDevice ();
		}

		@Override
		public void onDrawFrame (GL10 gl)
		{
			if (mInited) {
				GL2JNILib.step ();
			}
		}
	}
}
