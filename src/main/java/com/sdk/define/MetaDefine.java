/*
 * Manifest meta-data keys; getMeta looks each one up by its exact constant name.
 */
package com.sdk.define;

public enum MetaDefine
{
	SNAIL_CHANNEL_ID,
	SNAIL_CHANNEL_NAME,
	media_id,
	SNAIL_GAME_ID,
	IS_SHOW_USERCENTER_FORM_GAME,
}
