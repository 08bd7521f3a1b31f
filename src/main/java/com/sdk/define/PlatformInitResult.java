package com.sdk.define;

/**
 * 平台初始化结果，ordinal 发给引擎
 */
public enum PlatformInitResult
{
	SUCCEED,
}
