package com.beldelin.platform.android;

/**
 * Fixed texts the SDK shows.
 */
public class BeldelinStrings {
    public static final String STR_PAY_FAILED = "Payment failed, please try again later.";
}
