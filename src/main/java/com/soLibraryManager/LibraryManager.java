package com.soLibraryManager;

import android.content.Context;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 加载 so 库：SD卡上有更新的 so 时先拷贝到应用私有目录 getDir("libs") 再加载（SD卡上的文件不能直接加载），
 * 私有目录里已有拷贝时加载拷贝，否则加载 APK 自带的库
 */
public class LibraryManager
{
	private static final Logger LOGGER = LoggerFactory.getLogger( LibraryManager.class );

	/**
	 * @param sdPath  SD卡上 so 的完整路径
	 * @param apkName so 的文件名，如 libapp.so
	 * @param libName 库名，如 app
	 */
	public static void loadFromSdCard( Context ctx, String sdPath, String apkName, String libName )
	{
		File tSdSo = new File( sdPath );
		File tLocalSo = new File( ctx.getDir( "libs", Context.MODE_PRIVATE ), apkName );
		try
		{
			if ( tSdSo.exists() )
			{
				if ( !tLocalSo.exists() || tSdSo.lastModified() > tLocalSo.lastModified() )
				{
					FileUtils.copy( new FileInputStream( tSdSo ), tLocalSo );
				}
				System.load( tLocalSo.getAbsolutePath() );
				return;
			}
			if ( tLocalSo.exists() )
			{
				System.load( tLocalSo.getAbsolutePath() );
				return;
			}
		}
		catch ( IOException e )
		{
			LOGGER.error( e, "copy so failed", sdPath );
		}
		System.loadLibrary( libName );
	}
}
