package com.tortetro;

import com.android.gl2jni.GL2JNIActivity;

/**
 * 启动 Activity（NxGameSystem.onRestartApp 按此类名重启游戏）
 */
public class MainActivity extends GL2JNIActivity
{
}
