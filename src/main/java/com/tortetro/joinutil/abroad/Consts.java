/*
 * Shared integer codes for login, logout and payment status and for language indexes, plus the
 * release and debug switches.
 */
package com.tortetro.joinutil.abroad;

/**
 * 常量
 */
@SuppressWarnings("unused")
public class Consts
{

    public static final boolean SNAIL_ABROAD_RELEASE_MODE = false;
    /**
     * Debug mode is the opposite of release mode, so setting release mode to true turns debug off.
     */
    public static final boolean SNAIL_ABROAD_DEBUG_MODE = true && !SNAIL_ABROAD_RELEASE_MODE;


    public static final int SNAIL_ABROAD_LOGIN_STATUS_CANCEL = 0;
    public static final int SNAIL_ABROAD_LOGIN_STATUS_FAIL = 1;
    public static final int SNAIL_ABROAD_LOGIN_STATUS_SUCCESS = 2;

    public static final int SNAIL_ABROAD_LOGOUT_STATUS_SUCCESS = 0;

    /**
     * Payment codes start at 1000, separate from the login codes 0 to 2.
     */
    public static final int SNAIL_ABROAD_PAY_SUCCESS = 1000;
    public static final int SNAIL_ABROAD_PAY_FAIL = 1001;
    public static final int SNAIL_ABROAD_PAY_CANCEL = 1002;

	public static final int LANGUAGE_ENGLISH = 0;
	public static final int LANGUAGE_THAILAND = 1;
	public static final int LANGUAGE_INDONESIA = 2;
	public static final int LANGUAGE_VIETNAM = 3;
	public static final int LANGUAGE_SIMPLIFIED = 4;
}
