/*
 * Writes Android log lines under the single tag LoggerFactory.TRACE_TAG. Each message starts with
 * "[target]", followed by the arguments joined with commas. Each level also has an overload that
 * passes a Throwable along with the message.
 */
package com.tortetro.anysdk.utils.log;

import android.util.Log;

@SuppressWarnings("unused")
public class Logger
{
	/**
	 * The name placed in brackets before each message; LoggerFactory passes the full class name.
	 */
	private String _target;
	
	public Logger(String target)
	{
		_target = target;
	}
	
	/**
	 * For example, debug("createRole", "roleName:x") logs "[target]createRole,roleName:x", with no
	 * space after the bracket.
	 */
	public void debug(Object... args)
	{
        Log.d(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args));
	}
	public void debug(Throwable tr, Object... args)
	{
        Log.d(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args), tr);
	}
	
	public void error(Object... args)
	{
        Log.e(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args));
	}
	public void error(Throwable tr, Object... args)
	{
        Log.e(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args), tr);
	}
	
	public void info(Object... args)
	{
        Log.i(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args));
	}
	public void info(Throwable tr, Object... args)
	{
        Log.i(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args), tr);
	}
	
	public void warn(Object... args)
	{
		Log.w(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args));
	}
	public void warn(Throwable tr, Object... args)
	{
		Log.w(LoggerFactory.TRACE_TAG, "[" + _target + "]" + getArgsString(args), tr);
	}
	
	/**
	 * The first argument is converted with toString, which throws on a null first argument. The
	 * rest are added by string concatenation, where null becomes "null". No arguments give "".
	 */
	private String getArgsString(Object[] args)
	{
		String tArgStr = "";
		int tSize = args.length;
		if (tSize > 0)
		{
			tArgStr = args[0].toString();
			for (int i = 1; i < tSize; i++)
			{
				tArgStr += ("," + args[i]);
			}
		}
		return tArgStr;
	}

}
