/*
 * Sends game milestones to ad and marketing trackers. onCreate reports an AdWords conversion,
 * starts AppsFlyer tracking and sets USD as the currency. createRole, onRoleLevelUp and onPay then
 * send AppsFlyer in-app events. The other lifecycle hooks only log. One shared instance is held by
 * the nested holder class.
 */
package com.tortetro.anysdk.third;

import android.app.Activity;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.tortetro.anysdk.utils.log.Logger;
import com.tortetro.anysdk.utils.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class NxMarketHandler
{
	/**
	 * Returns the single instance, which the JVM creates when the holder class is first loaded.
	 */
	public static NxMarketHandler getInstance() {
		return NxMarketSelf.INSTANCE;
	}
	
	private static final Logger LOGGER = LoggerFactory.getLogger(NxMarketHandler.class);

	public void onCreate(Activity activity) {
		LOGGER.debug("NxMarketHandler onCreate");
		// Reports a conversion with value "1.00" on every onCreate call, with the repeatable flag
		// set to false.
		AdWordsConversionReporter.reportWithConversionId(
				activity.getApplicationContext(), "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "1.00", false);
		
		AppsFlyerLib.getInstance().startTracking(activity.getApplication(),"YOUR_APPSFLYER_DEV_KEY");	
		// Later revenue values, such as the one onPay sends, are read as USD.
		AppsFlyerLib.getInstance().setCurrencyCode("USD");
	}

	public void onStart(Activity activity) {
		LOGGER.debug("onStart");
	}

	public void onStop(Activity activity) {
		LOGGER.debug("onStop");
	}

	public void onDestroy(Activity activity) {
		LOGGER.debug("onDestroy");
	}

	public void onResume(Activity activity) {
		LOGGER.debug("onResume");
	}

	public void onPause(Activity activity) {
		LOGGER.debug("onPause");
	}

	public boolean onBackPressed()
	{
		// Always false, so the back press is never consumed here; SnailAbroadSDKMain.onBackPressed
		// passes this value on.
		return false;
	}
	
	public void createRole(Activity activity, String roleName)
	{
		LOGGER.debug("createRole", "roleName:" + roleName);
		AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "Character", null);
	}
	
	public void onRoleLevelUp(Activity act, int roleLevel)
	{
		// Only levels 3, 5 and 7 send an event. Any other level, for example 4, falls to default
		// and sends nothing.
		switch(roleLevel)
		{
		case 3:
			AppsFlyerLib.getInstance().trackEvent(act.getApplicationContext(), "Level 3", null);
			break;
		case 5:
			AppsFlyerLib.getInstance().trackEvent(act.getApplicationContext(), "Level 5", null);
			break;
		case 7:
			AppsFlyerLib.getInstance().trackEvent(act.getApplicationContext(), "Level 7", null);
			break;
		default:
			break;
		}
	}
	
	public void onPay(Activity act, String productId, String beldelin_price)
	{
		// The reported revenue is the passed price divided by 3, so "30" gives 10.0. A non-numeric
		// string makes Float.valueOf throw NumberFormatException, and null makes it throw
		// NullPointerException; in either case no event is sent.
		float price = (Float.valueOf(beldelin_price).floatValue()) / 3;
		LOGGER.debug("onPay",
				"productId:" + productId + ",beldelin_price:" + beldelin_price + ",price:" + String.valueOf(price));
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put(AFInAppEventParameterName.REVENUE, price);
		// Passes the activity itself as the context, while the other events pass the application
		// context.
		AppsFlyerLib.getInstance().trackEvent(act, AFInAppEventType.PURCHASE , eventValue);
	}
	
	private static class NxMarketSelf
	{
		private static final NxMarketHandler INSTANCE = new NxMarketHandler();
	}
}
