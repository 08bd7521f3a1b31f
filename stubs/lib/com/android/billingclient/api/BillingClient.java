// Stand-in for Google Play billing (com.android.billingclient) as NxBeldelinHandler.payGoogle uses it: a minimal
// API of this project's own. Charges nothing: a purchase answers USER_CANCELED (unpaid) unless test code sets paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	public interface PurchasesUpdatedListener {
		/** purchase: the paid purchase when responseCode is OK, else null. */
		void onPurchasesUpdated(int responseCode, Purchase purchase);
	}

	/** Only test code sets these: paid makes a purchase go through, charging price (as text). */
	public static boolean paid = false;
	public static String price = "0";

	private static int purchases = 0;

	public BillingClient(Activity activity) {
	}

	/** Answers on the main thread, as the store's purchase screen would when it closes. */
	public void launchBillingFlow(Activity activity, String productId, String developerPayload,
			final PurchasesUpdatedListener listener) {
		final Purchase purchase = paid ? new Purchase("GPA.standin-" + (++purchases), productId,
				"token-" + developerPayload, price) : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchasesUpdated(purchase != null ? OK : USER_CANCELED, purchase);
			}
		});
	}
}
