/*
 * Implements ICollect by forwarding the game's analytics calls to DataCollect, the crash catcher
 * (CatcherInfo and SnailUtil) and the abroad SDK singleton. onInitExceptionCatcher fills
 * CatcherInfo from manifest meta-data and the shared LogConfig before starting the catcher, while
 * onCollectInit adds account and role name to that same singleton. Integer type codes pick the
 * action in the two dispatch methods, and codes with no case are ignored.
 */
package com.sdk.handle;

import com.sdk.collect.DataCollect;
import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.modules.ICollect;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.util.CatcherInfo;
import com.snail.util.SnailUtil;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;

public class NxCollectHandler implements ICollect
{
	private static final Logger LOGGER = LoggerFactory.getLogger(NxCollectHandler.class);

	@Override
	public void onUploadTraceLogCallback( int fun )
	{
		SnailUtil.setUploadTraceLogCallback( fun );
	}

	@Override
	public void onCollectInit( String servrId, String serverip, String strAccount, String roleName, int roleLevel,
			int width, int height, String serverName, String roleId, int vipLevel, int battleAbility )
	{
		// These go onto the same CatcherInfo singleton that onInitExceptionCatcher hands to the
		// catcher.
		CatcherInfo.getInstance().setRoleName( roleName );
		CatcherInfo.getInstance().setAccount( strAccount );
		DataCollect.dataCollectionInit( servrId, serverip, strAccount, roleName,
				DeviceInfo.getDeviceResolution( width, height ) );
		DataCollect.collectStart();

		SnailAbroadSDKMain.getInstance().callSubmitLoginInfo( PlatFromDefine.getmGameActivity(), roleId, roleName,
				roleLevel, battleAbility, vipLevel );
	}

	@Override
	public void onInitExceptionCatcher()
	{
		// The channel name falls back to official inside getMeta, but the channel ID stays null if
		// absent.
		String tChannelName = PlatFromDefine.getMeta( MetaDefine.SNAIL_CHANNEL_NAME );
		final String tChannelID = PlatFromDefine.getMeta( MetaDefine.SNAIL_CHANNEL_ID );
		CatcherInfo catcherInfo = CatcherInfo.getInstance();
		catcherInfo.setErrorUrl( PlatFromDefine.getLogConfig().getAndroidNativeDumpServer() );
		catcherInfo.setUploadFileUrl( PlatFromDefine.getLogConfig().getAndroidNativeDumpFile() );
		catcherInfo.setNativeErrorUrl( PlatFromDefine.getLogConfig().getGoogleDumpFile() );
		catcherInfo.setChannelName( tChannelName );
		catcherInfo.setChannelID( tChannelID );
		// The game id is fixed here instead of being read from SNAIL_GAME_ID meta-data.
		String tGameId = "59";
		catcherInfo.setGameId( tGameId );
		SnailUtil.initExceptionCatcher( PlatFromDefine.getmGameActivity(), catcherInfo, false );
	}

	@Override
	public void onGameCollect( int type, long timeValue, String info, int customType )
	{
		// Codes: 0 login, 1 logout, 2 create role, 3 offline, 4 resource load, 5 custom event, 6
		// login again, 7 activation; other values do nothing. Casting timeValue to int keeps the
		// low 32 bits, so 2^32 + 5 arrives as 5.
		switch ( type )
		{
			case 0:
			{
				DataCollect.collectLogin( true, (int) timeValue );
				break;
			}
			case 1:
			{
				DataCollect.collectLogout( (int) timeValue );
				break;
			}
			case 2:
			{
				DataCollect.collectCreateRole( (int) timeValue );
				break;
			}
			case 3:
			{
				DataCollect.collectOffLine( (int) timeValue );
				break;
			}
			case 4:
			{
				DataCollect.collectLoadResource( true );
				break;
			}
			case 5:
			{
				DataCollect.collectCustomEvent( customType, (int) timeValue, info );
				break;
			}
			case 6:
			{
				DataCollect.collectLoginAgain( true );
				break;
			}
			case 7:
			{
				DataCollect.collectActivation(  );
				break;
			}
		}
	}

	@Override
	public void onGameRoleCollect( int type, int value, String servrId, String servrName, String strAccount,
			String roleId, String roleName )
	{
		// Only type 0 is handled; value goes to callRoleLevelUp, and the server, account and role
		// arguments are unused.
		switch ( type )
		{
			case 0:
			{
				SnailAbroadSDKMain.getInstance().callRoleLevelUp( PlatFromDefine.getmGameActivity(), value );
				break;
			}
		}
	}

	@Override
	public void onCustomADCollect( int type, String gameAccount )
	{
		DataCollect.AdEvent( type, gameAccount );
	}

	@Override
	public void onResumeADCollect( String gameAccount, int width, int height )
	{
		DataCollect.AdResume( gameAccount, DeviceInfo.getDeviceResolution( width, height ) );
	}

	@Override
	public void onPauseADCollect( String gameAccount, int width, int height )
	{
		DataCollect.AdPause( gameAccount, DeviceInfo.getDeviceResolution( width, height ) );
	}
}
