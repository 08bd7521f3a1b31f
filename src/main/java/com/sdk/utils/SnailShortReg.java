/*
 * Wraps a registration web-service client with methods for one-key, account-activation, common and
 * mobile registration. The client lives in a static field shared by all instances and must be set
 * up by initReg before any registration call. Each call passes a callback that ignores both the
 * error and the result.
 */
package com.sdk.utils;

import android.content.Context;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.statistic.register.RegWebServiceNewClient;
import com.snail.statistic.register.RegisterCallback;

public class SnailShortReg {
	private static RegWebServiceNewClient reg;

	private static final Logger LOGGER = LoggerFactory.getLogger(SnailShortReg.class);

	class RegCallBack implements RegisterCallback {

		public RegCallBack() {
		}

		@Override
		public void onError(String error) {
		}

		@Override
		public void onFinish(String result) {
		}

	}

	private static SnailShortReg instance;

	public SnailShortReg getInstance() {
		if (instance == null) {
			instance = new SnailShortReg();
		}
		return instance;
	}

	/**
	 * Creates the client only once, but applies the debug flag and server address again on every
	 * call.
	 */
	public void initReg(boolean isDebug, String regUrl) {
		if (reg == null)
			reg = new RegWebServiceNewClient();
		reg.setDebugModel(isDebug);
		reg.initRegisterServerAddress(regUrl);
	}

	/**
	 * Unlike the other registration methods this has no null check, so calling it before initReg
	 * throws NullPointerException.
	 */
	public void OneKeyReg(Context context, String channelid, String accessId, String accessPasswd, String accessType, String accessKey, String gameId) {
		reg.OneKeyRegisterServlet(context, channelid, accessId, accessPasswd, accessType, accessKey, gameId, new RegCallBack());
	}

	/**
	 * Does nothing when initReg has not run yet; commonReg and mobileReg guard the same way.
	 */
	public void accoutReg(String accout, String actKey, String gameId, String serverId) {
		if (reg != null){
			reg.accountActive(accout, actKey, gameId, serverId, new RegCallBack());	
		}
	}

	public void commonReg(Context context, String mobile, String password, String accessID,
			String accessPassword, String accessType, String accessSeed, String gameId, String channelId, String mobileNo) {
		if (reg != null){
			reg.commonRegister(context, mobile, password, accessID, accessPassword, accessType, accessSeed, gameId, channelId, mobileNo,
					new RegCallBack());
		}
	}

	public void mobileReg(Context context, String mobile, String password, String smsCode, String accessID, String accessPassword, String accessType,
			String accessSeed, String gameId, String channelId) {
		if (reg != null)
			reg.mobileRegister(context, mobile, password, smsCode, accessID, accessPassword, accessType, accessSeed, gameId, channelId,
					new RegCallBack());
	}

}
