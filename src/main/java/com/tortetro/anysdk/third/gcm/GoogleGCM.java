/*
 * Registers the device with GCM. startGCM first checks Google Play services. If they are
 * available, a background AsyncTask calls register every half second until it gets an ID or
 * stopGCM is called, and keeps the ID in regid. startGCM also stores the class that notifications
 * open in the static s_cls, which GCMIntentService reads. The background loop and the callers
 * share regid and the stopGCM flag. getRegistrationId returns regid, which stays empty until
 * registration succeeds.
 */
package com.tortetro.anysdk.third.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class GoogleGCM {
	private final String TAG = "Google GCM";
	/**
	 * Set by startGCM even when Play services are missing.
	 */
	public static Class<?> s_cls = null;

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private static GoogleGCM staInst = null;
	/**
	 * An empty string means not yet registered; the loop tests for exactly that.
	 */
	private String regid = "";
	private static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	private GoogleCloudMessaging gcm;
	/**
	 * Set by stopGCM() or by the loop after a successful registration, and never cleared. The loop
	 * exits once it is true.
	 */
	private boolean stopGCM = false;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static GoogleGCM getInstance() {
		if (staInst == null) {
			staInst = new GoogleGCM();
		}
		return staInst;
	}

	public void startGCM(Activity activity, String SENDER_ID,
			Class<?> c) {
		// Without usable Play services no registration starts, and regid stays empty.
		if (checkPlayServices(activity)) {
			gcm = GoogleCloudMessaging.getInstance(activity);
			registerInBackground(activity, SENDER_ID);
		}
		s_cls = c;
	}

	public void stopGCM() {
		stopGCM = true;
	}

	private boolean checkPlayServices(Activity activity) {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(activity);
		// Recoverable and unrecoverable errors both return false; only the unrecoverable case is
		// logged.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				Log.i(TAG, "This device is not supported.");
			}
			return false;
		}
		return true;
	}

	public String getRegistrationId(Activity activity) {
		Log.d(TAG, "regid:" + regid);
		return regid;
	}

	/**
	 * Returns the manifest versionCode, or 0 if the app's own package cannot be found.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
		}
		return 0;
	}

	private SharedPreferences getGCMPreferences(Activity activity) {
		return activity.getSharedPreferences("googlePush",
				Context.MODE_PRIVATE);
	}

	private void registerInBackground(Activity activity, final String SENDER_ID) {
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(activity);
					}
					// Keep trying until an ID is obtained or stopGCM() is called
					while (!stopGCM) {
						if (regid.isEmpty()) {
							try {
								regid = gcm.register(SENDER_ID);
							} catch (IOException ex) {
								// a failed attempt is tried again after the pause below
								Log.d(TAG, "Error :" + ex.getMessage());
							}
							// Waits 500 ms after each attempt, so a failing registration is
							// retried about twice a second. An interrupt leaves the loop, and the
							// task returns an empty message.
							Thread.sleep(500);
							if (!regid.isEmpty()) {
								stopGCM = true;
							}
						}
					}

					// Also reached when stopGCM() ends the loop early, in which case the logged ID
					// may be empty.
					msg = "Device registered, registration ID = " + regid;
					Log.d(TAG, msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(Object msg) {
				super.onPostExecute(msg);
				// Runs on the main thread and logs the message returned by doInBackground.
				Log.d(TAG, msg.toString());
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute(null, null, null);
	}

	/**
	 * Saves the ID together with the current versionCode in the "googlePush" preferences. commit
	 * writes synchronously.
	 */
	private void storeRegistrationId(Activity activity, String regId) {
		final SharedPreferences prefs = getGCMPreferences(activity);
		int appVersion = getAppVersion(activity);
		Log.i(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}
}
