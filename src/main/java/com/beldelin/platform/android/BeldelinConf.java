package com.beldelin.platform.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The SDK's settings, read from the asset beldelin_conf.json: top-level values (e.g. autoUpdate)
 * and the platform server's addresses under "urls".
 */
public class BeldelinConf {
    static String TAG = "BeldelinConf";
    static final String CONF_FILE = "beldelin_conf.json";
    private static BeldelinConf conf = new BeldelinConf(new JSONObject());

    private final JSONObject values;
    private final Urls urls;

    public static class Urls {
        private final JSONObject urls;

        Urls(JSONObject urls) {
            this.urls = urls;
        }

        /** Each address is "" when the conf has none. */
        public String getUpdateCheckUrl() {
            return urls.optString("updateCheckUrl", "");
        }

        public String getLoginUrl() {
            return urls.optString("loginUrl", "");
        }

        public String getOrderUrl() {
            return urls.optString("orderUrl", "");
        }

        public String getVerifyUrl() {
            return urls.optString("verifyUrl", "");
        }

        public String getRoleUrl() {
            return urls.optString("roleUrl", "");
        }
    }

    private BeldelinConf(JSONObject values) {
        this.values = values;
        JSONObject urls = values.optJSONObject("urls");
        this.urls = new Urls(urls == null ? new JSONObject() : urls);
    }

    /** Reads the conf asset; a missing or unreadable asset leaves the conf empty. */
    static void load(Context ctx) {
        try {
            conf = new BeldelinConf(BeldelinUtil.parseJson(BeldelinUtil.readText(ctx.getAssets().open(CONF_FILE))));
        } catch (IOException e) {
            BeldelinUtil.logd(TAG, "load:" + e.getMessage());
        } catch (JSONException e) {
            BeldelinUtil.logd(TAG, "load:" + e.getMessage());
        }
    }

    public static BeldelinConf getConf() {
        return conf;
    }

    public Urls getUrls() {
        return urls;
    }

    /** The value's text, "null" when the conf doesn't set it. */
    public static String getConfValue(String key) {
        return String.valueOf(conf.values.opt(key));
    }
}
