/*
 * Callbacks that report login, logout, account switching, payment and account binding results back
 * to the game. SnailAbroadSDKMain hands the listener only to NxBeldelinHandler.
 */
package com.tortetro.joinutil.abroad;

/**
 * 监听器
 */
public interface SnailAbroadSDKListener
{

    void onLoginFinished(int status, String uid, String token, String loginString);

    void onLogoutFinished(int status, String extra);
    
    void onSwitchAccountFinished(int status, String extra);
 
    void onPayCallback(int status, String extra);
    
    void onBindEmailCallback(int status, String extra);
    
    void onBindMobileCallback(int status, String extra);
    
    void onBindAccountCallback(int status, String extra);
    
    /**
     * Unlike the other callbacks, it has no status, only an order serial.
     */
    void onPaymentCreateNoOrderCallback(String orderSerial);
}
