// Stand-in for Taiwan Mobile's game cash-flow SDK (com.twm.pt.gamecashflow.model.Result): the results
// PayByTiantianzhuanIAP tells apart.
package com.twm.pt.gamecashflow.model;

public enum Result {
	PAY_SUCCESS, CANCEL, NOTIFY_TRANS_NO, UNKNOWN, LOGOUT_SUCCESS
}
