package com.beldelin.platform.widget;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The SDK's message dialog: a title, a message and up to two buttons.
 */
public class BeldelinDialog extends AlertDialog {

    public BeldelinDialog(Activity activity) {
        super(activity);
    }

    public void setNegativeButton(String text, OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setPositiveButton(String text, OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }
}
