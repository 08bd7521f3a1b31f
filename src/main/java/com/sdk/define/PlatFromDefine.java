/*
 * Holds process-wide static state: the base Context set by Init, the GL2JNIActivity set by
 * setmGameActivity, one shared LogConfig and two flags. Most lookups go through one of those two
 * references, so Init and setmGameActivity must run before getMeta, getVersionCode, getObbPath or
 * getLanguage give useful results. getMeta reads the app's manifest meta-data and turns each key's
 * stored type into a String. getIsLoginByPlatForm and the expansion-file path both build on these
 * lookups.
 */
package com.sdk.define;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.gl2jni.GL2JNIActivity;
import com.google.android.vending.expansion.downloader.Helpers;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

public class PlatFromDefine
{
	public static final String ANDROID_SO_TAG_FILE = "so.tmp";
	
	private static final Logger			LOGGER					= LoggerFactory.getLogger(PlatFromDefine.class);

	private static Context				_gameBaseContext		= null;

	/**
	 * Read by the handlers in com.sdk.handle and by the version, expansion-file and language
	 * lookups here.
	 */
	private static GL2JNIActivity		_gameActivity			= null;

	private static String				_packageName			= null;

	private static LogConfig			_logConfig				= new LogConfig();
	
	private static boolean _platformIsdebug = true;
	
	private static boolean _suBaoSDKIsOpend = false;

	/***
	 * 平台的初始化
	 * 
	 * @param context
	 */
	public static void Init( Context context )
	{
		_gameBaseContext = context;
	}

	public static Context getContext()
	{
		return _gameBaseContext;
	}

	public static GL2JNIActivity getmGameActivity()
	{
		return _gameActivity;
	}

	public static void setmGameActivity( GL2JNIActivity mGameActivity )
	{
		PlatFromDefine._gameActivity = mGameActivity;
	}

	public static String getPackageName()
	{
		ApplicationInfo appinfo = getContext().getApplicationInfo();
		return appinfo.packageName;
	}

	/**
	 * True for any channel name except official. A missing or empty name already becomes official
	 * inside getMeta, so the null check covers a failed lookup. Example: "abc" gives true, an
	 * absent name gives false.
	 */
	public static boolean getIsLoginByPlatForm()
	{
		String tChannelName = getMeta( MetaDefine.SNAIL_CHANNEL_NAME );
		return ! ( tChannelName == null || tChannelName.isEmpty() || tChannelName.equals( "official" ) );
	}

	public String get_packageName()
	{
		return _packageName;
	}

	/**
	 * Gives 0 when no activity is set or the package is not found, so getObbPath never sees an
	 * exception from here.
	 */
	public static int getVersionCode()
	{
		int versionCode = 0;
		try
		{
			if ( _gameActivity != null )
			{
				PackageInfo packageInfo = _gameActivity.getPackageManager().getPackageInfo( getPackageName(), 0 );
				versionCode = packageInfo.versionCode;
			}
		}
		catch ( PackageManager.NameNotFoundException e1 )
		{
		}
		return versionCode;
	}

	public static LogConfig getLogConfig()
	{
		return _logConfig;
	}
	
	public static boolean getPlatformIsdebug()
	{
		return _platformIsdebug;
	}
	
	public static void setPlatformIsdebug( boolean isdebug )
	{
		_platformIsdebug = isdebug;
	}
	
	public static boolean is_suBaoSDKIsOpend()
	{
		return _suBaoSDKIsOpend;
	}

	public static void set_suBaoSDKIsOpend( boolean _suBaoSDKIsOpend )
	{
		PlatFromDefine._suBaoSDKIsOpend = _suBaoSDKIsOpend;
	}

	public static String getMeta( MetaDefine id )
	{
		String tRet = null;
		try
		{
			Context context = getContext();
			if ( context != null )
			{
				PackageManager pm = context.getPackageManager();
				ApplicationInfo ai = pm.getApplicationInfo( context.getPackageName(), PackageManager.GET_META_DATA );
				if ( ai != null && ai.metaData != null )
				{
					// A value stored as an Integer is converted with toString, so 7 becomes "7";
					// any other type leaves the result null.
					if ( id == MetaDefine.SNAIL_GAME_ID || id == MetaDefine.SNAIL_CHANNEL_ID || id == MetaDefine.media_id )
					{
						Object object = ai.metaData.get( id.name() );
						if ( object instanceof String )
						{
							tRet = (String) object;
						}
						else if ( object instanceof Integer )
						{
							tRet = object.toString();
						}
					}
					else if ( id == MetaDefine.IS_SHOW_USERCENTER_FORM_GAME )
					{
						// getBoolean gives false for a missing key, so once meta-data exists this
						// branch yields "true" or "false", never null.
						tRet = String.valueOf( ai.metaData.getBoolean( id.name() ) );
					}
					else
					{
						tRet = ai.metaData.getString( id.name() );
					}
				}
			}

			// Also runs when there was no context or meta-data, so the channel name defaults to
			// official; only a thrown lookup skips it.
			if ( id == MetaDefine.SNAIL_CHANNEL_NAME && ( tRet == null || tRet.isEmpty() ) )
			{
				tRet = "official";
			}
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			LOGGER.error( e, "getMeta error." );
		}
		return tRet;
	}

	/***
	 * 是否存在obb扩展文件
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isSupportObb( Context context )
	{
		// False unless the manifest sets isSupportObb true; a null context, a missing key or any
		// exception also give false.
		boolean isSupportObb = false;
		try
		{
			if ( context != null )
			{
				PackageManager pm = context.getPackageManager();
				ApplicationInfo ai = pm.getApplicationInfo( context.getPackageName(), PackageManager.GET_META_DATA );
				if ( ai != null && ai.metaData != null )
				{
					isSupportObb = ai.metaData.getBoolean( "isSupportObb" );
				}
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}

		return isSupportObb;
	}

	/***
	 * 获得Obb文件的保存路径
	 * 
	 * @return
	 */
	public static String getObbPath()
	{
		// Empty unless expansion files are enabled; otherwise the main expansion file name for the
		// current version code is resolved to a save path with the base context.
		String obbPath = "";
		if ( isSupportObb( _gameActivity ) )
		{
			String obbName = Helpers.getExpansionAPKFileName( _gameActivity, true, getVersionCode() );
			obbPath = Helpers.generateSaveFileName( _gameBaseContext, obbName );
		}
		return obbPath;
	}
	
	/**
	 * Index 2 gives indonesian; any index outside 0 to 4, or no saved value, gives english.
	 */
	public static String getLanguage()
	{
		SharedPreferences saveini = _gameActivity.getSharedPreferences( "language" , Context.MODE_PRIVATE);
		int languageIndex = saveini.getInt("languageIndex", 0);
		String language = "english";
		switch ( languageIndex )
		{
			case 0:	language = "english";	break;
			case 1:	language = "thai";		break;
			case 2:	language = "indonesian";break;
			case 3:	language = "vietnam";	break;
			case 4: language = "chineses";	break;
			default:language = "english";
		}
		LOGGER.debug("language:", language);
		return language;
	}
}
