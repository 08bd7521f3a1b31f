/*
 * Hands each push request unchanged to the shared DevicePushManager instance, which is fetched
 * once in the constructor; this class adds no scheduling or checks of its own. onAfterPush takes
 * its time as an int, while the at and weekly variants take it as a string.
 */
package com.sdk.handle;

import com.sdk.modules.IPushSystem;
import com.sdk.push.DevicePushManager;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

public class NxPushSystem implements IPushSystem {

    private static final Logger LOGGER = LoggerFactory.getLogger(NxPushSystem.class);

    private DevicePushManager _push;
    
    public NxPushSystem() {
        _push = DevicePushManager.getInstance();
    }

    @Override
    public void onAfterPush(String tag, int time, String msg) {
        _push.AfterPush(tag, time, msg);
    }

    @Override
    public void onAtPush(String tag, String time, String msg) {
        _push.AtPush(tag, time, msg);
    }

    @Override
    public void onWeeklyAtPush(String tag, String time, String msg) {
        _push.WeeklyAtPush(tag, time, msg);
    }
}
