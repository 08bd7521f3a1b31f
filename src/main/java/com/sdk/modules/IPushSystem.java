/*
 * Declares three ways to schedule a tagged push message: after a delay, at a daily time, or
 * weekly.
 */
package com.sdk.modules;

/**
 * Push System module
 * 
 */
public interface IPushSystem {
	public void onAfterPush(String cTag,int nTime,String nMsg);
	
	public void onAtPush(String cTag,String nTime,String nMsg);
	
	public void onWeeklyAtPush(String cTag,String nTime,String nMsg);
}
