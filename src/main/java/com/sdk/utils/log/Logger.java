/*
 * Builds a log line from the bracketed target given at construction, followed by the arguments
 * joined with commas. It writes that line to the Android log at debug, error, info or warn
 * priority, under the tag that LoggerFactory defines. Each priority has a second overload that
 * also hands the Throwable to the platform log, so its stack trace follows the message.
 */
package com.sdk.utils.log;

import android.util.Log;

public class Logger
{
    private String _target;
    
    public Logger(String target)
    {
        _target = target;
    }
    
    public void debug(Object... arguments)
    {
        // For target "a.B" and arguments (7, "x") the logged text is "[a.B]7,x"; no separator
        // follows the closing bracket.
        Log.d(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments));
    }
    
    public void debug(Throwable ex, Object... arguments)
    {
        Log.d(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments), ex);
    }
    
    public void error(Object... arguments)
    {
        Log.e(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments));
    }
    
    public void error(Throwable ex, Object... arguments)
    {
        Log.e(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments), ex);
    }
    
    public void info(Object... arguments)
    {
        Log.i(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments));
    }
    
    public void info(Throwable ex, Object... arguments)
    {
        Log.i(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments), ex);
    }
    
    public void warn(Object... arguments)
    {
        Log.w(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments));
    }
    
    public void warn(Throwable ex, Object... arguments)
    {
        Log.w(LoggerFactory.TRACE_TAG, "[" + this._target + "]" + getArgsString(arguments), ex);
    }
    
    private String getArgsString(Object[] arguments)
    {
        String tArgStr = "";
        
        int tSize = arguments.length;
        // With no arguments the result stays empty, so only the bracketed target is logged.
        if (tSize > 0)
        {
            // A null argument prints as "null".
            tArgStr = String.valueOf(arguments[0]);
            
            for (int i = 1; i < tSize; ++ i)
                tArgStr += ("," + arguments[i]);
        }
        
        return tArgStr;
    }
}
