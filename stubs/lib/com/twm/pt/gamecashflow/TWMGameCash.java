// Stand-in for Taiwan Mobile's game cash-flow SDK (com.twm.pt.gamecashflow.TWMGameCash): the members
// PayByTiantianzhuanIAP calls. Charges nothing: pay answers Result.CANCEL (unpaid) unless test code sets paid.
package com.twm.pt.gamecashflow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twm.pt.gamecashflow.model.BillItem;
import com.twm.pt.gamecashflow.model.Result;

public class TWMGameCash {
	public interface GameCashCallback {
		void onComplete(BillItem obj, Result result);

		void onError(String error_code, String error_message);
	}

	/** Only test code sets these: paid makes pay go through, charging price. */
	public static boolean paid = false;
	public static int price = 0;

	private static TWMGameCash gameCash;
	private static int transactions = 0;

	/** What setStaging was told. */
	public boolean staging;

	public TWMGameCash(Activity activity) {
	}

	public static void setGameCash(TWMGameCash cash) {
		gameCash = cash;
	}

	public static TWMGameCash getGameCash() {
		return gameCash;
	}

	public void setStaging(boolean staging) {
		this.staging = staging;
	}

	/** Answers on the main thread, as the cash-flow screen would when it closes. */
	public void pay(Activity activity, String goodsId, String orderId, final GameCashCallback callback) {
		final BillItem item = paid ? new BillItem("TWM" + (++transactions), "twm-user", price) : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onComplete(item, item != null ? Result.PAY_SUCCESS : Result.CANCEL);
			}
		});
	}
}
