/*
 * Helpers that copy assets or streams into files, manage directories and read text files line by
 * line; LibraryManager also copies a library through copy. The asset and list readers log I/O
 * failures and return false or an empty list rather than throwing.
 */
package com.soLibraryManager;

import android.content.Context;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 文件与目录操作
 */
public class FileUtils
{
	private static final Logger LOGGER = LoggerFactory.getLogger( FileUtils.class );

	/**
	 * 把 assets 里的文件写到 filePath（覆盖），需要时先建上级目录
	 *
	 * @return 成功返回 true
	 */
	public static boolean assetToFile( Context context, String assetName, String filePath )
	{
		try
		{
			File tFile = new File( filePath );
			// The result of mkdirs is not checked; a parent that can't be made surfaces as an
			// IOException when the file is opened. filePath must have a directory part.
			tFile.getParentFile().mkdirs();
			copy( context.getAssets().open( assetName ), tFile );
			return true;
		}
		catch ( IOException e )
		{
			LOGGER.error( e, "assetToFile failed", assetName );
			return false;
		}
	}

	/**
	 * 把流写到文件（覆盖），写完关闭流
	 */
	static void copy( InputStream in, File to ) throws IOException
	{
		OutputStream tOut = new FileOutputStream( to );
		try
		{
			byte[] tBuffer = new byte[8192];
			int tLen;
			while ( ( tLen = in.read( tBuffer ) ) > 0 )
			{
				tOut.write( tBuffer, 0, tLen );
			}
		}
		finally
		{
			in.close();
			tOut.close();
		}
	}

	public static boolean deleteFile( String path )
	{
		return new File( path ).delete();
	}

	public static boolean isFolderExist( String path )
	{
		return new File( path ).isDirectory();
	}

	/**
	 * 建目录（含上级目录）
	 *
	 * @return 目录已存在或创建成功返回 true
	 */
	public static boolean makeDirs( String path )
	{
		File tDir = new File( path );
		// isDirectory is checked first because mkdirs returns false when nothing was created,
		// which would make an existing directory count as a failure.
		return tDir.isDirectory() || tDir.mkdirs();
	}

	public static boolean makeFolders( String path )
	{
		return makeDirs( path );
	}

	/**
	 * 按行读文件，去掉首尾空白，跳过空行；读不到时返回空列表
	 */
	public static ArrayList< String > readFileToList( String filePath )
	{
		ArrayList< String > tList = new ArrayList< String >();
		try
		{
			BufferedReader tReader = new BufferedReader( new FileReader( filePath ) );
			try
			{
				String tLine;
				while ( ( tLine = tReader.readLine() ) != null )
				{
					tLine = tLine.trim();
					// After trimming, lines of only whitespace are empty too, so they are dropped.
					if ( !tLine.isEmpty() )
					{
						tList.add( tLine );
					}
				}
			}
			finally
			{
				tReader.close();
			}
		}
		catch ( IOException e )
		{
			// Lines read before the failure stay in the returned list.
			LOGGER.error( e, "readFileToList failed", filePath );
		}
		return tList;
	}
}
