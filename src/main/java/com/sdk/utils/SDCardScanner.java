/*
 * Gives the app's external files directory and the free space on that disk.
 */
package com.sdk.utils;

import android.os.StatFs;

import com.sdk.define.PlatFromDefine;

/**
 * 游戏主目录：外部存储上本应用的文件目录（SnailApp 更新后拷贝资源的同一目录）
 */
public class SDCardScanner
{
	/**
	 * 游戏主目录，以"/"结尾；PlatFromDefine.Init 之后才可用
	 */
	public static String getDiskDir()
	{
		return PlatFromDefine.getContext().getExternalFilesDir( null ).getPath() + "/";
	}

	/**
	 * 游戏主目录所在磁盘的剩余空间，单位 MB
	 */
	public static String getAllMemorySize()
	{
		StatFs tStat = new StatFs( getDiskDir() );
		// Integer division floors: 1,572,864 free bytes give "1".
		return String.valueOf( tStat.getAvailableBytes() / ( 1024 * 1024 ) );
	}
}
