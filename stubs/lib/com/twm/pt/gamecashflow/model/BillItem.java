// Stand-in for Taiwan Mobile's game cash-flow SDK (com.twm.pt.gamecashflow.model.BillItem): a paid bill as
// TWMGameCash (stand-in) gives it.
package com.twm.pt.gamecashflow.model;

public class BillItem {
	private final String trans_no;
	private final String userId;
	private final int contentPrice;

	public BillItem(String trans_no, String userId, int contentPrice) {
		this.trans_no = trans_no;
		this.userId = userId;
		this.contentPrice = contentPrice;
	}

	public String getTrans_no() {
		return trans_no;
	}

	public String getUserId() {
		return userId;
	}

	public int getContentPrice() {
		return contentPrice;
	}
}
