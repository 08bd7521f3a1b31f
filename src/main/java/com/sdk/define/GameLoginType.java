/*
 * Order fixes the numbers: password login is 0, login string is 1.
 */
package com.sdk.define;

/**
 * 登录方式，ordinal 发给引擎
 */
public enum GameLoginType
{
	LOGIN_BY_PASSWORD,
	LOGIN_BY_LOGINSTRING,
}
