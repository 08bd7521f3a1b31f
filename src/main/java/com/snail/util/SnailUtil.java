package com.snail.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.snail.SnailApp;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Device facts the game reports, the state the game keeps here (battery, scene), and the Java
 * exception catcher that reports crashes to the error address of CatcherInfo.
 */
public class SnailUtil {
	private static final String TAG = "SnailSDK";

	private static int batteryLevel = 0;
	private static float batteryTemp = 0f;
	private static String sceneID = "";
	private static int uploadTraceLogCallback = 0;

	/**
	 * 总容量，单位MB。type 0 为内部存储，其他为外部存储。
	 */
	public static String getAllMemorySize(int type) {
		StatFs stat = statFs(type);
		long total = stat.getBlockCountLong() * stat.getBlockSizeLong();
		return String.valueOf(total / 1024 / 1024);
	}

	/**
	 * 剩余容量，单位MB。type 同 getAllMemorySize。
	 */
	public static String getAvailableMemorySize(int type) {
		return String.valueOf(statFs(type).getAvailableBytes() / 1024 / 1024);
	}

	private static StatFs statFs(int type) {
		File path = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
		return new StatFs(path.getPath());
	}

	public static String getAppPackage() {
		return SnailApp.getContext().getPackageName();
	}

	/** versionName of the app, "" when the package can't be read. */
	public static String getAppVersion() {
		try {
			Context context = SnailApp.getContext();
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e(TAG, "getAppVersion: " + e);
			return "";
		}
	}

	/** The device id, "" when the phone-state permission is missing or there is none. */
	public static String getIMEICode() {
		try {
			String imei = getTelephonyManager().getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			LogUtil.e(TAG, "getIMEICode: " + e);
			return "";
		}
	}

	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) SnailApp.getContext().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		return mac == null ? "" : mac;
	}

	/**
	 * 0 移动网络，1 WIFI，-1 无网络或其他网络
	 */
	public static int getNetWorkType(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		return -1;
	}

	public static int getNumCores() {
		return Runtime.getRuntime().availableProcessors();
	}

	/** The SIM's phone number, "" when the permission is missing or the SIM gives none. */
	public static String getPhoneNumber() {
		try {
			String number = getTelephonyManager().getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			LogUtil.e(TAG, "getPhoneNumber: " + e);
			return "";
		}
	}

	/** 运营商名称 */
	public static String getProviderName() {
		String name = getTelephonyManager().getSimOperatorName();
		return name == null ? "" : name;
	}

	/**
	 * A random id made on first use and kept in the SDK's preferences, so it stays the same for
	 * this installation.
	 */
	public static synchronized String getUUID() {
		String uuid = ShareUtil.read("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			ShareUtil.save("uuid", uuid);
		}
		return uuid;
	}

	public static void setBatteryLevel(int level) {
		batteryLevel = level;
	}

	public static void setBatteryTemp(float temp) {
		batteryTemp = temp;
	}

	public static void setSceneID(String id) {
		sceneID = id;
	}

	/** The engine's callback id for trace-log uploads. */
	public static void setUploadTraceLogCallback(int fun) {
		uploadTraceLogCallback = fun;
	}

	/**
	 * Installs (once) an uncaught-exception handler that posts each crash with the values of info,
	 * read when the crash happens, to info's error address, then hands the crash on to the handler
	 * that was installed before. With isDebug the report is only logged, not sent.
	 */
	public static void initExceptionCatcher(Activity activity, CatcherInfo info, boolean isDebug) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current instanceof ExceptionCatcher) {
			((ExceptionCatcher) current).update(activity.getPackageName(), info, isDebug);
		} else {
			Thread.setDefaultUncaughtExceptionHandler(
					new ExceptionCatcher(current, activity.getPackageName(), info, isDebug));
		}
	}

	private static TelephonyManager getTelephonyManager() {
		return (TelephonyManager) SnailApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static class ExceptionCatcher implements Thread.UncaughtExceptionHandler {
		private static final long SEND_WAIT_MS = 10000;

		private final Thread.UncaughtExceptionHandler previous;
		private volatile String packageName;
		private volatile CatcherInfo info;
		private volatile boolean isDebug;

		ExceptionCatcher(Thread.UncaughtExceptionHandler previous, String packageName, CatcherInfo info,
				boolean isDebug) {
			this.previous = previous;
			update(packageName, info, isDebug);
		}

		void update(String packageName, CatcherInfo info, boolean isDebug) {
			this.packageName = packageName;
			this.info = info;
			this.isDebug = isDebug;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			StringWriter stack = new StringWriter();
			ex.printStackTrace(new PrintWriter(stack));

			final Map<String, String> form = new LinkedHashMap<String, String>();
			form.put("channelName", info.getChannelName());
			form.put("channelId", info.getChannelID());
			form.put("gameId", info.getGameId());
			form.put("account", info.getAccount());
			form.put("roleName", info.getRoleName());
			form.put("sceneId", sceneID);
			form.put("package", packageName);
			form.put("version", getAppVersion());
			form.put("deviceType", PhoneUtil.getDeviceType());
			form.put("deviceVersion", PhoneUtil.getDeviceVersion());
			form.put("batteryLevel", String.valueOf(batteryLevel));
			form.put("batteryTemp", String.valueOf(batteryTemp));
			form.put("thread", thread.getName());
			form.put("stack", stack.toString());
			LogUtil.e(TAG, "crash: " + form);

			final String url = info.getErrorUrl();
			if (!isDebug && url != null && url.length() > 0) {
				// Sent from its own thread (the crash may be on the main thread) and waited for,
				// since the process may end once the previous handler has run.
				Thread sender = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							HttpUtil.postForm(url, form);
						} catch (Exception e) {
							LogUtil.e(TAG, "crash report failed: " + e);
						}
					}
				});
				sender.start();
				try {
					sender.join(SEND_WAIT_MS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}

			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
		}
	}
}
