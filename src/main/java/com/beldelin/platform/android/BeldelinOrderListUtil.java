package com.beldelin.platform.android;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Verifies paid purchases on the platform server.
 */
public class BeldelinOrderListUtil {
    private static final BeldelinOrderListUtil instance = new BeldelinOrderListUtil();

    public static interface BeldelinOrderCallback {
        public void onComplete(BeldelinDataEntity dataEntity);
    }

    private BeldelinOrderListUtil() {
    }

    /** ctx: the purchasing activity; the SDK keeps its own context since Beldelin.init. */
    public static BeldelinOrderListUtil getInstance(Context ctx) {
        return instance;
    }

    /**
     * Posts the purchase's values with the logged-in uid to the platform's verify address. The
     * callback (main thread) gets a BeldelinEntity with the server's result, the purchase as its
     * attachment, and whether the account changed since the order was placed.
     */
    public void platFormPurchase(final Bundle purchase, final BeldelinOrderCallback callback) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("uid", Beldelin.getUid());
        for (String key : purchase.keySet()) {
            form.put(key, String.valueOf(purchase.get(key)));
        }
        final boolean accountChange = !Beldelin.getUid().equals(Beldelin.getOrderUid());
        Beldelin.postForm(BeldelinConf.getConf().getUrls().getVerifyUrl(), form, new Beldelin.PlatformAnswer() {
            @Override
            public void onAnswer(int retcode, String retmsg, String data) {
                callback.onComplete(new BeldelinEntity(retcode, retmsg, data, purchase, accountChange));
            }
        });
    }
}
