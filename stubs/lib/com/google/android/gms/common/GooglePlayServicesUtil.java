// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesUtil: the members
// GoogleGCM calls. Play services count as present on the device.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** No error can be fixed by the user here. */
	public static boolean isUserRecoverableError(int errorCode) {
		return false;
	}
}
