/*
 * Application start-up that initialises PlatFromDefine, relaunches the launcher activity when a
 * tag file exists under the disk directory, deletes that file so the relaunch happens once, then
 * runs the base SnailApp start-up and registers the battery listener.
 */
package com.sdk;

import android.content.Intent;

import com.sdk.define.PlatFromDefine;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.SDCardScanner;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.SnailApp;

import java.io.File;

public class SnailApplication extends SnailApp
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SnailApplication.class);
    @Override
    public void onCreate()
    {
        LOGGER.debug("onCreate");
        // Init is called before the tag check, which reads the context and package name through
        // PlatFromDefine.
        PlatFromDefine.Init(getBaseContext());
        //存在so.tmp标记文件时重新启动app并删除标记文件
        String tTagPath = SDCardScanner.getDiskDir() + PlatFromDefine.ANDROID_SO_TAG_FILE;
        File tTagFile = new File(tTagPath);
        if (tTagFile.exists())
        {
            Intent tApp = PlatFromDefine.getContext().getPackageManager().getLaunchIntentForPackage(PlatFromDefine.getPackageName());
            tApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tApp);
            tTagFile.delete();

        }
        super.onCreate();
        DeviceInfo.regBattery();
    }
}
