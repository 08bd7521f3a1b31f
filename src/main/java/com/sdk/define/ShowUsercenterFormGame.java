package com.sdk.define;

/**
 * 游戏内是否显示用户中心按钮，ordinal 发给引擎（0 隐藏，1 显示）
 */
public enum ShowUsercenterFormGame
{
	USER_CENTER_BTN_HIDE,
	USER_CENTER_BTN_SHOW,
}
