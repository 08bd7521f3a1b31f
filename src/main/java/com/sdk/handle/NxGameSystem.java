/*
 * Implements IGameSystem, answering the native game's system requests through the activity held by
 * PlatFromDefine. on* methods act and, where data is needed, push a CVarList back through
 * NxJNIManager.CallCProject with an AndroidToCProject code, while invoke* methods return a
 * CVarList directly. The exit, finish and restart paths finish the activity and then kill the
 * process. Device values come from DeviceInfo, and log and dump uploads take their size limits and
 * servers from the shared LogConfig.
 */
package com.sdk.handle;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.android.gl2jni.GL2JNIActivity;
import com.sdk.PerforCollect;
import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.define.ShowUsercenterFormGame;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.NxJNIManager;
import com.sdk.modules.IGameSystem;
import com.sdk.utils.CVarList;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.MemoryWatcher;
import com.sdk.utils.SDCardScanner;
import com.sdk.utils.WebManager;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.statistic.update.CheckUpdateListener;
import com.snail.statistic.update.VersionUtil;
import com.snail.util.SnailUtil;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NxGameSystem implements IGameSystem
{
	private static final Logger LOGGER = LoggerFactory.getLogger(NxGameSystem.class);

	private NxJNIManager _jni = NxJNIManager.getInstance();

	@Override
	public void onCheckAppUpdate( String updateUrl )
	{
		// An empty URL sends the update callback at once; there is no return, so checkUpdate below
		// still runs with that URL.
		if ( updateUrl.equals( "" ) )
		{
			_jni.CallCProject( AndroidToCProject.PLATFORM_CALLBACK_CHECKAPPUPDATE, null );
		}
		VersionUtil.checkUpdate( PlatFromDefine.getmGameActivity(), updateUrl, new CheckUpdateListener()
		{
			@Override
			public void onCheckFinished()
			{
				_jni.CallCProject( AndroidToCProject.PLATFORM_CALLBACK_CHECKAPPUPDATE, null );

			}
		} );
	}

	@Override
	public void onExitApp( int type )
	{
		// Type 0 writes the marker file and ends the process; every other type goes to doExitGame.
		if ( type == 0 )
		{
			try
			{
				// Writes TAG to the so.tmp marker in the SDCardScanner disk directory; a write
				// failure is only printed, and shutdown continues either way.
				FileWriter tFW = new FileWriter( SDCardScanner.getDiskDir() + PlatFromDefine.ANDROID_SO_TAG_FILE );
				tFW.write( "TAG" );
				tFW.flush();
				tFW.close();
			}
			catch ( IOException e )
			{
				e.printStackTrace();
			}
			PlatFromDefine.getmGameActivity().finish();
			android.os.Process.killProcess( android.os.Process.myPid() );
		}
		else
		{
			doExitGame();
		}
	}

	/**
	 * Shows a confirm dialog, which the back key can't dismiss, only on the official channel, i.e.
	 * when getIsLoginByPlatForm is false; for platform channels nothing happens. Confirm finishes
	 * the activity without killing the process, and cancel just closes the dialog.
	 */
	private void doExitGame()
	{
		GL2JNIActivity tGameActivity = PlatFromDefine.getmGameActivity();
		if ( !PlatFromDefine.getIsLoginByPlatForm() )
		{
			AlertDialog.Builder builder = new AlertDialog.Builder( tGameActivity );
			builder.setMessage( "确定退出游戏" ).setCancelable( false ).setPositiveButton( "确定", new DialogInterface.OnClickListener()
			{
				public void onClick( DialogInterface dialog, int id )
				{
					PlatFromDefine.getmGameActivity().finish();
				}
			} ).setNegativeButton( "取消", new DialogInterface.OnClickListener()
			{
				public void onClick( DialogInterface dialog, int id )
				{
					dialog.cancel();
				}
			} );
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}

	@Override
	public void onFinishApp()
	{
		// Same shutdown as onExitApp type 0, without writing the marker file.
		PlatFromDefine.getmGameActivity().finish();
		android.os.Process.killProcess( android.os.Process.myPid() );
	}

	@Override
	public void onGameChangeSceneID( String sceneID )
	{
		SnailUtil.setSceneID( sceneID );
	}

	@Override
	public void onSetBrightness( float value )
	{
		// Only an exact 1.0 restores the value from DeviceInfo.getScreenBrightness; any other
		// value, such as 0.99, writes a fixed 10.
		if ( value == 1.0 )
		{
			Settings.System.putInt( PlatFromDefine.getmGameActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, DeviceInfo.getScreenBrightness() );
		}
		else
		{
			Settings.System.putInt( PlatFromDefine.getmGameActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10 );
		}
	}

	@Override
	public void onRequestDeviceInfo()
	{
		// Entries go in a fixed order: five strings, the network type ordinal, four longs for RAM
		// and internal storage, the MAC address, then the CPU core count; reordering changes what
		// each position holds in the callback.
		CVarList res = new CVarList();
		res.addString( DeviceInfo.getDeviceVersion() );
		res.addString( DeviceInfo.getDeviceType() );
		res.addString( DeviceInfo.getVersion() );
		res.addString( DeviceInfo.PhoneNumber() );
		res.addString( DeviceInfo.getIME() );
		res.addInt( DeviceInfo.getNetWorkType( PlatFromDefine.getmGameActivity() ).ordinal() );
		res.addLong( DeviceInfo.getRAMTotalMemoryInfo() );
		res.addLong( DeviceInfo.getRAMAvailMemory( PlatFromDefine.getmGameActivity() ) );
		res.addLong( DeviceInfo.getTotalInternalStorgeSize( 0 ) );
		res.addLong( DeviceInfo.getAvailableInternalStorgeSize( 0 ) );
		res.addString( DeviceInfo.getMacAddr() );
		res.addInt( DeviceInfo.getCPUCores() );
		_jni.CallCProject( AndroidToCProject.PLATFORM_CALLBACK_DEVICE_INFO, res );
	}

	@Override
	public void onUploadFile( String filePath, int maxFileSizeKB, String webServiceURL, String httpUploadURL,
			String extendParems )
	{
		// Only filePath and extendParems are used; the size limit, server and file come from
		// LogConfig, and the first argument is the string "0".
		PerforCollect.uploadPackageSysLog( "0", PlatFromDefine.getLogConfig().getMaxFileSize(), filePath,
				PlatFromDefine.getLogConfig().getGameLogServer(), extendParems, PlatFromDefine.getLogConfig().getGameLogFile() );
	}

	@Override
	public CVarList invokeCheckRunningIllegalApp()
	{
		// Layout is a count followed by that many names: running process names, then process names
		// of up to 100 running services. Duplicates are kept, so 3 processes plus 2 services give
		// 5 and five names. On an exception a 0 is appended and the error is logged.
		CVarList res = new CVarList();
		try
		{
			List< String > packageList = new ArrayList< String >();
			ActivityManager activityManager = (ActivityManager) PlatFromDefine.getmGameActivity().getSystemService(
					Context.ACTIVITY_SERVICE );
			List< ActivityManager.RunningAppProcessInfo > runningProcesses = activityManager.getRunningAppProcesses();
			if ( runningProcesses != null )
			{
				for ( int i = 0; i < runningProcesses.size(); i++ )
				{
					String processName = runningProcesses.get( i ).processName;
					packageList.add( processName );
				}
			}
			List< ActivityManager.RunningServiceInfo > runningServices = activityManager.getRunningServices( 100 );
			if ( runningServices != null )
			{
				for ( int i = 0; i < runningServices.size(); i++ )
				{
					String process = runningServices.get( i ).process;
					packageList.add( process );
				}
			}
			res.addInt( packageList.size() );
			for ( String string : packageList )
			{
				res.addString( string );
			}
		}
		catch ( Exception e )
		{
			res.addInt( 0 );
			LOGGER.error(e, "invokeCheckRunningIllegalApp 获取验证进程失败");
		}
		return res;
	}

	@Override
	public void invokeStartMemortCheck()
	{
		MemoryWatcher.StartMemoryWatcher();
	}

	@Override
	public CVarList invokeRequestAppVersion()
	{
		CVarList res = new CVarList();
		res.addString( DeviceInfo.getVersion() );
		return res;
	}

	@Override
	public CVarList invokeRequestBattery()
	{
		CVarList res = new CVarList();
		res.addFloat( DeviceInfo.getBattery() );
		return res;
	}

	@Override
	public CVarList invokeRequestAppDataPath()
	{
		CVarList res = new CVarList();
		res.addString( GL2JNIActivity.getSetUpPath() );
		return res;
	}

	@Override
	public void invokeUploadDumpLogFile( String filePath, String logID )
	{
		try
		{
			// Upload failures are logged, not rethrown, so the native caller sees no error.
			PerforCollect.uploadGoogleDumpLog( PlatFromDefine.getLogConfig().getMaxFileSize(), filePath, PlatFromDefine.getLogConfig()
					.getGoogleDumpLog(), logID );
		}
		catch ( Exception e )
		{
			LOGGER.error(e, "invokeUploadDumpLogFile 上传崩溃时的游戏日志失败");
		}
	}

	@Override
	public CVarList invokeGameUserCentenrIsEnabled()
	{
		CVarList res = new CVarList();

		// Requires getMeta to return a value; "true" yields the SHOW ordinal, anything else the
		// HIDE ordinal.
		res.addInt( PlatFromDefine.getMeta( MetaDefine.IS_SHOW_USERCENTER_FORM_GAME ).equals( "true" ) ? ShowUsercenterFormGame.USER_CENTER_BTN_SHOW
				.ordinal()
				: ShowUsercenterFormGame.USER_CENTER_BTN_HIDE.ordinal() );

		return res;
	}

	@Override
	public void onGameBulletinBoard( String url )
	{
	}

	@Override
	public void onShowHtmlPanel( String url, double align, float heightRate, float aspect )
	{
		// align is truncated to int, so 1.7 becomes 1.
		WebManager.showWebPage( PlatFromDefine.getmGameActivity(), url, (int) align, 0, 0, heightRate, aspect );
	}

	@Override
	public void onGooglePushRequest()
	{
		CVarList res = new CVarList();
		res.addString( DeviceInfo.getMacAddr() );
		_jni.CallCProject( AndroidToCProject.PLATFORM_CALLBACK_GOOGle_PUSH, res );
	}

	@Override
	public void onRestartApp()
	{
		// An alarm starts the named activity of this package about 100 ms later; the activity then
		// finishes and the process is killed, so the alarm launches a fresh process.
		Intent intent = new Intent();
		intent.setClassName( PlatFromDefine.getmGameActivity().getPackageName(), "com.tortetro.MainActivity" );
		PendingIntent restartIntent = PendingIntent.getActivity( PlatFromDefine.getmGameActivity().getApplicationContext(), -1, intent,
				Intent.FLAG_ACTIVITY_NEW_TASK );
		AlarmManager mgr = (AlarmManager) PlatFromDefine.getmGameActivity().getSystemService( Context.ALARM_SERVICE );
		mgr.set( AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent );
		PlatFromDefine.getmGameActivity().finish();
		android.os.Process.killProcess( android.os.Process.myPid() );
	}

	@Override
	public void onOpenURL( String url )
	{
		SnailAbroadSDKMain.getInstance().callOpenUrl( PlatFromDefine.getmGameActivity(), url );
	}

}
