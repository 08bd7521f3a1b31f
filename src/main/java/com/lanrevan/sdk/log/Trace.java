/*
 * Static logging front end that sends every message under one fixed tag, either to a pluggable
 * CustomLogger or, when none is set, to android.util.Log. Each level has its own public allow
 * flag, all false at start. Nothing is logged until on() copies Client.IS_DEBUG into every flag or
 * a caller sets a flag directly, and off() clears them all. Helpers also read stack frames and
 * format a caller location string.
 */
package com.lanrevan.sdk.log;

import android.text.TextUtils;
import android.util.Log;

import com.lanrevan.pay.Client;

/**
 * SDK 日志输出
 */
public class Trace {
    private static final String logTag = "LanreVan";
    /**
     * When non-null, it replaces android.util.Log for every level; it is checked on each call, so
     * it can be swapped at runtime.
     */
    public static CustomLogger customLogger;
    /**
     * Written only by on() and off(); the log methods check the per-level allow flags instead.
     */
    private static boolean debugEnabled = false;
    /**
     * Prepended with a colon to locations built by formatStackLocation; empty means no prefix.
     */
    public static String customTagPrefix = "";
    public static boolean allowD = false;
    public static boolean allowE = false;
    public static boolean allowI = false;
    public static boolean allowV = false;
    public static boolean allowW = false;
    public static boolean allowWtf = false;

    /**
     * Receives the same tag and arguments the matching Log method would; throwable-only calls
     * arrive through the two-argument w and wtf forms.
     */
    public interface CustomLogger {
        void d(String tag, String str);

        void d(String tag, String str, Throwable th);

        void e(String tag, String str);

        void e(String tag, String str, Throwable th);

        void i(String tag, String str);

        void i(String tag, String str, Throwable th);

        void v(String tag, String str);

        void v(String tag, String str, Throwable th);

        void w(String tag, String str);

        void w(String tag, String str, Throwable th);

        void w(String tag, Throwable th);

        void wtf(String tag, String str);

        void wtf(String tag, String str, Throwable th);

        void wtf(String tag, Throwable th);
    }

    private static String formatStackLocation(StackTraceElement caller) {
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        // For an unqualified name lastIndexOf gives -1, so adding 1 keeps the whole name.
        className = className.substring(className.lastIndexOf(".") + 1);
        String stackLocation = String.format("%s.%s(L:%d)", className, methodName, lineNumber);
        if (TextUtils.isEmpty(customTagPrefix)) {
            return stackLocation;
        }
        return customTagPrefix + ":" + stackLocation;
    }

    public static void off() {
        debugEnabled = false;
        allowD = debugEnabled;
        allowE = debugEnabled;
        allowI = debugEnabled;
        allowV = debugEnabled;
        allowW = debugEnabled;
        allowWtf = debugEnabled;
    }

    public static void on() {
        // Levels are enabled only when Client.IS_DEBUG is true; otherwise on() leaves every level
        // off.
        debugEnabled = Client.IS_DEBUG;
        allowD = debugEnabled;
        allowE = debugEnabled;
        allowI = debugEnabled;
        allowV = debugEnabled;
        allowW = debugEnabled;
        allowWtf = debugEnabled;
    }

    /**
     * Throwable-only overloads are gated by the same flag as their string counterparts.
     */
    public static void w(Throwable thr) {
        if (allowW) {
            if (customLogger != null) {
                customLogger.w(logTag, thr);
            } else {
                Log.w(logTag, thr);
            }
        }
    }

    public static void wtf(Throwable thr) {
        if (allowWtf) {
            if (customLogger != null) {
                customLogger.wtf(logTag, thr);
            } else {
                Log.wtf(logTag, thr);
            }
        }
    }

    public static StackTraceElement getCallerStackTraceElement() {
        // Fixed index into the current thread's trace. The frame it picks depends on how many
        // runtime frames sit above this method, so each extra wrapper shifts the result by one.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static StackTraceElement getCurrentStackTraceElement() {
        // Same scheme as getCallerStackTraceElement, one frame shallower.
        return Thread.currentThread().getStackTrace()[3];
    }

    /**
     * A disabled level costs only a flag read here, though the caller has already built the
     * message string.
     */
    public static void e(String msg) {
        if (allowE) {
            if (customLogger != null) {
                customLogger.e(logTag, msg);
            } else {
                Log.e(logTag, msg);
            }
        }
    }

    public static void v(String msg) {
        if (allowV) {
            if (customLogger != null) {
                customLogger.v(logTag, msg);
            } else {
                Log.v(logTag, msg);
            }
        }
    }

    public static void d(String msg) {
        if (allowD) {
            if (customLogger != null) {
                customLogger.d(logTag, msg);
            } else {
                Log.d(logTag, msg);
            }
        }
    }

    public static void i(String msg) {
        if (allowI) {
            if (customLogger != null) {
                customLogger.i(logTag, msg);
            } else {
                Log.i(logTag, msg);
            }
        }
    }

    public static void w(String msg) {
        if (allowW) {
            if (customLogger != null) {
                customLogger.w(logTag, msg);
            } else {
                Log.w(logTag, msg);
            }
        }
    }

    public static void wtf(String msg) {
        if (allowWtf) {
            if (customLogger != null) {
                customLogger.wtf(logTag, msg);
            } else {
                Log.wtf(logTag, msg);
            }
        }
    }

    /**
     * Overloads with a throwable pass it on, so the backend logs its stack trace after the
     * message.
     */
    public static void e(String msg, Throwable thr) {
        if (allowE) {
            if (customLogger != null) {
                customLogger.e(logTag, msg, thr);
            } else {
                Log.e(logTag, msg, thr);
            }
        }
    }

    public static void d(String msg, Throwable thr) {
        if (allowD) {
            if (customLogger != null) {
                customLogger.d(logTag, msg, thr);
            } else {
                Log.d(logTag, msg, thr);
            }
        }
    }

    public static void i(String msg, Throwable thr) {
        if (allowI) {
            if (customLogger != null) {
                customLogger.i(logTag, msg, thr);
            } else {
                Log.i(logTag, msg, thr);
            }
        }
    }

    public static void v(String msg, Throwable thr) {
        if (allowV) {
            if (customLogger != null) {
                customLogger.v(logTag, msg, thr);
            } else {
                Log.v(logTag, msg, thr);
            }
        }
    }

    public static void w(String msg, Throwable thr) {
        if (allowW) {
            if (customLogger != null) {
                customLogger.w(logTag, msg, thr);
            } else {
                Log.w(logTag, msg, thr);
            }
        }
    }

    public static void wtf(String msg, Throwable thr) {
        if (allowWtf) {
            if (customLogger != null) {
                customLogger.wtf(logTag, msg, thr);
            } else {
                Log.wtf(logTag, msg, thr);
            }
        }
    }
}
