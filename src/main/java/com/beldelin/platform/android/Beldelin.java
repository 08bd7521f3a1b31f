package com.beldelin.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.snail.util.SnailUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The platform SDK: start (conf, auto update), guest login, orders and the end of a purchase,
 * role info, APK download. Requests go to the addresses of BeldelinConf off the main thread;
 * every listener is called on the main thread.
 */
public class Beldelin {
    static String TAG = "Beldelin";

    /** downloadApk's states: the APK is saved and its installer opened (info: the file). */
    public static final int DOWNLOAD_FINISHED = 1;
    /** The APK can't be downloaded or installed here; the caller can send the user to the url. */
    public static final int DOWNLOAD_FAILED = -101;

    public static interface DownloadListener {
        public void onChangeStat(int stat, String info);
    }

    public static interface GetOrderListener {
        public void onComplete(int resultCode, String msg, BeldelinDataEntity beldelinDataEntity);
    }

    public static interface LoginListener {
        /** On success the entity's data holds uid and token. */
        public void onComplete(int resultCode, String msg, BeldelinDataEntity beldelinDataEntity);
    }

    /** How a purchase ended: resultCode 0 with the verified purchase, else the code and message of purchaseClose. */
    public static interface PayCallback {
        public void onComplete(int resultCode, String msg, Bundle purchase);
    }

    static interface PlatformAnswer {
        void onAnswer(int retcode, String retmsg, String data);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static volatile String uid = "";
    private static volatile String orderUid = "";
    private static volatile String partenersOrderId = "";
    private static List<String> payOrderExt = new ArrayList<String>();
    private static PayCallback payCallback;

    /** Starts the SDK with the game's activity: reads the conf, then the auto update check. */
    public static void init(Activity activity) {
        BeldelinProxy.getInstance().init(activity);
        BeldelinConf.load(activity);
        BeldelinUpdater.getInstance().autoUpdate(activity);
    }

    static String getUid() {
        return uid;
    }

    static String getOrderUid() {
        return orderUid;
    }

    /**
     * Posts form to url off the main thread; answer gets, on the main thread, the platform's
     * retcode, retmsg and the text of its data object ("" when none), or -1 and the error when the
     * request fails.
     */
    static void postForm(final String url, final Map<String, String> form, final PlatformAnswer answer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int retcode;
                String retmsg;
                String data = "";
                try {
                    JSONObject obj = BeldelinUtil.parseJson(BeldelinUtil.openUrl(url, "POST", form, ""));
                    retcode = obj.getInt("retcode");
                    retmsg = obj.optString("retmsg");
                    JSONObject dataObj = obj.optJSONObject("data");
                    if (dataObj != null) {
                        data = dataObj.toString();
                    }
                } catch (Exception e) {
                    BeldelinUtil.logd(TAG, url + ":onException:" + e.getMessage());
                    retcode = -1;
                    retmsg = String.valueOf(e.getMessage());
                }
                final int code = retcode;
                final String msg = retmsg;
                final String text = data;
                BeldelinToastUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(code, msg, text);
                    }
                });
            }
        });
    }

    /** Guest login with this device's id; on success the platform's uid is kept for orders. */
    public static void login(String serverId, final LoginListener listener) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("deviceId", SnailUtil.getUUID());
        form.put("serverId", serverId);
        postForm(BeldelinConf.getConf().getUrls().getLoginUrl(), form, new PlatformAnswer() {
            @Override
            public void onAnswer(int retcode, String retmsg, String data) {
                if (retcode == 0) {
                    try {
                        uid = BeldelinUtil.parseJson(data).getString("uid");
                    } catch (JSONException e) {
                        retcode = -1;
                        retmsg = e.getMessage();
                    }
                }
                listener.onComplete(retcode, retmsg, new BeldelinDataEntity(retcode, retmsg, data, null));
            }
        });
    }

    /** Forgets the logged-in account. */
    public static void logout() {
        uid = "";
    }

    /** Posts the logged-in account's role info to the platform. */
    public static void submitRoleInfo(Map<String, String> role) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("uid", uid);
        form.putAll(role);
        postForm(BeldelinConf.getConf().getUrls().getRoleUrl(), form, new PlatformAnswer() {
            @Override
            public void onAnswer(int retcode, String retmsg, String data) {
                BeldelinUtil.logd(TAG, "submitRoleInfo:" + retcode + "|" + retmsg);
            }
        });
    }

    /**
     * Extra values for the next orders, each written as the inside of a JSON pair without its
     * outer quotes: goodsId":"g1 for "goodsId":"g1".
     */
    public static void setPayOrderExt(List<String> ext) {
        payOrderExt = new ArrayList<String>(ext);
    }

    /**
     * Asks the platform for an order for this channel, with the uid and every pay-order extra as
     * form values. On success the entity's data holds order_id.
     */
    public static void getOrder(String channel, final GetOrderListener listener) {
        final Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("channel", channel);
        form.put("uid", uid);
        StringBuilder ext = new StringBuilder("{");
        for (String entry : payOrderExt) {
            ext.append(ext.length() > 1 ? "," : "").append('"').append(entry).append('"');
        }
        try {
            JSONObject extObj = BeldelinUtil.parseJson(ext.append('}').toString());
            Iterator<String> keys = extObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                form.put(key, extObj.getString(key));
            }
        } catch (final JSONException e) {
            BeldelinToastUtil.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(-1, e.getMessage(), new BeldelinDataEntity(-1, e.getMessage(), "", null));
                }
            });
            return;
        }
        final String buyer = uid;
        postForm(BeldelinConf.getConf().getUrls().getOrderUrl(), form, new PlatformAnswer() {
            @Override
            public void onAnswer(int retcode, String retmsg, String data) {
                if (retcode == 0) {
                    orderUid = buyer;
                    try {
                        partenersOrderId = BeldelinUtil.parseJson(data).getString("order_id");
                    } catch (JSONException e) {
                        partenersOrderId = "";
                    }
                }
                listener.onComplete(retcode, retmsg, new BeldelinDataEntity(retcode, retmsg, data, null));
            }
        });
    }

    /** The order id handed to the pay partner: the last order's id. */
    public static String getPartenersOrderId() {
        return partenersOrderId;
    }

    /** The callback that the next end of a purchase (purchaseSuccess / purchaseClose) goes to. */
    public static void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    /** Ends the purchase as paid and verified. */
    public static void purchaseSuccess(Bundle purchase) {
        endPurchase(0, "", purchase);
    }

    /** Ends the purchase unpaid or failed. */
    public static void purchaseClose(int resultCode, String msg) {
        endPurchase(resultCode, msg, null);
    }

    private static void endPurchase(int resultCode, String msg, Bundle purchase) {
        PayCallback callback = payCallback;
        payCallback = null;
        BeldelinUtil.logd(TAG, "purchase end:" + resultCode + "|" + msg);
        if (callback != null) {
            callback.onComplete(resultCode, msg, purchase);
        }
    }

    /**
     * Downloads the APK of this version into the app's external files folder, then opens the
     * installer. Unless background, a progress dialog shows meanwhile. The listener (main thread)
     * gets DOWNLOAD_FINISHED, or DOWNLOAD_FAILED when there is no external storage, the download
     * fails or the installer can't be opened.
     */
    public static void downloadApk(final Activity activity, final String version, final String url,
                                   final boolean background, final DownloadListener listener) {
        final File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            listener.onChangeStat(DOWNLOAD_FAILED, "no external storage");
            return;
        }
        if (!background) {
            BeldelinToastUtil.showProgressDialog(activity, "", BeldelinLang.getInstance().loading());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final File apk = new File(dir, activity.getPackageName() + "_" + version + ".apk");
                String error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException("HTTP " + conn.getResponseCode());
                        }
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(apk);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    apk.delete();
                    error = e.getMessage();
                }
                final String failure = error;
                BeldelinToastUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!background) {
                            BeldelinToastUtil.hideProgressDialog();
                        }
                        if (failure != null) {
                            listener.onChangeStat(DOWNLOAD_FAILED, failure);
                            return;
                        }
                        try {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(install);
                        } catch (RuntimeException e) {
                            listener.onChangeStat(DOWNLOAD_FAILED, e.getMessage());
                            return;
                        }
                        listener.onChangeStat(DOWNLOAD_FINISHED, apk.getPath());
                    }
                });
            }
        });
    }
}
