/*
 * Static front end for game data collection. Public calls pack their arguments into Messages and
 * post them to a DataCollectHandle for statistics or an ADHandler for ad reports, and those
 * handlers do the SnailLog or UserDefHttpUtil work on the main looper. setActivity must run first,
 * since each statistics send is skipped while mHandler is null, and ActiveAd likewise gates the ad
 * calls. Init data is gathered in two steps into one shared Bundle, and only the second step sends
 * it. The start and pause timestamps feed the online-time values.
 */
package com.sdk.collect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.statistic.log.SnailLog;

public class DataCollect
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DataCollect.class);

    /**
     * Millisecond timestamp of the first setActivity call; zero means it has not been set yet.
     */
    private static long smStartGameTime = 0;
    /**
     * Elapsed milliseconds since start, recorded at the last onPause; zero until the first pause.
     */
    private static long smPauseMillisTime = 0;


    /**
     * Shared by both dataCollectionInit overloads; values accumulate across calls and this same
     * bundle becomes the init message's data.
     */
    private static Bundle _dataOfSendInit = new Bundle();

    public static Context mContext = null;
    public static Activity mActivity = null;
    public static Handler mHandler = null;
    public static Handler mADHandler = null;

    private static AdInfo mAdInfomation = new AdInfo();

    /**
     * Every call replaces the handler, but the start time is set only on the first call, so later
     * activities keep the original start.
     */
    public static void setActivity(Activity act)
    {
        mActivity = act;
        mHandler = new DataCollectHandle(act);
        if (0 == smStartGameTime)
        {
            smStartGameTime = System.currentTimeMillis();
        }
    }

    /**
     * Before setActivity has run, smStartGameTime is 0, so this returns the raw current time
     * rather than an elapsed time.
     */
    private static long GetCurrMillisTimeToStartGame()
    {
        return System.currentTimeMillis() - smStartGameTime;
    }

    public static void ActiveAd(Activity act)
    {
        mADHandler = new ADHandler(act, PlatFromDefine.getMeta(MetaDefine.media_id));
    }

    /**
     * Sends the accumulated bundle; without a handler nothing is sent and the values stay in the
     * bundle.
     */
    private static void dataCollectionInit()
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_INIT;
            msg.setData(_dataOfSendInit);
            mHandler.sendMessage(msg);
        }
    }

    public static void dataCollectionInit(
            String gameId, String channelId, String url)
    {
        int nGameIds = 59;
        _dataOfSendInit.putInt("gameId", nGameIds);
        _dataOfSendInit.putString("channelId", channelId);
        _dataOfSendInit.putString("url", url);
    }

    public static void dataCollectionInit(String svrId, String svrIp,
                                          String account, String rolerName, String myFenBianLv )
    {
        // Integer.parseInt throws NumberFormatException for a non-numeric svrId, before any of
        // this call's other values are stored or the bundle is sent.
        _dataOfSendInit.putInt("serverId",
                Integer.parseInt(svrId));
        _dataOfSendInit.putString("serverIp", svrIp);
        _dataOfSendInit.putString("account", account);
        _dataOfSendInit.putString("roleName", rolerName);
        _dataOfSendInit.putString("myFenBianLv", myFenBianLv);

        dataCollectionInit();
    }

    public static final int actTime = 300;

    /**
     * Both the first login and later logins use this call; the handler decides whether to report a
     * login or a re-login.
     */
    public static void collectLogin(boolean isSuccess, int actTime)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_LOGIN;

            Bundle b = new Bundle();
            b.putInt("actTime", actTime);
            b.putBoolean("isSuccess", isSuccess);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }

    }

    public static void onCreate()
    {
    }

    public static void onPause()
    {
        smPauseMillisTime = GetCurrMillisTimeToStartGame();
        if (mHandler != null)
        {
            Message.obtain().what = DataCollectHandle.COLLECT_OFFLINE;
            // Truncates to whole seconds, for example 125900 ms gives 125, and reports it straight
            // to SnailLog instead of through the handler.
            int offLineSeconds = (int) (smPauseMillisTime / 1000);
            SnailLog.collectOffLine(mActivity, 0 , offLineSeconds);
        }

    }

    public static void onResume()
    {

    }

    public static void collectCreateRole(int actTime)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_CREATEROLE;

            Bundle b = new Bundle();
            b.putInt("actTime", actTime);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }

    }

    public static void collectActivation()
    {
        if (mHandler != null)
        {
            mHandler.sendEmptyMessage(DataCollectHandle.COLLECT_ACTIVITE);
        }
    }

    public static void collectLoadResource(boolean isSuccess)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_LOADRES;

            Bundle b = new Bundle();
            b.putBoolean("isSuccess", isSuccess);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }

    }

    public static void collectLoginAgain(boolean isSuccess)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_LOGINAGAIN;

            Bundle b = new Bundle();
            b.putBoolean("isSuccess", isSuccess);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    public static void collectStart()
    {
        if (mHandler != null)
        {
            mHandler.sendEmptyMessage(DataCollectHandle.COLLECT_START);
        }
    }

    /**
     * putTime is passed through as given, while actTime is always 0.
     */
    public static void collectOffLine(int putTime)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_OFFLINE;

            Bundle b = new Bundle();
            b.putInt("actTime", 0);
            b.putInt("putTime", putTime);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    public static void collectLogout(int actTime)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_LOGOUT;

            Bundle b = new Bundle();
            b.putInt("actTime", 0);
            // Seconds since the last pause: started at 0, paused at 100000 ms, logout at 160000 ms
            // gives (160000 - 100000) / 1000 = 60.
            b.putInt("putTime", (int)((GetCurrMillisTimeToStartGame() -  smPauseMillisTime) / 1000));
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    public static void collectCustomEvent(int eventID, int duration, String content)
    {
        if (mHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = DataCollectHandle.COLLECT_CUSTOMEVENT;

            Bundle b = new Bundle();
            b.putInt("eventID", eventID);
            b.putInt("actTime", duration);
            b.putString("content", content);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }

    }

    public static void AdPause(String strAccount, String strFenbianlv)
    {
        if (mADHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = ADHandler.AD_PAUSE;

            Bundle b = new Bundle();
            b.putString("strAccount", strAccount);
            b.putString("strFenbianlv", strFenbianlv);
            msg.setData(b);
            mADHandler.sendMessage(msg);

            // Stored so AdEvent can reuse the resolution, which it does not take as an argument.
            mAdInfomation.mStrAccount = strAccount;
            mAdInfomation.mStrFenbianlv = strFenbianlv;
        }
    }

    public static void AdResume(String strAccount, String strFenbianlv)
    {
        if (mADHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = ADHandler.AD_RESUME;

            Bundle b = new Bundle();
            b.putString("strAccount", strAccount);
            b.putString("strFenbianlv", strFenbianlv);
            msg.setData(b);
            mADHandler.sendMessage(msg);

            mAdInfomation.mStrAccount = strAccount;
            mAdInfomation.mStrFenbianlv = strFenbianlv;
        }
    }

    public static void AdEvent(int event, String strAccount)
    {
        if (mADHandler != null)
        {
            Message msg = Message.obtain();
            msg.what = ADHandler.AD_EVENT;

            Bundle b = new Bundle();
            b.putInt("event", event);
            b.putString("strAccount", strAccount);
            // The resolution comes from the last AdPause or AdResume that ran with an ad handler
            // in place; it is null if neither has.
            b.putString("strFenbianlv", mAdInfomation.mStrFenbianlv);
            msg.setData(b);
            mADHandler.sendMessage(msg);

            mAdInfomation.mStrAccount = strAccount;
        }
    }
    
    /**
     * Same formula as the logout putTime: seconds since the last onPause, or since start if
     * onPause has never run.
     */
    public static int GetTotalGameOnlineTime()
    {
        return (int)((GetCurrMillisTimeToStartGame() - smPauseMillisTime) / 1000);
    }
}
