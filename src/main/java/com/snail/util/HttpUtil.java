package com.snail.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's HTTP calls (plain HttpURLConnection): form posts and GETs whose answers are JSON with
 * a "retcode" (0 is success), the network-state report and the file upload.
 */
public class HttpUtil {
	private static final String TAG = "SnailSDK";
	private static final int TIMEOUT = 15000;

	public interface HttpCallbackListener {
		void onSuccess(String response);

		void onFailure(String message, Throwable e);
	}

	public interface HttpUpLoadListener {
		void onSuccess(String response);

		void onFailure(String response);
	}

	/**
	 * Reports the device's network state on a background thread. The server answers an id for
	 * the report, which goes to onSuccess; a refusal or an I/O error goes to onFailure.
	 */
	public static void upUpdateNetWorkState(final Context ctx, final String url, final String gameId,
			final String channel, final String version, final String type, final String params,
			final HttpCallbackListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> form = new LinkedHashMap<String, String>();
				form.put("gameId", gameId);
				form.put("channel", channel);
				form.put("version", version);
				form.put("type", type);
				form.put("params", params);
				form.put("netType", String.valueOf(SnailUtil.getNetWorkType(ctx)));
				try {
					String response = postForm(url, form);
					JSONObject answer = new JSONObject(response);
					if (answer.optInt("retcode", -1) == 0) {
						listener.onSuccess(answer.optString("id"));
					} else {
						listener.onFailure(response, null);
					}
				} catch (Exception e) {
					listener.onFailure(String.valueOf(e.getMessage()), e);
				}
			}
		}).start();
	}

	/**
	 * Posts the file's bytes to url (query id, name, max) on the calling thread, so callers run it
	 * on their own thread. maxSize is in KB (LogConfig.getMaxFileSize); with maxSize above 0, a
	 * larger file is refused without being sent.
	 */
	public static void sendFileToServer(String path, String id, int maxSize, String url,
			HttpUpLoadListener listener) {
		File file = new File(path);
		if (!file.isFile()) {
			listener.onFailure("no file " + path);
			return;
		}
		if (maxSize > 0 && file.length() > maxSize * 1024L) {
			listener.onFailure("file " + path + " is " + file.length() + " bytes, over " + maxSize + " KB");
			return;
		}
		try {
			String target = url + (url.contains("?") ? "&" : "?") + "id=" + URLEncoder.encode(id, "UTF-8")
					+ "&name=" + URLEncoder.encode(file.getName(), "UTF-8") + "&max=" + maxSize;
			String response = request("POST", target, "application/octet-stream", readFile(file));
			if (new JSONObject(response).optInt("retcode", -1) == 0) {
				listener.onSuccess(response);
			} else {
				listener.onFailure(response);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "upload of " + path + " failed: " + e);
			listener.onFailure(String.valueOf(e.getMessage()));
		}
	}

	/** Posts the form (UTF-8, urlencoded; a null value is sent empty) and returns the answer. */
	public static String postForm(String url, Map<String, String> form) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : form.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
			if (entry.getValue() != null) {
				body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}
		LogUtil.d(TAG, "POST " + url + " " + body);
		return request("POST", url, "application/x-www-form-urlencoded; charset=UTF-8",
				body.toString().getBytes("UTF-8"));
	}

	public static String get(String url) throws IOException {
		LogUtil.d(TAG, "GET " + url);
		return request("GET", url, null, null);
	}

	private static String request(String method, String url, String contentType, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(method);
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			InputStream in = conn.getInputStream();
			try {
				return new String(readAll(in), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, len);
		}
		return bytes.toByteArray();
	}
}
