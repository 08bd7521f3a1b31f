/*
 * Gives out one Logger per class name and caches it in a static map, so repeated calls for the
 * same class return the same object.
 */
package com.tortetro.anysdk.utils.log;

import java.util.HashMap;

/**
 * 日志
 */
@SuppressWarnings("unused")
public class LoggerFactory
{
	public static final String TRACE_TAG = "Snail_AnySDK_Abroad";

	private static final HashMap<String, Logger> _logs = new HashMap<String, Logger>();

	public static Logger getLogger(Class<?> clazz)
	{
		String tKey = clazz.getName();
		if (!_logs.containsKey(tKey))
		{
			_logs.put(tKey, new Logger(tKey));
		}
		return _logs.get(tKey);
	}
}
