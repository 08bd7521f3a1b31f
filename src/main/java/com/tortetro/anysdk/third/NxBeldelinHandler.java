package com.tortetro.anysdk.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.BeldelinDataEntity;
import com.beldelin.platform.android.BeldelinLang;
import com.beldelin.platform.android.BeldelinOrderListUtil;
import com.beldelin.platform.android.BeldelinStrings;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.beldelin.platform.android.payBytiantianzhuan.PayByTiantianzhuanIAP;
import com.google.android.gms.games.AchievementsClient;
import com.tortetro.anysdk.utils.log.Logger;
import com.tortetro.anysdk.utils.log.LoggerFactory;
import com.tortetro.joinutil.abroad.Consts;
import com.tortetro.joinutil.abroad.SnailAbroadSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge from SnailAbroadSDKMain to the platform SDK Beldelin, Google billing and Google Play
 * Games achievements. Results reach the listener on the main thread.
 */
public class NxBeldelinHandler
{
	public static NxBeldelinHandler getInstance() {
		return NxBeldelinSelf.INSTANCE;
	}

	private static final Logger LOGGER = LoggerFactory.getLogger(NxBeldelinHandler.class);

	/** purchaseClose code of a Google purchase the user cancelled. */
	private static final int GOOGLE_PAY_CANCEL = -2;

	private SnailAbroadSDKListener mListener;
	private String mServerId = "";

	/**
	 * Starts the SDK (its conf and auto update check). A null listener keeps the one already set.
	 */
	public void onCreate(Activity activity, SnailAbroadSDKListener listener) {
		LOGGER.debug("onCreate");
		if (listener != null) {
			mListener = listener;
		}
		Beldelin.init(activity);
	}

	public void onStart(Activity activity) {
		LOGGER.debug("onStart");
	}

	public void onStop(Activity activity) {
		LOGGER.debug("onStop");
	}

	public void onRestart(Activity activity) {
		LOGGER.debug("onRestart");
	}

	public void onPause(Activity activity) {
		LOGGER.debug("onPause");
	}

	public void onResume(Activity activity) {
		LOGGER.debug("onResume");
	}

	/** A progress dialog still up would outlive its activity. */
	public void onDestroy(Activity activity) {
		LOGGER.debug("onDestroy");
		BeldelinToastUtil.hideProgressDialog();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		LOGGER.debug("onActivityResult", "requestCode:" + requestCode, "resultCode:" + resultCode);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		LOGGER.debug("onNewIntent");
	}

	/** languageIndex: Consts.LANGUAGE_*. */
	public void setLanguange(Activity activity, int languageIndex) {
		LOGGER.debug("setLanguange", languageIndex);
		BeldelinLang.getInstance().setLanguage(languageIndex);
	}

	public void setListener(SnailAbroadSDKListener listener) {
		mListener = listener;
	}

	/**
	 * Guest login on the platform. Success gives the listener the uid, the token and the
	 * platform's login data (JSON text) as login string; a refused or failed login gives FAIL with
	 * the platform's message as login string.
	 */
	public void login(Activity activity, String serverId) {
		LOGGER.debug("login", "serverId:" + serverId);
		mServerId = serverId;
		Beldelin.login(serverId, new Beldelin.LoginListener() {
			@Override
			public void onComplete(int resultCode, String msg, BeldelinDataEntity beldelinDataEntity) {
				LOGGER.debug("login onComplete", resultCode, msg);
				if (mListener == null) {
					return;
				}
				if (resultCode == 0) {
					JSONObject data = parse(beldelinDataEntity.getData());
					mListener.onLoginFinished(Consts.SNAIL_ABROAD_LOGIN_STATUS_SUCCESS, data.optString("uid"),
							data.optString("token"), beldelinDataEntity.getData());
				} else {
					mListener.onLoginFinished(Consts.SNAIL_ABROAD_LOGIN_STATUS_FAIL, "", "", msg);
				}
			}
		});
	}

	/** Logs the platform account out; the game then logs in again. */
	public void switchAccount(Activity activity, String serverId) {
		LOGGER.debug("switchAccount", "serverId:" + serverId);
		Beldelin.logout();
		if (mListener != null) {
			mListener.onSwitchAccountFinished(Consts.SNAIL_ABROAD_LOGOUT_STATUS_SUCCESS, serverId);
		}
	}

	/**
	 * A platform order (channel google, with serial and product id), then Google billing; a paid
	 * purchase is verified on the platform, then the listener gets SUCCESS with the serial and
	 * the revenue goes to NxMarketHandler.onPay. Unpaid: CANCEL when the user cancelled, else FAIL.
	 */
	public void payGoogle(final Activity activity, final String serial, final String productId) {
		LOGGER.debug("payGoogle", "serial:" + serial, "productId:" + productId);
		Beldelin.setPayCallback(new Beldelin.PayCallback() {
			@Override
			public void onComplete(int resultCode, String msg, Bundle purchase) {
				if (resultCode == 0) {
					notifyPay(Consts.SNAIL_ABROAD_PAY_SUCCESS, serial);
					NxMarketHandler.getInstance().onPay(activity, productId, purchase.getString("contentPrice"));
				} else if (resultCode == GOOGLE_PAY_CANCEL) {
					notifyPay(Consts.SNAIL_ABROAD_PAY_CANCEL, msg);
				} else {
					notifyPay(Consts.SNAIL_ABROAD_PAY_FAIL, msg);
				}
			}
		});

		List<String> ext = new ArrayList<String>();
		ext.add("serial\":\"" + serial);
		ext.add("goodsId\":\"" + productId);
		Beldelin.setPayOrderExt(ext);
		BeldelinToastUtil.showProgressDialog(activity, "", BeldelinLang.getInstance().loading());
		Beldelin.getOrder("google", new Beldelin.GetOrderListener() {
			@Override
			public void onComplete(int resultCode, String msg, BeldelinDataEntity beldelinDataEntity) {
				BeldelinToastUtil.hideProgressDialog();
				if (resultCode != 0) {
					Beldelin.purchaseClose(resultCode, msg);
					return;
				}
				final String orderId;
				try {
					orderId = BeldelinUtil.parseJson(beldelinDataEntity.getData()).getString("order_id");
				} catch (JSONException e) {
					Beldelin.purchaseClose(-1, "google pay no order: " + e.getMessage());
					return;
				}
				new BillingClient(activity).launchBillingFlow(activity, productId, orderId,
						new BillingClient.PurchasesUpdatedListener() {
							@Override
							public void onPurchasesUpdated(int responseCode, Purchase purchase) {
								if (responseCode == BillingClient.OK) {
									verifyGooglePurchase(activity, serial, orderId, purchase);
								} else if (responseCode == BillingClient.USER_CANCELED) {
									Beldelin.purchaseClose(GOOGLE_PAY_CANCEL, "google pay cancel");
								} else {
									Beldelin.purchaseClose(-1, "google pay error " + responseCode);
								}
							}
						});
			}
		});
	}

	private void verifyGooglePurchase(Activity activity, String serial, String orderId, Purchase purchase) {
		Bundle bundle = new Bundle();
		bundle.putString("channel", "google");
		bundle.putString("order_id", orderId);
		bundle.putString("serial", serial);
		bundle.putString("goods_id", purchase.getProductId());
		bundle.putString("google_order_id", purchase.getOrderId());
		bundle.putString("purchase_token", purchase.getPurchaseToken());
		bundle.putString("contentPrice", purchase.getPrice());
		BeldelinToastUtil.showProgressDialog(activity, "", BeldelinLang.getInstance().loading());
		BeldelinOrderListUtil.getInstance(activity).platFormPurchase(bundle, new BeldelinOrderListUtil.BeldelinOrderCallback() {
			@Override
			public void onComplete(BeldelinDataEntity dataEntity) {
				BeldelinToastUtil.hideProgressDialog();
				if (dataEntity.getResultCode() == 0) {
					Beldelin.purchaseSuccess(dataEntity.getAttachment());
				} else {
					Beldelin.purchaseClose(dataEntity.getResultCode(), BeldelinStrings.STR_PAY_FAILED);
				}
			}
		});
	}

	/** TWM game cash through PayByTiantianzhuanIAP; its end gives SUCCESS with the serial, or FAIL. */
	public void payThird(Activity activity, final String serial) {
		LOGGER.debug("payThird", "serial:" + serial);
		Beldelin.setPayCallback(new Beldelin.PayCallback() {
			@Override
			public void onComplete(int resultCode, String msg, Bundle purchase) {
				notifyPay(resultCode == 0 ? Consts.SNAIL_ABROAD_PAY_SUCCESS : Consts.SNAIL_ABROAD_PAY_FAIL,
						resultCode == 0 ? serial : msg);
			}
		});
		new PayByTiantianzhuanIAP().purchase(activity, serial);
	}

	/** Posts the role's login info (with the server of the last login) to the platform. */
	public void submitLoginInfo(Activity activity, String roleId, String roleName, int roleLevel,
			int battleAbility, int vipLevel) {
		Map<String, String> role = new LinkedHashMap<String, String>();
		role.put("serverId", mServerId);
		role.put("roleId", roleId);
		role.put("roleName", roleName);
		role.put("roleLevel", String.valueOf(roleLevel));
		role.put("battleAbility", String.valueOf(battleAbility));
		role.put("vipLevel", String.valueOf(vipLevel));
		Beldelin.submitRoleInfo(role);
	}

	public void showAchievements(Activity activity) {
		new AchievementsClient(activity).showAchievements();
	}

	public void reportAchievement(Activity activity, String achievementId) {
		LOGGER.debug("reportAchievement", achievementId);
		new AchievementsClient(activity).unlock(achievementId);
	}

	private void notifyPay(int status, String extra) {
		LOGGER.debug("onPayCallback", status, extra);
		if (mListener != null) {
			mListener.onPayCallback(status, extra);
		}
	}

	/** The platform's data text as JSON; an empty object when it isn't JSON. */
	private static JSONObject parse(String data) {
		try {
			return BeldelinUtil.parseJson(data);
		} catch (JSONException e) {
			LOGGER.error(e, "parse");
			return new JSONObject();
		}
	}

	private static class NxBeldelinSelf
	{
		private static final NxBeldelinHandler INSTANCE = new NxBeldelinHandler();
	}
}
