package com.snail.statistic.register;

/**
 * Result of a RegWebServiceNewClient call: the server's answer, or why the call failed.
 */
public interface RegisterCallback {
	void onError(String error);

	void onFinish(String result);
}
