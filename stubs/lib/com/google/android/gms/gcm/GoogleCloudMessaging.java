// Stand-in for Google Play services' GCM client (com.google.android.gms.gcm.GoogleCloudMessaging):
// only the members GoogleGCM and GCMIntentService call. No Google servers: the registration id is
// made from the sender id and the application package, and fails as the real one does when the
// device has no network.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleCloudMessaging {
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getApplicationContext());
	}

	/** The registration id for this application and sender. */
	public String register(String senderId) throws IOException {
		NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		String key = senderId + "/" + context.getPackageName();
		return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
	}

	/** The intent's "message_type" extra; a data message carries none. */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type == null ? MESSAGE_TYPE_MESSAGE : type;
	}
}
