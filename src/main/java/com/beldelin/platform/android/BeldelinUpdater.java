/*
 * Checks a remote endpoint for a newer app version and, when one exists, shows a non-cancelable
 * dialog that offers to update, cancel or exit. One shared instance holds the app id, a weak
 * activity reference, the retry count and the dialog flag. autoUpdate or checkForUpdate must run
 * first, because checkUpdate and callback dereference the activity reference and language they
 * set. checkUpdate fetches on a pooled worker thread and retries after a five-second pause. After
 * three failures it reads the last good response cached in SharedPreferences instead.
 * handleResponse parses the reply, caches it, compares versions and reports through callback on
 * the UI thread.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.beldelin.platform.widget.BeldelinDialog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinUpdater {
    /**
     * Eager singleton whose fields are shared by automatic and manual checks and are read from
     * worker threads as well as the UI thread.
     */
    private static final  BeldelinUpdater instance = new BeldelinUpdater();
    static String TAG = "BeldelinUpdateUtil";
    private String mAppId;
    private ExecutorService executor;
    /**
     * Counts consecutive network failures in the current check; once it reaches 3, checkUpdate
     * switches from the network to the cached response.
     */
    private int retryCount = 0;
    BeldelinLang lang;
    /**
     * Weak so a finished activity is not kept alive; each use checks get() and skips the work when
     * it returns null.
     */
    WeakReference<Activity> activityRef;
    private Callback completionCallback;
    /**
     * Set before the update dialog is posted and cleared when it is dismissed; while true,
     * checkUpdate does nothing and no second dialog is queued.
     */
    private volatile boolean dialogShown = false;

    public static interface Callback {
        public void onComplete(int retcode, String msg);
    }

    private BeldelinUpdater() {
    }

    static BeldelinUpdater getInstance() {
        return instance;
    }

    /**
     * Retcodes used in this file are 0 for no update or link opened, 1 for user cancel, 2 for
     * errors, and -3 or -4 for a declined or failed forced update before exit. Nothing is reported
     * when the activity is gone or no callback is registered.
     */
    final void callback(int retcode, String msg) {
        if(activityRef.get() != null) {
            if (this.completionCallback != null) {
                activityRef.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BeldelinToastUtil.hideProgressDialog();
                        BeldelinUpdater.this.completionCallback.onComplete(retcode, msg);
                    }
                });
            }
        }
    }

    /**
     * Config "null" or "false" disables the check, "true" uses the package name as the app id, and
     * any other value is the app id itself. For example, "true" in package com.x.app gives mAppId
     * "com.x.app".
     */
    final void autoUpdate(Activity activity) {
        String beldelinAU = BeldelinConf.getConfValue("autoUpdate");
        if (!"null".equals(beldelinAU) &&
                !"false".equals(beldelinAU)) {
            if ("true".equals(beldelinAU)) {
                beldelinAU = activity.getPackageName();
            }
            BeldelinUtil.logd(TAG, "autoUpdate:" + beldelinAU);
            this.mAppId = beldelinAU;
            this.retryCount = 0;
            this.dialogShown = false;
            lang = BeldelinLang.getInstance();
            activityRef = new WeakReference<>(activity);
            checkUpdate();
        }
    }

    /**
     * Reuses the mAppId left by autoUpdate; with no app id it reports 0 at once. No progress
     * dialog is shown while the update dialog is already open.
     */
    final void checkForUpdate(Activity activity, Callback callback) {
        this.completionCallback = callback;
        this.retryCount = 0;
        lang = BeldelinLang.getInstance();
        activityRef = new WeakReference<>(activity);
        if (TextUtils.isEmpty(this.mAppId)) {
            BeldelinUpdater.this.callback(0, "Don't need update.");
        } else {
            if (!this.dialogShown) {
                BeldelinToastUtil.showProgressDialog(activity, "", lang.loading());
            }
            BeldelinUpdater.this.checkUpdate();
        }
    }

    /**
     * Compares dot-separated numeric parts left to right, treating missing parts as 0. For
     * example, "1.10" vs "1.9" gives 10 > 9, so true; "2.0" vs "2" ends equal, so false. A part
     * that fails to parse stops the loop and returns false.
     */
    private static boolean isNewerVersion(String serverVersion, String localVersion) {
        if ((serverVersion == null) || ("".equals(serverVersion)))
            return false;
        String[] original = localVersion.split("\\.");
        String[] newversion = serverVersion.split("\\.");
        int len = original.length > newversion.length ?
                original.length : newversion.length;
        for (int i = 0; i < len; i++) {
            try {
                int vi = i >= original.length ? 0 :
                        Integer.parseInt(original[i]);
                int si = i >= newversion.length ? 0 :
                        Integer.parseInt(newversion[i]);
                if (si > vi) return true;
                if (si < vi) return false;
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }

    private void checkUpdate() {
        if (activityRef.get() != null && !dialogShown) {
            // 如果连续3次更新请求失败，则尝试取本地缓存
            if (this.retryCount >= 3) {
                try {
                    SharedPreferences share = activityRef.get().getSharedPreferences(BeldelinUpdater.TAG, activityRef.get().MODE_PRIVATE);
                    // Reads the reply that handleResponse stores under key "resp" after each
                    // retcode-0 response; this fallback runs on whichever thread made the fourth
                    // call.
                    String ret = share.getString("resp", "");
                    handleResponse(ret);
                } catch (JSONException e) {
                    BeldelinUtil.logd(BeldelinUpdater.TAG, ":onException:" + e.getMessage());
                    BeldelinUpdater.this.callback(2, e.getMessage());
                }
            } else {
                // Created lazily once and reused by every later check on this singleton.
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With an empty check URL the task ends without calling back.
                            if (!"".equals(BeldelinConf.getConf().getUrls().getUpdateCheckUrl())) {
                                String url = BeldelinConf.getConf().getUrls().getUpdateCheckUrl();
                                url += "?appid=" + mAppId;
                                String ret = BeldelinUtil.openUrl(url, "GET", null, "");
                                handleResponse(ret);
                            }
                        } catch (Exception e) {
                            // Network, JSON and handleResponse failures all land here. Each one
                            // sleeps 5 s on the worker thread, increments the count and calls
                            // checkUpdate again. Example: three failures raise the count 0 to 1 to
                            // 2 to 3, and the next checkUpdate reads the cache.
                            BeldelinUtil.logd(BeldelinUpdater.TAG, ":onException:" + e.getMessage());
                            if (retryCount < 3) {
                                try {
                                    Thread.sleep(5 * 1000);
                                } catch (InterruptedException ie) {
                                }
                                retryCount++;
                                checkUpdate();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Synchronized on the singleton, so replies handled from different threads run one at a time.
     * A reply needs retcode and retmsg; on 0 it also needs a data object with all five fields. A
     * missing key throws JSONException, which the network path retries and the cache path reports
     * as code 2.
     */
    private synchronized void handleResponse(String ret) throws JSONException {
        if (activityRef.get() == null) return;
        JSONObject obj = BeldelinUtil.parseJson(ret);
        int retcode = obj.getInt("retcode");
        String retmsg = obj.getString("retmsg");
        if (retcode == 0) {
            obj = obj.getJSONObject("data");
            final String lastVersion = obj.getString("last_version");
            final boolean forceUpdate = obj.getBoolean("force_update");
            final int updateType = obj.getInt("update_type");
            final String updateUrl = obj.getString("update_url");
            final String updateNotice = obj.getString("update_notice");
            // 将最近一次更新信息缓存到本地，防止网络出错时可以取本地缓存
            activityRef.get().getSharedPreferences(TAG, activityRef.get().MODE_PRIVATE)
                    .edit().putString("resp", ret).commit();
            // Only a strictly newer server version opens the dialog; an equal or older one reports
            // 0.
            if (isNewerVersion(lastVersion, BeldelinUtil.getApplicationVersion(activityRef.get()))) {
                BeldelinToastUtil.hideProgressDialog();
                if (activityRef.get() != null && !dialogShown) {
                    // Set on the calling thread before posting, so a later response handled before
                    // the UI thread runs cannot queue another dialog.
                    dialogShown = true;
                    activityRef.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BeldelinDialog dialog = new BeldelinDialog(activityRef.get());
                            dialog.setTitle(lang.updateTitle());
                            dialog.setMessage(updateNotice);
                            dialog.setCancelable(false);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialogShown = false;
                                }
                            });
                            // For a forced update, this button reports -3 and ends the process;
                            // otherwise it reports 1.
                            dialog.setNegativeButton(forceUpdate ? lang.exitApp() : lang.cancel(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (forceUpdate) {
                                                BeldelinUpdater.this.callback(-3, lang.updateCancelled());
                                                System.exit(0);
                                            } else {
                                                BeldelinUpdater.this.callback(1, lang.updateCancelled());
                                            }
                                        }
                                    });
                            dialog.setPositiveButton(lang.update(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Type 1 downloads the APK in-app, and any other type
                                            // opens update_url in an external viewer. On
                                            // DOWNLOAD_FAILED the URL is also opened as a
                                            // fallback, and any negative status reports a failure
                                            // that exits when forced.
                                            if (updateType == 1) {
                                                Beldelin.downloadApk(activityRef.get(), lastVersion, updateUrl, false,
                                                        new Beldelin.DownloadListener() {
                                                            @Override
                                                            public void onChangeStat(int stat, String info) {
                                                                BeldelinUtil.logd(TAG, "downloadApk onChangeStat:" + stat + "|" + info);
                                                                if (stat == Beldelin.DOWNLOAD_FAILED) {
                                                                    if (activityRef.get() != null) {
                                                                        Uri uri = Uri.parse(updateUrl);
                                                                        Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                                        activityRef.get().startActivity(updateIntent);
                                                                    }
                                                                }
                                                                if (stat < 0) {
                                                                    if (forceUpdate) {
                                                                        BeldelinUpdater.this.callback(-4, lang.downloadFailed());
                                                                        System.exit(0);
                                                                    } else {
                                                                        BeldelinUpdater.this.callback(2, lang.downloadFailed());
                                                                    }
                                                                }
                                                            }
                                                        });
                                            } else {
                                                if (activityRef.get() != null) {
                                                    Uri uri = Uri.parse(updateUrl);
                                                    Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                    activityRef.get().startActivity(updateIntent);
                                                }
                                                // Reports 0 right after launching the link; a forced
                                                // update then ends the process.
                                                BeldelinUpdater.this.callback(0, "");
                                                if (forceUpdate) {
                                                    System.exit(0);
                                                }
                                            }
                                        }
                                    });
                            dialog.show();
                        }
                    });
                }
            } else {
                BeldelinUpdater.this.callback(0, "Don't need update");
            }
        } else {
            // A non-zero server retcode is passed on as code 2 with the server's message, and that
            // reply is not cached.
            BeldelinUpdater.this.callback(2, retmsg);
        }
    }
}
