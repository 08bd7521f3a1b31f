/*
 * Logs the result of an HttpUtil request: the response at debug level on success, the error and
 * its text on failure.
 */
package com.android.gl2jni;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.util.HttpUtil;

class HttpCallbackListen implements HttpUtil.HttpCallbackListener
{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpCallbackListen.class);
	@Override
	public void onSuccess(String response)
	{
		LOGGER.debug("postsuccess",response);
	}

	@Override
	public void onFailure(String text,Throwable e)
	{
		LOGGER.error(e, "postfaild->" + text);
	}

}
