package com.beldelin.platform.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class BeldelinUtil {
    private static final int TIMEOUT = 15 * 1000;

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * One HTTP request, made on the calling thread. params are form values: added to the query for
     * GET, sent as an application/x-www-form-urlencoded body otherwise (body is sent instead when
     * there are none). Returns the answer's text; throws when the request fails or the answer is
     * not HTTP 200.
     */
    public static String openUrl(String url, String method, Map<String, String> params, String body) throws IOException {
        String form = encodeForm(params);
        if ("GET".equals(method) && form.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            if (!"GET".equals(method)) {
                byte[] out = (form.length() > 0 ? form : body == null ? "" : body).getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(out.length);
                OutputStream os = conn.getOutputStream();
                try {
                    os.write(out);
                } finally {
                    os.close();
                }
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + url);
            }
            return readText(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /** The stream's text (UTF-8), read to its end; the stream is closed. */
    static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            return text.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static String encodeForm(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return form.toString();
    }

    public static JSONObject parseJson(String text) throws JSONException {
        return new JSONObject(text);
    }

    /** The app's versionName, "" when the package can't be read. */
    public static String getApplicationVersion(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logd("BeldelinUtil", "getApplicationVersion:" + e.getMessage());
            return "";
        }
    }

    /** The id of the app's string resource of that name, 0 when there is none. */
    public static int getStringResIDByName(String name) {
        Context ctx = BeldelinProxy.getInstance().getContext();
        return ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
    }
}
