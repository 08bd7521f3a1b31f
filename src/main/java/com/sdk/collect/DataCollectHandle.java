/*
 * Handler that decodes the collection messages DataCollect posts and forwards each to the matching
 * SnailLog call, logging the arguments under a fixed tag first. A static flag shared by all
 * instances makes the first login message report as a login and each later one as a re-login. Init
 * messages also start play-time collection when both a server id and a server IP are set.
 */
package com.sdk.collect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.snail.statistic.log.SnailLog;

class DataCollectHandle extends Handler
{
    static final String TAG = "appstore";

    /**
     * These what codes must match the values DataCollect puts in its messages.
     */
    static final int COLLECT_INIT = 0x01;
    static final int COLLECT_LOGIN = 0x02;
    static final int COLLECT_CREATEROLE = 0x03;
    static final int COLLECT_ACTIVITE = 0x04;

    static final int COLLECT_LOADRES = 0x05;
    static final int COLLECT_LOGINAGAIN = 0x06;
    static final int COLLECT_START = 0x07;
    static final int COLLECT_OFFLINE = 0x08;
    static final int COLLECT_LOGOUT = 0x09;
    static final int COLLECT_CUSTOMEVENT = 0x0a;

    /**
     * Static and overwritten by each new handler, so every instance reports with the context of
     * the activity passed to the most recent constructor.
     */
    static Context mContext = null;
    Activity mActivity = null;

    /**
     * Static so it survives setActivity replacing the handler; once true it is never reset in this
     * code.
     */
    private static boolean m_bIsLogined = false;

    DataCollectHandle(Activity act)
    {
        super(act.getMainLooper());
        mActivity = act;
        mContext = act;

    }
    void DataCollectInit( Bundle b )
    {
        // Missing keys come back as 0 or null, so serverId is 0 when the five-argument init
        // overload never stored one.
        int gameId = b.getInt("gameId");
        int serverId = b.getInt("serverId");
        String serverIp = b.getString("serverIp");
        String account = b.getString("account");
        String roleName = b.getString("roleName");
        String channelId = b.getString("channelId");
        String url = b.getString("url");
        String myFenBianLv = b.getString("myFenBianLv");

        Log.w(TAG, "dataCollectionInit(" + gameId + "," + serverId + "," + serverIp
                + "," + account + "," + roleName + "," + channelId + ","
                + url + "," + myFenBianLv + ")");

        SnailLog.dataCollectionInit(gameId, serverId, serverIp,
                account, roleName, channelId, url, myFenBianLv);
        /* serverId不为0且serverIp不为空时开始采集游戏进行时间*/
        if ((serverId != 0 )
                && (!serverIp.isEmpty() ) )
        {
            SnailLog.collectStart(mContext);
        }
    }
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case COLLECT_INIT:
            {
                Bundle b = msg.getData();
                DataCollectInit( b );
                break;
            }

            case COLLECT_LOGIN:
            {
                Bundle b = msg.getData();
                boolean isSuccess = b.getBoolean("isSuccess");
                int actTime = b.getInt("actTime");
                Log.w(TAG, "collectLogin(" + isSuccess + "," + actTime + ")");

                // The first login sends actTime to collectLogin; later logins go to
                // collectLoginAgain, which takes no actTime.
                if (!m_bIsLogined)
                {
                    SnailLog.collectLogin(mContext, isSuccess, actTime);
                    m_bIsLogined = true;
                }
                else
                {
                    SnailLog.collectLoginAgain(mContext, isSuccess);
                }
                break;
            }

            case COLLECT_CREATEROLE:
            {
                Bundle b = msg.getData();
                int actTime = b.getInt("actTime");
                Log.w(TAG, "collectCreateRole(" + actTime + ")");
                SnailLog.collectCreateRole(mContext, actTime);
                break;
            }

            case COLLECT_ACTIVITE:
            {
                Log.w(TAG, "collectActivation()");
                SnailLog.collectActivation(mContext);
                break;
            }

            case COLLECT_LOADRES:
            {
                Bundle b = msg.getData();
                boolean isSuccess = b.getBoolean("isSuccess");
                Log.w(TAG, "collectLoadResource(" + isSuccess + ")");
                SnailLog.collectLoadResource(mContext, isSuccess);
                break;
            }

            case COLLECT_LOGINAGAIN:
            {
                Bundle b = msg.getData();
                boolean isSuccess = b.getBoolean("isSuccess");
                Log.w(TAG, "collectLoginAgain(" + isSuccess + ")");

                SnailLog.collectLoginAgain(mContext, isSuccess);
                break;
            }

            case COLLECT_CUSTOMEVENT:
            {
                Bundle b = msg.getData();
                int eventID = b.getInt("eventID");
                int actTime = b.getInt("actTime");
                String content = b.getString("content");
                Log.w(TAG, "collectCustomEvent(" + eventID + ","+ actTime + "," + content + ")");
                SnailLog.collectCustomEvent(mContext, eventID, actTime , content);
                break;
            }

            // COLLECT_START carries no bundle and only starts collection.
            case COLLECT_START:
                SnailLog.collectStart(mContext);
                break;

            case COLLECT_OFFLINE:
            {
                Bundle b = msg.getData();
                int actTime = b.getInt("actTime");
                int putTime = b.getInt("putTime");
                Log.w(TAG, "collectOffLine(" + actTime + "," + putTime + ")");

                SnailLog.collectOffLine(mContext, actTime, putTime);
                break;
            }

            case COLLECT_LOGOUT:
            {
                Bundle b = msg.getData();
                int actTime = b.getInt("actTime");
                int putTime = b.getInt("putTime");
                Log.w(TAG, "collectLogout(" + actTime + "," + putTime + ")");

                SnailLog.collectLogout(mContext, actTime, putTime);
                break;
            }

            // Unknown what codes are ignored.
            default:
                break;
        }
    }
}
