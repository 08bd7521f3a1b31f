// Stand-in for Google Play billing (com.android.billingclient): a paid purchase as BillingClient (stand-in) gives it.
package com.android.billingclient.api;

public class Purchase {
	private final String orderId;
	private final String productId;
	private final String purchaseToken;
	private final String price;

	Purchase(String orderId, String productId, String purchaseToken, String price) {
		this.orderId = orderId;
		this.productId = productId;
		this.purchaseToken = purchaseToken;
		this.price = price;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	/** The amount charged. */
	public String getPrice() {
		return price;
	}
}
