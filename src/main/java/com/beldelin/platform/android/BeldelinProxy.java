/*
 * Keeps the application context passed to init for the rest of the SDK, and reads the manifest
 * meta-data through it. getContext and getMetaData depend on init having run first, because until
 * then the context is null.
 */
package com.beldelin.platform.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Holds the application context the SDK was started with (Beldelin.init).
 */
public class BeldelinProxy {
    private static final BeldelinProxy instance = new BeldelinProxy();
    private Context context;

    private BeldelinProxy() {
    }

    public static BeldelinProxy getInstance() {
        return instance;
    }

    void init(Context context) {
        // The application context, not the activity, is kept, so this static instance doesn't hold
        // a finished activity.
        this.context = context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }

    /** The application's manifest meta-data; an empty Bundle when it has none. */
    public Bundle getMetaData() {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                return ai.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            BeldelinUtil.logd("BeldelinProxy", "getMetaData:" + e.getMessage());
        }
        return new Bundle();
    }
}
