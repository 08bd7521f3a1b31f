/*
 * Single entry point for the game. Each lifecycle event or game action is logged and passed on to
 * NxBeldelinHandler, NxMarketHandler, GoogleGCM or both handlers. Create, start, pause, resume and
 * destroy call NxBeldelinHandler first; stop calls NxMarketHandler first. Login, payment, account
 * and achievement calls reach only NxBeldelinHandler; role creation and level-ups reach only
 * NxMarketHandler. callCreateOrderNo, callLoginSuccess, callLoginFail, callroleVipLevelUp and
 * ActivityOnBackPressed only log.
 */
package com.tortetro.joinutil.abroad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tortetro.anysdk.third.NxBeldelinHandler;
import com.tortetro.anysdk.third.NxMarketHandler;
import com.tortetro.anysdk.third.gcm.GoogleGCM;
import com.tortetro.anysdk.utils.log.Logger;
import com.tortetro.anysdk.utils.log.LoggerFactory;

@SuppressWarnings("unused")
public class SnailAbroadSDKMain
{

	/**
	 * Returns the single instance that the JVM creates when the holder class loads.
	 */
	public static SnailAbroadSDKMain getInstance()
	{
		return SnailAbroadSDKdMainSelf.INSTANCE;
	}

	private static final Logger _LOGGER = LoggerFactory.getLogger(SnailAbroadSDKMain.class);

	/**
	 * isDebug has no effect here; the listener is handed only to NxBeldelinHandler.
	 */
	public void ActivityOnCreate(Activity activity, boolean isDebug, SnailAbroadSDKListener listener)
	{
		_LOGGER.debug("ActivityOnCreate");
		
		// NxBeldelinHandler is set up before the marketing trackers start.
		NxBeldelinHandler.getInstance().onCreate(activity, listener);
		NxMarketHandler.getInstance().onCreate(activity);
	}

	public void ActivityOnStart(Activity activity)
	{
		_LOGGER.debug("ActivityOnStart");
		
		NxBeldelinHandler.getInstance().onStart(activity);
		NxMarketHandler.getInstance().onStart(activity);
	}

	public void ActivityOnStop(Activity activity)
	{
		_LOGGER.debug("ActivityOnStop");
		
		// Stop runs in the reverse order of start: the marketing handler first, then
		// NxBeldelinHandler.
		NxMarketHandler.getInstance().onStop(activity);
		NxBeldelinHandler.getInstance().onStop(activity);
	}

	public void ActivityOnRestart(Activity activity)
	{
		_LOGGER.debug("ActivityonRestart");
		
		// Only NxBeldelinHandler receives restart; NxMarketHandler has no restart hook.
		NxBeldelinHandler.getInstance().onRestart(activity);
	}

	public void ActivityOnPause(Activity activity)
	{
		_LOGGER.debug("ActivityOnPause");

		NxBeldelinHandler.getInstance().onPause(activity);
		NxMarketHandler.getInstance().onPause(activity);
	}

	public void ActivityOnResume(Activity activity)
	{
		_LOGGER.debug("ActivityOnResume");
		
		NxBeldelinHandler.getInstance().onResume(activity);
		NxMarketHandler.getInstance().onResume(activity);
	}

	public void ActivityOnDestroy(Activity activity)
	{
		_LOGGER.debug("ActivityOnDestroy");
		
		NxBeldelinHandler.getInstance().onDestroy(activity);
		NxMarketHandler.getInstance().onDestroy(activity);
	}

	public void callOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		_LOGGER.debug("callOnActivityResult");
		
		// Only NxBeldelinHandler receives activity results.
		NxBeldelinHandler.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void callOnNewIntent(Activity activity, Intent intent)
	{
		_LOGGER.debug("callOnNewIntent");
		
		NxBeldelinHandler.getInstance().onNewIntent(activity, intent);
	}

	public void setLanguange(Activity activity, int languageIndex)
	{
		// Logs "init" but only passes the language index to NxBeldelinHandler.
		_LOGGER.debug("init");
		
		NxBeldelinHandler.getInstance().setLanguange(activity, languageIndex);	
	}

	public void setListener(SnailAbroadSDKListener listener)
	{
		NxBeldelinHandler.getInstance().setListener(listener);
	}

	public void callLogin(Activity activity, String serverId)
	{
		_LOGGER.debug("callLogin");
		
		NxBeldelinHandler.getInstance().login(activity, serverId);
	}
	
	public void callCreateRole(Activity activity, String roleName)
	{
		_LOGGER.debug("callCreateRole");
		// Role creation reaches only the marketing handler, which sends an AppsFlyer event.
		NxMarketHandler.getInstance().createRole(activity, roleName);
	}

	public void callSwitchAccount(Activity activity, String serverId)
	{
		_LOGGER.debug("callSwitchAccount");
		// The logger joins its arguments, so this logs
		// "[...SnailAbroadSDKMain]serverId,<serverId>".
		_LOGGER.debug("serverId", serverId);

		NxBeldelinHandler.getInstance().switchAccount(activity, serverId);
	}

	/**
	 * Only logs its arguments. No order is created here and no listener callback is fired.
	 */
	public void callCreateOrderNo(Activity activity, String serverId,
			String accountID, String productId, String extra)
	{
		_LOGGER.debug("callCreateOrderNo:===========");
		_LOGGER.debug("serverId", serverId);
		_LOGGER.debug("accountID", accountID);
		_LOGGER.debug("productId", productId);
		_LOGGER.debug("extra", extra);
		_LOGGER.debug("=============callCreateOrderNo end");		
	}

	/**
	 * price is only logged; NxBeldelinHandler receives just serial and productId.
	 */
	public void callPay(Activity activity, 
			String serial, String productId, String price)
	{
		_LOGGER.debug("callPay:===========");
		_LOGGER.debug("serial", serial);
		_LOGGER.debug("productId", productId);
		_LOGGER.debug("price", price);		
		_LOGGER.debug("=============callPay end");
		
		NxBeldelinHandler.getInstance().payGoogle(activity, serial, productId);
	}
	
	public void callThirdPay(Activity activity, String serial)
	{
		_LOGGER.debug("callThirdPay:===========");
		_LOGGER.debug("serial", serial);		
		_LOGGER.debug("=============callThirdPay end");
		
		NxBeldelinHandler.getInstance().payThird(activity, serial);
	}

	/**
	 * Only logs.
	 */
	public void callLoginSuccess(Activity activity)
	{
		_LOGGER.debug("callLaunchSuccess");
	}

	/**
	 * Only logs; extern is not used.
	 */
	public void callLoginFail(Activity activity, String extern)
	{
		_LOGGER.debug("callLaunchFail");
	}

	public void callSubmitLoginInfo(Activity activity, String roleId,
			String roleName, int roleLevel, int battleAbility, int vipLevel)
	{
		_LOGGER.debug("callSubmitLogin:===========");
		_LOGGER.debug("roleId", roleId);
		_LOGGER.debug("roleName", roleName);
		// The int arguments become text through the logger's string concatenation.
		_LOGGER.debug("roleLevel", roleLevel);
		_LOGGER.debug("battleAbility", battleAbility);
		_LOGGER.debug("vipLevel", vipLevel);
		_LOGGER.debug("=============callSubmitLogin end");
		
		NxBeldelinHandler.getInstance().submitLoginInfo(activity, roleId, roleName, roleLevel, battleAbility, vipLevel);
	}
    
	public void callRoleLevelUp(Activity activity, int nRoleLevel)
	{
		_LOGGER.debug("callRoleLevelUp:===========");
		_LOGGER.debug("roleLevel", nRoleLevel);
		_LOGGER.debug("=============callRoleLevelUp end");
		
		// The marketing handler sends an event only for levels 3, 5 and 7.
		NxMarketHandler.getInstance().onRoleLevelUp(activity, nRoleLevel);
	}

	/**
	 * Only logs; whether back is consumed is decided by onBackPressed below.
	 */
	public void ActivityOnBackPressed(Activity activity)
	{
		_LOGGER.debug("ActivityOnBackPressed");
	}

	public void callroleVipLevelUp(Activity activity, int vipLevel)
	{
		_LOGGER.debug("callroleVipLevelUp");	
		_LOGGER.debug("vipLevel", vipLevel);
		_LOGGER.debug("=============vipLevel end");
	}

	public void callShowAchievement(Activity activity)
	{
		NxBeldelinHandler.getInstance().showAchievements(activity);
	}

	public void callReportAchievement(Activity activity, String achievmentID)
	{
		NxBeldelinHandler.getInstance().reportAchievement(activity, achievmentID);
	}

	/**
	 * GCM registration starts only when the game calls this. cls becomes the activity that
	 * notifications open.
	 */
	public void callStartGCM(Activity activity, String SENDER_ID, Class<?> cls)
	{
		GoogleGCM.getInstance().startGCM(activity, SENDER_ID, cls);
	}

	public void callOpenUrl(Activity activity, String url)
	{
		// A null or empty URL is ignored. Otherwise an ACTION_VIEW intent opens it, and
		// startActivity throws ActivityNotFoundException if no app can handle it.
		if(url!=null && !"".equals(url))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);    
			intent.setData(Uri.parse(url));    
			activity.startActivity(intent);
		}
	}

	public boolean onBackPressed()	
	{
		// Returns whatever NxMarketHandler.onBackPressed returns, which is false in every case.
		return NxMarketHandler.getInstance().onBackPressed();
	}

	private static class SnailAbroadSDKdMainSelf
	{
		private static final SnailAbroadSDKMain INSTANCE = new SnailAbroadSDKMain();
	}
}
