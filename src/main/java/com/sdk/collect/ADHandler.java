/*
 * Handler that turns ad pause, resume and event messages into UserDefHttpUtil calls. It reads the
 * account and resolution strings from each message's bundle and adds the media channel id fixed at
 * construction and a hard-coded game id. DataCollect builds and posts these messages.
 */
package com.sdk.collect;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.statistic.register.UserDefHttpUtil;

public class ADHandler extends Handler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ADHandler.class);

    private Activity mActivity;
    private String mStrMediaChannelId;
    public static final int AD_PAUSE = 0x01;
    public static final int AD_RESUME = 0x02;
    public static final int AD_EVENT = 0x03;

    public ADHandler(Activity act, String strMeiaId)
    {
        // Bound to the activity's main looper, so every report runs on the main thread whichever
        // thread posted the message.
        super(act.getMainLooper());
        mActivity = act;
        mStrMediaChannelId = strMeiaId;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        String tGameID = "59";
        switch (msg.what)
        {
            case AD_PAUSE:
            {
                String strAccount = b.getString("strAccount");
                String strFenbianlv = b.getString("strFenbianlv");
                UserDefHttpUtil.pause(mActivity, mStrMediaChannelId, strAccount, tGameID, strFenbianlv);
                break;
            }

            case AD_RESUME:
            {
                String strAccount = b.getString("strAccount");
                String strFenbianlv = b.getString("strFenbianlv");
                UserDefHttpUtil.resume(mActivity, mStrMediaChannelId, strAccount, tGameID, strFenbianlv);
                break;
            }

            case AD_EVENT:
            {
                // The event arrives as an int and is sent as its decimal string, for example 5
                // becomes "5"; getInt yields 0 when the key is absent.
                int event = b.getInt("event");
                String strAccount = b.getString("strAccount");
                String strFenbianlv = b.getString("strFenbianlv");
                UserDefHttpUtil.event(mActivity, String.valueOf(event), mStrMediaChannelId, strAccount, tGameID, strFenbianlv, "2");
                break;
            }
            // Unknown what codes are ignored.
            default:
                break;
        }
    }
}
