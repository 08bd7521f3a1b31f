/*
 * Constant order fixes the engine's numbers: 0 none, 1 GPRS, 2 Wifi.
 */
package com.sdk.define;

/**
 * 网络类型，ordinal 发给引擎
 */
public enum DeviceNetworkType
{
	DeviceNetworkNone,
	DeviceNetworkGPRS,
	DeviceNetworkWifi,
}
