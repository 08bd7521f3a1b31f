/*
 * Watches free RAM in the background and notifies native code once it falls below a configured
 * threshold. One thread runs a looper that owns the shared handler, and a second reads the
 * threshold from config.ini and posts the first check. Each check re-posts itself every 30 seconds
 * until memory is low, then reports once and stops.
 */
package com.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.gl2jni.GL2JNIActivity;
import com.sdk.define.PlatFromDefine;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.NxJNIManager;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

public class MemoryWatcher {
	private static MemoryWatcher _self;

	/**
	 * Volatile because it is set on the looper thread and read from the config thread.
	 */
	private volatile Handler checkMemoryloopHandler;

	private NxJNIManager _jni = NxJNIManager.getInstance();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(MemoryWatcher.class);

	/**
	 * Starts at most one watcher; if the game activity is not set yet, nothing happens and a later
	 * call can start it.
	 */
	public static void StartMemoryWatcher() {
		if (_self == null) {
			GL2JNIActivity mActivity = PlatFromDefine.getmGameActivity();
			if (mActivity != null) {
				_self = new MemoryWatcher();
				_self.startWatcher(mActivity);
			}
		}
	}

	private void startWatcher(Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				checkMemoryloopHandler = new Handler();
				Looper.loop();
			}

		}).start();
		
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Gives the looper thread time to create the handler; if it is still null
					// after this pause, checkMemorySize posts nothing and no check ever runs.
					Thread.sleep(100);
					IniReader config = new IniReader(context,
							GL2JNIActivity.getSetUpPath() + "config.ini", false);
					// The threshold defaults to 20, and a configured 0 is also turned into 20.
					int freeMemoryWarnValue = Integer.valueOf(config.getValue("FreeMemory", "warnvalue", "20"));
					if (freeMemoryWarnValue == 0) {
						freeMemoryWarnValue = 20;
					}
					checkMemorySize(context,0,freeMemoryWarnValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void checkMemorySize(final Context context,int delayTime,final long freeMemoryWarnValue) {
		if(checkMemoryloopHandler!=null){
		checkMemoryloopHandler.postDelayed(new Runnable() {
			public void run() {
				try {
					// availMem is in bytes, so dividing by 1024 compares kilobytes against the
					// configured threshold.
					long freeMemorySize = DeviceInfo.getRAMAvailMemory(context) / 1024;
	
					if (freeMemorySize < freeMemoryWarnValue) {
						CVarList ret = new CVarList();
						_jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_MEMORY_WARNING, ret);
					} else {
						checkMemorySize(context,30000,freeMemoryWarnValue);
					}
				} catch (Exception e) {
					LOGGER.error(e, "checkMemorySize error!");
				}
			}
		}, delayTime);
		}
	}

}
