/*
 * Hands out one shared Logger per class name, created on first request and kept in a static map
 * guarded by the class lock, and defines the tag every Logger writes under.
 */
package com.sdk.utils.log;

import java.util.HashMap;

public class LoggerFactory
{
    private final static HashMap<String, Logger> _logs;
    
    public static synchronized Logger getLogger(Class<?> clazz)
    {
        String tKey = clazz.getName();
        if (!_logs.containsKey(tKey))
            _logs.put(tKey, new Logger(tKey));
        
        return _logs.get(tKey);
    }
    
    public static final String TRACE_TAG = "Snail_TraceLog";
    
    static
    {
        _logs = new HashMap<String, Logger>();
    }
}
