package com.lanrevan.pay;

/**
 * Settings of the pay client.
 */
public class Client {
    /** Trace.on() enables the SDK's log output only when this is true. */
    public static boolean IS_DEBUG = false;
}
