package com.snail.util;

/**
 * What the exception catcher sends with a crash: the report addresses, the channel and game, and
 * the account and role in play. One shared instance, filled as the game learns the values.
 */
public class CatcherInfo {
	private static CatcherInfo instance;

	private String errorUrl;
	private String uploadFileUrl;
	private String nativeErrorUrl;
	private String channelName;
	private String channelID;
	private String gameId;
	private String account;
	private String roleName;

	public static synchronized CatcherInfo getInstance() {
		if (instance == null) {
			instance = new CatcherInfo();
		}
		return instance;
	}

	public String getErrorUrl() {
		return errorUrl;
	}

	public void setErrorUrl(String errorUrl) {
		this.errorUrl = errorUrl;
	}

	public String getUploadFileUrl() {
		return uploadFileUrl;
	}

	public void setUploadFileUrl(String uploadFileUrl) {
		this.uploadFileUrl = uploadFileUrl;
	}

	public String getNativeErrorUrl() {
		return nativeErrorUrl;
	}

	public void setNativeErrorUrl(String nativeErrorUrl) {
		this.nativeErrorUrl = nativeErrorUrl;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
