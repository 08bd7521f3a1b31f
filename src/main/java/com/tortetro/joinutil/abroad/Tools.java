/*
 * Reads the game id, channel id and channel name from the application's manifest meta-data into
 * static fields. It fills only fields that are still null, so values set earlier take precedence.
 * Integer values for the two ids are converted to strings.
 */
package com.tortetro.joinutil.abroad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

@SuppressWarnings("unused")
public class Tools
{
	private static String APPLICATION_GAME_ID_PROPERTY = "SNAIL_GAME_ID";
	private static String APPLICATION_CHANNEL_ID_PROPERTY = "SNAIL_CHANNEL_ID";
	private static String APPLICATION__CHANNEL_NAME_PROPERTY = "SNAIL_CHANNEL_NAME";
	
    /**
     * These stay null until loadDefaultsFromMetadata finds a value.
     */
    public static String s_gameID = null;
    public static String s_channelId = null;
    public static String s_channelName = null;
     
    static void loadDefaultsFromMetadata(Context context) {
        if (context != null) {
        	Object id = null;
            ApplicationInfo ai;
			try {
				ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				// If the package is not found or there is no meta-data, all three fields stay
				// unchanged.
				return;
			}

		    if (ai == null || ai.metaData == null)
		        return;

			if(s_gameID == null)
			{
				id = ai.metaData.get(APPLICATION_GAME_ID_PROPERTY);
	            if (id instanceof String) {
	            	s_gameID = (String) id;
	            } else if (id instanceof Integer) {
	            	s_gameID = id.toString();
	            }
			}
			
			if(s_channelId == null)
			{
				id = ai.metaData.get(APPLICATION_CHANNEL_ID_PROPERTY);
	            if (id instanceof String) {
	            	s_channelId = (String) id;
	            } else if (id instanceof Integer) {
	            	s_channelId = id.toString();
	            }
			}
			
			if(s_channelName == null)
				s_channelName = ai.metaData.getString(APPLICATION__CHANNEL_NAME_PROPERTY);
        }
    }
}
