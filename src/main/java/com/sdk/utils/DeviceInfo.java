/*
 * Gathers device facts for the game: memory and storage sizes, identifiers, network type, CPU
 * cores, screen size and brightness, and battery level. It also provides a helper that hides the
 * navigation bar. Most methods delegate to helper utilities or Android services and reach the
 * activity through PlatFromDefine.getmGameActivity(), so they need that activity to be set. Two
 * values are cached in static fields instead of being read on each call. battery stays 0 until
 * setBattery is called, and the brightness stays 0 until setScreenBrightness has read it.
 */
package com.sdk.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sdk.define.DeviceNetworkType;
import com.sdk.define.PlatFromDefine;
import com.sdk.receiver.BatteryBroReceiver;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.SnailApp;
import com.snail.util.PhoneUtil;
import com.snail.util.SnailUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 手机信息
 */
public class DeviceInfo {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceInfo.class);

    // 电池电量
    private static float battery = 0;

    // 当前屏幕亮度
    private static int currScreenBrightness = 0;

    // 空置屏幕亮度
    public static final int spareScreeenBrightness = 10;


    // ##################################手机RAM容量相关##################################
    public static ActivityManager getActivityManager() {
        // Takes the context from the game activity, so this throws NullPointerException if the
        // activity has not been set yet.
        Context ctx = PlatFromDefine.getmGameActivity();
        return (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 获取RAM最大容量
     * @return
     */
    public static long getRAMTotalMemoryInfo() {
        // Parses only the first line of /proc/meminfo, which holds the total. For "MemTotal:
        // 3891284 kB", splitting on ":" and trimming gives "3891284 kB", splitting on a space
        // gives "3891284", and multiplying by 1024 yields bytes. Returns 0 if the file cannot be
        // read.
        String path = "/proc/meminfo";
        long total = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String memInfo = bufferedReader.readLine();// 只读第一行
            String[] arraySpit = memInfo.split(":");

            String totalText = arraySpit[1].trim();// 去掉首尾空格
            arraySpit = totalText.split(" ");

            String totalKb = arraySpit[0];
            bufferedReader.close();
            total = Long.valueOf(totalKb) * 1024; // 单位转为bytes
        } catch (IOException e) {
        }
        return total;
    }

    /**
     * 获得RAM剩余容量
     *
     * @param context
     * @return
     */
    public static long getRAMAvailMemory(Context context) {// 获取android当前可用内存大小
        // availMem is reported by the system in bytes.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    // ##################################手机ROM容量相关##################################

    /**
     * 获取ROM总容量
     *
     * @param type
     * @return
     */
    public static long getTotalInternalStorgeSize(int type) {
        // The helper's value is multiplied by 1024 twice, so it is treated as megabytes and the
        // result is in bytes; the same holds for the available size below.
        return Long.valueOf(SnailUtil.getAllMemorySize(type)) * 1024 * 1024;// 单位转为bytes
    }

    /**
     * 获取ROM剩余容量
     *
     * @param type
     * @return
     */
    public static long getAvailableInternalStorgeSize(int type) {
        return Long.valueOf(SnailUtil.getAvailableMemorySize(type)) * 1024 * 1024;// 单位转为bytes
    }

    /**
     * 判断sd卡是否存在或者挂载
     *
     * @return
     */
    public static boolean externalMemoryAvailable() {
        // True only for the MEDIA_MOUNTED state; a read-only mount reports a different state and
        // gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // ##################################手机ROM容量相关##################################

    // ##################################用户终端信息相关##################################

    /**
     * 格式化容量大小
     *
     * @param size
     * @return
     */
    public static String formatSize(long size) {
        // Takes bytes and divides by 1024 while the value stays at or above 1024, up to GB. 1536
        // gives "1.50KB", 3221225472 gives "3.00GB", and anything under 1024 gives the bare
        // number, such as "512.00", with no unit.
        String suffix = "";
        float fSize = 0F;

        if (size >= 1024) {
            suffix = "KB";
            fSize = size / 1024F;
            if (fSize >= 1024) {
                suffix = "MB";
                fSize /= 1024F;
                if (fSize >= 1024F) {
                    suffix = "GB";
                    fSize /= 1024.0F;
                }
            }
        }

        // "#0.00" always prints two decimals and at least one integer digit, rounding with
        // DecimalFormat's default half-even mode.
        DecimalFormat formatter = new DecimalFormat("#0.00");
        formatter.setGroupingSize(3);
        StringBuilder resultBuffer = new StringBuilder(formatter.format(fSize));
        if (suffix != null && suffix != "") {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }

    /**
     * 格式化容量大小
     *
     * @param size
     * @return
     */
    public static String formatMSize(long size) {
        // Same scheme one step higher, with the input treated as kilobytes: 2048 gives "2.00MB",
        // 1048576 gives "1.00GB", and values under 1024 get no unit.
        String suffix = "";
        float fSize = size;
        if (fSize >= 1024) {
            suffix = "MB";
            fSize /= 1024F;
            if (fSize >= 1024F) {
                suffix = "GB";
                fSize /= 1024.0F;
            }
        }

        DecimalFormat formatter = new DecimalFormat("#0.00");
        formatter.setGroupingSize(3);
        StringBuilder resultBuffer = new StringBuilder(formatter.format(fSize));
        if (suffix != null && suffix != "") {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }

    /**
     * 获得系统IMEI号
     *
     * @return
     */
    public static String getIME() {
        return SnailUtil.getIMEICode();
    }

    /**
     * 获得app版本号
     *
     * @return
     */
    public static String getVersion() {
        return SnailUtil.getAppVersion();
    }

    /**
     * 获取电话号码
     *
     * @return 电话号码
     */
    public static String PhoneNumber() {
        return SnailUtil.getPhoneNumber();
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    public static DeviceNetworkType getNetWorkType(Context ctx) {
        // Helper code 0 maps to GPRS, 1 to Wifi and any other value to none; the helper is called
        // up to twice, once for each comparison.
        return SnailUtil.getNetWorkType(ctx) == 0 ? DeviceNetworkType.DeviceNetworkGPRS
                : SnailUtil.getNetWorkType(ctx) == 1 ? DeviceNetworkType.DeviceNetworkWifi
                : DeviceNetworkType.DeviceNetworkNone;
    }

    /**
     * 获得设备类型、厂商信息
     *
     * @return
     */
    public static String getDeviceType() {
        return PhoneUtil.getDeviceType();
    }

    /**
     * 获得设备系统信息
     *
     * @return
     */
    public static String getDeviceVersion() {
        return PhoneUtil.getDeviceVersion();
    }

    /**
     * 获得设备分辨率
     *
     * @param width
     * @param height
     * @return
     */
    public static String getDeviceResolution(int width, int height) {
        // Formats as "width*height", e.g. 1920 and 1080 give "1920*1080".
        StringBuffer buffer = new StringBuffer();
        buffer.append(width);
        buffer.append("*");
        buffer.append(height);
        return buffer.toString();
    }

    /**
     * 获得app包名
     *
     * @return
     */
    public static String getPackageName() {
        return SnailUtil.getAppPackage();
    }

    /**
     * 获得宿主流量提供商
     *
     * @return
     */
    public static String getProviderName() {
        return SnailUtil.getProviderName();
    }

    /**
     * 获取Mac地址
     *
     * @return
     */
    public static String getMacAddr() {
        return SnailUtil.getMacAddress();
    }

    // ##################################用户终端信息相关##################################

    /**
     * 注册电池状态监听器
     */
    public static void regBattery() {
        // Each call registers another receiver for the battery-changed broadcast on the
        // application context.
        SnailApp.getContext().registerReceiver(new BatteryBroReceiver(),
                new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    /**
     * Stores the level that getBattery later returns; this class never computes the level itself.
     */
    public static void setBattery(float battery) {
        DeviceInfo.battery = battery;
    }

    /**
     * 获得电池电量
     *
     * @return
     */
    public static float getBattery() {
        return battery;
    }

    /**
     * 获得cpu核心数
     *
     * @return
     */
    public static int getCPUCores() {
        return SnailUtil.getNumCores();
    }

    /**
     * 隐藏底部导航条
     */
    @SuppressLint("InlinedApi")
    public static void hideNavbar() {
        View decorView = PlatFromDefine.getmGameActivity().getWindow().getDecorView();
        // Lays the content out behind the system bars and hides both the status bar and the
        // navigation bar; IMMERSIVE_STICKY lets them reappear briefly on a swipe and then hide
        // again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // The flags are applied only from API 19 (KITKAT) on; on older versions the method does
        // nothing.
        if (getSystemVersion() >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 获取系统SDK
     *
     * @return
     */
    public static int getSystemVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 查看当前屏幕亮度并保存
     *
     * @return 返回当前屏幕亮度
     */
    public static int setScreenBrightness() {
        // Only reads the current system brightness and caches it for getScreenBrightness; if the
        // setting is missing, the previously cached value is kept and returned.
        ContentResolver contentResolver = PlatFromDefine.getmGameActivity().getContentResolver();
        try {
            // 保存当前亮度
            currScreenBrightness = android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LOGGER.debug(e, "setScreenBrightness error.");
        }
        return currScreenBrightness;
    }

    /**
     * 获取屏幕亮度
     *
     * @return
     */
    public static int getScreenBrightness() {
        return currScreenBrightness;
    }

    /**
     * 获得当前屏幕的宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        Display display = getDisplay();
        return display != null ? display.getWidth() : 0;
    }

    /**
     * 获得当前屏幕的高度
     *
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight() {
        Display display = getDisplay();
        return display != null ? display.getHeight() : 0;
    }

    /**
     * 获取当前显示器样式
     *
     * @return
     */
    @SuppressWarnings("deprecation")
    private static Display getDisplay() {
        // Returns null when the game activity is not set, which the width and height getters turn
        // into 0.
        Display display = null;
        if (PlatFromDefine.getmGameActivity() != null) {
            WindowManager wm = PlatFromDefine.getmGameActivity().getWindowManager();
            display = wm.getDefaultDisplay();
        }
        return display;
    }

}
