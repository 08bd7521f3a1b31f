package com.beldelin.platform.android;

import android.os.Bundle;

/**
 * One answer of the platform: its result code (0 = success), message, the text of its data
 * object ("" when none) and what the caller attached to the request.
 */
public class BeldelinDataEntity {
    private final int resultCode;
    private final String msg;
    private final String data;
    private final Bundle attachment;

    public BeldelinDataEntity(int resultCode, String msg, String data, Bundle attachment) {
        this.resultCode = resultCode;
        this.msg = msg;
        this.data = data;
        this.attachment = attachment;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public Bundle getAttachment() {
        return attachment;
    }
}
