package com.sdk.modules;

public interface ICollect {
	/**
	 * 平台(非游戏厂商)数据收集SDk初始化
	 */
	public void onCollectInit(String appId, String appNAme, String cChannel, String cAppVersion, int iScrWidth,
			int iScrHeight, int iScrDensity, String cOpenID, String cUserName, int timeout, int iDebug);

	/**
	 * 游戏相关数据收集
	 */
	public void onGameCollect(int accountID, long balance, String loginTime, int cmd);

	/**
	 * 游戏自定义广告相关数据收集
	 * @param adid 开发商定义的广告编号
	 * @param load 广告类别（自定义广告："adsCategoryType"对应的状态 (DefineDataCollect. ADS_TYPE_AFTER_DIALOG=3 表示弹提示框类型广告  ADS_TYPE_LOADINGVIEW=4 表示html自定义广告类型 ；)
	 */
	public void onCustomADCollect(int adid, String load);

	/**
	 * 获取角色数据
	 */
	public void onGameRoleCollect(int firstSelected, int secondSelected, String accountUserName,
			String accountUserPassword, String guid, String account, String gamename);

	/**
	 * 获取广告页面数据（及游戏运营商自定义插屏/焦点图）
	 * @param adid 开发商定义的广告编号
	 */
	public void onPauseADCollect(String adid, int nluchcount, int nPauseCount);

	/**
	 * 获取广告页面数据（及游戏运营商自定义插屏/焦点图）
	 * @param adid 开发商定义的广告编号
	 */
	public void onResumeADCollect(String adid, int nluchcount, int nPauseCount);

	/**
	 * 初始化异常捕捉
	 */
	public void onInitExceptionCatcher();

	public void onUploadTraceLogCallback(int nLastCrashTime);
}
