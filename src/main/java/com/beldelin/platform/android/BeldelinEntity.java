package com.beldelin.platform.android;

import android.os.Bundle;

/**
 * A purchase verification's answer; accountChange tells that the logged-in account is not the
 * one that placed the order.
 */
public class BeldelinEntity extends BeldelinDataEntity {
    private final boolean accountChange;

    public BeldelinEntity(int resultCode, String msg, String data, Bundle attachment, boolean accountChange) {
        super(resultCode, msg, data, attachment);
        this.accountChange = accountChange;
    }

    public boolean isAccountChange() {
        return accountChange;
    }
}
