/*
 * Runs UI work on the main thread through runOnMain: at once when the caller is already on it,
 * otherwise posted. The shared progressDialog field is only read and written inside those
 * main-thread tasks.
 */
package com.beldelin.platform.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The SDK's progress dialog (one at a time) and short messages. Callable from any thread: the
 * work is done on the main thread.
 */
public class BeldelinToastUtil {
    private static ProgressDialog progressDialog;

    static void runOnMain(Runnable task) {
        // On the main thread the task runs before this method returns; from any other thread it is
        // queued and runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void showProgressDialog(final Activity activity, final String title, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    // The earlier dialog is dismissed first, so at most one is showing.
                    progressDialog.dismiss();
                }
                // The dialog is indeterminate and can't be cancelled by the user; only
                // hideProgressDialog closes it.
                progressDialog = ProgressDialog.show(activity, title, msg, true, false);
            }
        });
    }

    public static void hideProgressDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // The field is cleared, so a second hide does nothing.
                    progressDialog = null;
                }
            }
        });
    }

    public static void showMessage(final Activity activity, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showMessage(final Activity activity, final int resId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // This overload takes a string resource id instead of text.
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
