/*
 * An Application subclass that keeps a process-wide Context, passes the battery charge percentage
 * and temperature to SnailUtil, lazily makes a lifecycle id, and forwards trim-memory levels to
 * one registered listener. On start, from onCreate or setContext, it compares install timestamps
 * stored through ShareUtil with the package's current timestamps. When the stored latest value
 * differs from the package's last update time, it copies ResFileList.dat from the assets to the
 * external files directory. It then reads that file and copies every asset it names there too.
 */
package com.snail;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.snail.util.LogUtil;
import com.snail.util.ShareUtil;
import com.snail.util.SnailUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SnailApp extends Application {
	private static final String TAG = "SnailSDK";
	/**
	 * Set by the constructor when the platform creates this Application, or by setContext when the
	 * host supplies one first; every static helper below reads it through getContext.
	 */
	private static Context mContext = null;
	public static String lifeCycleId = "";

	public SnailApp() {
		mContext = this;
	}

	public static Context getContext() {
		return mContext;
	}

	public static void setContext(Context context) {

		// Only the first non-null context is kept, and only then is a battery receiver registered,
		// so later calls do not add more receivers.
		if (context != null && mContext == null) {
			mContext = context;
			mContext.registerReceiver(new BatteryBroadcastReceiver(),
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		} else {
			LogUtil.e("SnailSDK", "context is null");
		}

		handleResCopyLogic();
	}

	public static void setDebugLogLevel() {
		LogUtil.LEVEL = 1;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		LogUtil.d("SnailSDK", "SnailApp onCreate");
		// mContext is normally already this instance, set in the constructor, so the receiver is
		// registered here.
		if (mContext != null) {
			mContext.registerReceiver(new BatteryBroadcastReceiver(),
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
		handleResCopyLogic();
	}

	static class BatteryBroadcastReceiver extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

				int level = intent.getIntExtra("level", 100);
				int scale = intent.getIntExtra("scale", 100);
				int temperature = intent.getIntExtra("temperature", 0);

				// level and scale default to 100, so missing extras give 100; level 45 of scale 50
				// gives 45*100/50 = 90, and integer division truncates 2 of 3 to 66. Temperature
				// arrives in tenths of a degree, so 315 becomes 31.5.
				int convertLevel = level * 100 / scale;
				float convertTemp = temperature / 10.f;

				LogUtil.d("TAG", "剩余电量 ：  " + convertLevel);
				LogUtil.d("TAG", "电池温度： " + convertTemp + "℃");

				// 设置电量
				if (convertLevel >= 0 && convertLevel <= 100) {
					// Percentages outside 0..100 are not stored, while the temperature below is
					// stored unconditionally.
					SnailUtil.setBatteryLevel(convertLevel);
				}

				// 设置电池温度
				SnailUtil.setBatteryTemp(convertTemp);
			}
		}
	}

	public static String getLifeCycleID() {
		// Made once per process on first call, as a random UUID with its hyphens removed (32 hex
		// characters); later calls return the same value unless the public field is reassigned.
		if ("".equals(lifeCycleId)) {
			lifeCycleId = UUID.randomUUID().toString().replace("-", "");
		}

		LogUtil.i("TAG", "lifeCycleId is " + lifeCycleId);

		return lifeCycleId;
	}

	public interface OnMemoryCallbacks {
		public void componentCallbacks(int level);
	}

	private static OnMemoryCallbacks callListener = null;

	public static void setCallListener(OnMemoryCallbacks listener) {
		// Only one listener is held; a new call replaces the previous one and null clears it.
		callListener = listener;
		LogUtil.d(TAG, "setCallListener  Listener == " + listener);
	}

	/**
	 * 系统内存较低的时候 将会调用这个方法
	 */
	public void onLowMemory() {

		super.onLowMemory();
	}

	/**
	 * 系统关闭一些在后台运行的程序的时候 将会调用这个方法
	 *
	 * @param level
	 */
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		LogUtil.d(TAG, "SnailApp onTrimMemory " + level
				+ " callListener is  " + callListener);
		if (callListener != null) {
			callListener.componentCallbacks(level);
		}
	}

	/**
	 * 应用安装或更新后，判断是否需要拷贝资源，需要时拷贝
	 */
	private static void handleResCopyLogic() {
		try {
			String installTime1 = ShareUtil.read("install_time1", null);
			String installTime2 = ShareUtil.read("install_time2", null);

			// install_time1 holds the previously recorded timestamp and install_time2 the latest
			// one; if either is missing, both get the first install time and nothing is copied.
			if (installTime1 == null || installTime2 == null) {
				LogUtil.d(TAG, "first run after app was installed");
				PackageManager packageManager = getContext()
						.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(getContext()
						.getPackageName(), 0);
				String firstInstallTime = String
						.valueOf(packageInfo.firstInstallTime);
				LogUtil.d(TAG, "install time is " + firstInstallTime);

				ShareUtil.save("install_time1", firstInstallTime);
				ShareUtil.save("install_time2", firstInstallTime);
			} else {
				PackageManager packageManager = getContext()
						.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(getContext()
						.getPackageName(), 0);
				String lastUpdateTime = String
						.valueOf(packageInfo.lastUpdateTime);
				LogUtil.d(TAG, "last update time  " + lastUpdateTime);

				// Shifts the pair: the old latest becomes the previous value and the current last
				// update time becomes the latest, before the comparison below.
				ShareUtil.save("install_time1", installTime2);
				ShareUtil.save("install_time2", lastUpdateTime);

				// Stored 1000 with current 2000 triggers the copy; the next start finds 2000
				// stored and skips it.
				if (!installTime2.equals(lastUpdateTime)) {
					List<String> resList;
					String resFileList = "ResFileList.dat";

					resList = new ArrayList<String>();
					resList.add(resFileList);

					// 复制资源描述文件列表到目标目录
					if (copyResource(resList)) {
						// 拷贝完后再读取ResFileList.dat
						File des = getContext().getExternalFilesDir(null);
						BufferedReader br = null;
						if (des != null) {
							try {
								// The list is reused: it is cleared, then filled with the trimmed
								// non-empty lines of the copied file, one asset name per line.
								resList.clear();
								br = new BufferedReader(new FileReader(
										des.getPath() + "/" + resFileList));
								String line;
								while ((line = br.readLine()) != null) {
									if (!TextUtils.isEmpty(line)) {
										resList.add(line.trim());
									}
								}
								// 复制其余的资源文件到目标目录
								copyResource(resList);
							} finally {
								if (br != null) {
									br.close();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure here, such as a missing package or an unreadable file, is only printed
			// and startup continues.
			e.printStackTrace();
		}
	}

	/**
	 * 复制已列出的资源文件
	 *
	 * @param resList
	 *            资源要复制的资源列表
	 * @return
	 */
	private static boolean copyResource(List<String> resList) {
		// Only names that appear in this asset listing are copied, matched by exact name; other
		// names in the list are skipped without notice.
		boolean success = false;

		// 资源目录，即复制到目的地的目录
		File destFile = getContext().getExternalFilesDir(null);
		if (destFile == null) {
			Log.d("TAG", "目标目录不存在，资源拷贝失败");
			return false;
		}

		if (resList == null || resList.isEmpty()) {
			Log.d("TAG", "resource list is empty. abort operation.");
			return false;
		}

		Log.d("TAG", "resource list is " + resList);

		AssetManager assetManager = getContext().getAssets();
		try {
			String[] files = assetManager.list("");
			if (files != null && files.length > 0) {
				for (String asset : files) {
					if (resList.contains(asset)) {
						BufferedInputStream bis = null;
						BufferedOutputStream bos = null;

						try {
							InputStream in = assetManager.open(asset,
									AssetManager.ACCESS_BUFFER);
							bis = new BufferedInputStream(in);
							FileOutputStream fos = new FileOutputStream(
									destFile.getPath() + "/" + asset);
							bos = new BufferedOutputStream(fos);

							int len;
							byte[] tmp = new byte[1024];
							while ((len = bis.read(tmp)) != -1) {
								bos.write(tmp, 0, len);
								bos.flush();
							}
							Log.d("TAG", "copy " + asset + " success");
						} finally {
							if (bis != null) {
								bis.close();
							}
							if (bos != null) {
								bos.close();
							}
						}
					}
				}

				// Set once the listing is non-empty and no copy threw, even if no asset matched,
				// so true does not mean anything was copied.
				success = true;
			}
		} catch (Exception e) {
			Log.e("TAG", e.getMessage(), e);
		}
		return success;
	}
}
