/*
 * Runs a purchase through the TWM game-cash flow. It first asks Beldelin for a server order under
 * the "tiantianzhuan" channel, then hands that order id to TWMGameCash.pay on the UI thread. On
 * payment success it forwards the transaction details to BeldelinOrderListUtil for platform
 * confirmation. The failure, cancel and error paths end in Beldelin.purchaseClose, and a confirmed
 * payment ends in Beldelin.purchaseSuccess. A progress dialog covers the order request and again
 * the confirmation step, and the callback that ends each step hides it first.
 */
package com.beldelin.platform.android.payBytiantianzhuan;

import android.app.Activity;
import android.os.Bundle;

import com.beldelin.platform.android.Beldelin;
import com.beldelin.platform.android.Beldelin.GetOrderListener;
import com.beldelin.platform.android.BeldelinDataEntity;
import com.beldelin.platform.android.BeldelinEntity;
import com.beldelin.platform.android.BeldelinOrderListUtil;
import com.beldelin.platform.android.BeldelinProxy;
import com.beldelin.platform.android.BeldelinStrings;
import com.beldelin.platform.android.BeldelinToastUtil;
import com.beldelin.platform.android.BeldelinUtil;
import com.twm.pt.gamecashflow.TWMGameCash;
import com.twm.pt.gamecashflow.TWMGameCash.GameCashCallback;
import com.twm.pt.gamecashflow.model.BillItem;
import com.twm.pt.gamecashflow.model.Result;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PayByTiantianzhuanIAP {
	private BeldelinProxy beldelinProxy;
	/**
	 * Each call replaces the shared TWMGameCash instance with one built on the given activity, so
	 * the getGameCash() calls inside the callbacks below reach that instance.
	 */
	public void purchase(final Activity activity, final String goodsId){
		beldelinProxy = BeldelinProxy.getInstance();
		TWMGameCash.setGameCash(new TWMGameCash(activity));
		// Staging mode follows the Beldelin.debugMode meta-data flag, so debug builds and release
		// builds reach different cash-flow environments.
		TWMGameCash.getGameCash().setStaging(beldelinProxy.getMetaData().getBoolean("Beldelin.debugMode"));

		
		BeldelinUtil.logd("beldelinPayByTiantianzhuanIAP", "purchase:"+goodsId);
		BeldelinToastUtil.showProgressDialog(activity, "", "\u8acb\u7a0d\u7b49...");

		List<String> list = new ArrayList<String>();
		list.add("goodsId\":\""+goodsId);
		// The goods id is attached as an order extension before getOrder is called, so the order
		// request that follows can carry it.
		Beldelin.setPayOrderExt(list);
		
		Beldelin.getOrder("tiantianzhuan", new GetOrderListener() {
			@Override
			public void onComplete(int resultCode, String msg,
					BeldelinDataEntity beldelinDataEntity) {
				BeldelinToastUtil.hideProgressDialog();
				if (resultCode == 0) {
					String data = beldelinDataEntity.getData();
					try {
						JSONObject jsonData = BeldelinUtil.parseJson(data);
						// getString throws JSONException when "order_id" is absent, which sends
						// control to the catch below and closes the purchase with -1.
						final String orderId = jsonData.getString("order_id");

						// Posted to the activity's UI thread so pay runs there whichever thread
						// delivered the order callback.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								TWMGameCash.getGameCash().pay(activity, goodsId,
										orderId, new GameCashCallback() {

											public void onComplete(
													BillItem obj, Result result) {
												if (result == Result.PAY_SUCCESS) {
													BeldelinToastUtil.showProgressDialog(activity, "", "\u8acb\u7a0d\u7b49...");
													// The bundle joins the game-cash transaction fields
													// (trans_no, user id, price as a string) with the
													// Beldelin order fields; orderId goes in twice, as
													// extraInfo and as order_id.
													Bundle bundle = new Bundle();
													bundle.putString("channel", "tiantianzhuan");
													bundle.putString("trans_no", obj.getTrans_no());
													bundle.putString("extraInfo", orderId);
													bundle.putString("tiantianzhuanUserId", obj.getUserId());
													bundle.putString("contentPrice", ""+obj.getContentPrice());

													bundle.putString("goods_id", goodsId);
													bundle.putString("order_id", orderId);
													bundle.putString("pay_partners_order_id", Beldelin.getPartenersOrderId());
													
													BeldelinOrderListUtil.getInstance(activity).platFormPurchase(bundle, new BeldelinOrderListUtil.BeldelinOrderCallback(){
														@Override
														public void onComplete(BeldelinDataEntity dataEntity) {
															BeldelinToastUtil.hideProgressDialog();
															int resultCode = dataEntity.getResultCode();
															String msg = dataEntity.getMsg();
															Bundle bundle = dataEntity.getAttachment();
															// accountChange is read only when the entity is a
															// BeldelinEntity; otherwise it stays false, and a
															// result code of 1 falls to the generic failure
															// branch.
															boolean accountChange = false;
															if(dataEntity instanceof BeldelinEntity)
																accountChange = ((BeldelinEntity)dataEntity).isAccountChange();
															
															// Code 0 reports success with the attachment bundle;
															// code 1 with an account change asks the user to pay
															// again; any other combination is a generic failure,
															// and both failures close with -1.
															if(resultCode==0){
																Beldelin.purchaseSuccess(bundle);
															}else if(resultCode==1&&accountChange){
																BeldelinToastUtil.showMessage(activity, BeldelinUtil.getStringResIDByName("account_changed_plspay_again"));
																Beldelin.purchaseClose(-1, "account_changed_plspay_again");
															}else{
																BeldelinToastUtil.showMessage(activity, BeldelinStrings.STR_PAY_FAILED);
																Beldelin.purchaseClose(-1, BeldelinStrings.STR_PAY_FAILED);
															}
														}
														
													});
												} else if (result == Result.CANCEL) {
													Beldelin.purchaseClose(-1, "tiantianzhuan onPayment cancel");
												} else if (result == Result.NOTIFY_TRANS_NO) {

												} else if (result == Result.UNKNOWN) {
													Beldelin.purchaseClose(-1, "tiantianzhuan onPayment error");
												} else if (result == Result.LOGOUT_SUCCESS) {
													BeldelinToastUtil.showProgressDialog(activity, result.name(),
															result.name());
												}
											}

											public void onError(
													String error_code,
													String error_message) {
												// SDK-level errors close with -1 and carry the SDK's
												// error message appended to a fixed prefix.
												Beldelin.purchaseClose(-1, "tiantianzhuan onPayment ："
														+ error_message);
											}

										});
							}
						});

					} catch (JSONException e) {
						// A malformed order response shows the same text as a message and as the
						// close reason.
						BeldelinToastUtil.showMessage(activity, "\u751f\u6210\u8a02\u55ae\u5931\u6557\uff0c\u8acb\u7a0d\u5f8c\u91cd\u8a66");
						Beldelin.purchaseClose(-1, "\u751f\u6210\u8a02\u55ae\u5931\u6557\uff0c\u8acb\u7a0d\u5f8c\u91cd\u8a66");
					}

				} else {
					BeldelinToastUtil.showMessage(activity, msg);
					// A non-zero order result code is passed through unchanged, unlike the later
					// failure paths, which always close with -1.
					Beldelin.purchaseClose(resultCode, msg);
				}
			}
		});
	}
}
