/*
 * Holds the crash-dump and game-log upload settings as plain strings that start empty, plus a size
 * limit that nothing here can change. The setters store exactly what they are given, null
 * included, with no checks.
 */
package com.sdk.define;

/**
 * 日志与崩溃上传地址（启动时从 config.ini 读入）及上传文件的大小上限
 */
public class LogConfig
{
	// 上传文件大小上限，单位 KB
	private int		_maxFileSize				= 1024;

	/**
	 * Empty until a setter runs; the getters hand back the value unchanged.
	 */
	private String	_androidNativeDumpFile		= "";

	private String	_androidNativeDumpServer	= "";

	private String	_gameLogFile				= "";

	private String	_gameLogServer				= "";

	private String	_googleDumpFile				= "";

	private String	_googleDumpLog				= "";

	/**
	 * Always 1024 here, that is 1 MB, since no setter exists.
	 */
	public int getMaxFileSize()
	{
		return _maxFileSize;
	}

	public String getAndroidNativeDumpFile()
	{
		return _androidNativeDumpFile;
	}

	public void setAndroidNativeDumpFile( String url )
	{
		_androidNativeDumpFile = url;
	}

	public String getAndroidNativeDumpServer()
	{
		return _androidNativeDumpServer;
	}

	public void setAndroidNativeDumpServer( String url )
	{
		_androidNativeDumpServer = url;
	}

	public String getGameLogFile()
	{
		return _gameLogFile;
	}

	public void setGameLogFile( String url )
	{
		_gameLogFile = url;
	}

	public String getGameLogServer()
	{
		return _gameLogServer;
	}

	public void setGameLogServer( String url )
	{
		_gameLogServer = url;
	}

	public String getGoogleDumpFile()
	{
		return _googleDumpFile;
	}

	public void setGoogleDumpFile( String url )
	{
		_googleDumpFile = url;
	}

	public String getGoogleDumpLog()
	{
		return _googleDumpLog;
	}

	public void setGoogleDumpLog( String url )
	{
		_googleDumpLog = url;
	}
}
