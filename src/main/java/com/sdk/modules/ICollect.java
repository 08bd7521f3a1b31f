package com.sdk.modules;

public interface ICollect {
	/**
	 * 平台(非游戏厂商)数据收集SDk初始化
	 */
	public void onCollectInit(String servrId, String serverip, String strAccount, String roleName, int roleLevel,
			int width, int height, String serverName, String roleId, int vipLevel, int battleAbility);

	/**
	 * 游戏相关数据收集
	 */
	public void onGameCollect(int type, long timeValue, String info, int customType);

	/**
	 * 游戏自定义广告相关数据收集
	 * @param type 广告类别（自定义广告："adsCategoryType"对应的状态 (DefineDataCollect. ADS_TYPE_AFTER_DIALOG=3 表示弹提示框类型广告  ADS_TYPE_LOADINGVIEW=4 表示html自定义广告类型 ；)
	 * @param gameAccount 游戏账号
	 */
	public void onCustomADCollect(int type, String gameAccount);

	/**
	 * 获取角色数据
	 */
	public void onGameRoleCollect(int type, int value, String servrId, String servrName,
			String strAccount, String roleId, String roleName);

	/**
	 * 获取广告页面数据（及游戏运营商自定义插屏/焦点图）
	 * @param gameAccount 游戏账号
	 */
	public void onPauseADCollect(String gameAccount, int width, int height);

	/**
	 * 获取广告页面数据（及游戏运营商自定义插屏/焦点图）
	 * @param gameAccount 游戏账号
	 */
	public void onResumeADCollect(String gameAccount, int width, int height);

	/**
	 * 初始化异常捕捉
	 */
	public void onInitExceptionCatcher();

	public void onUploadTraceLogCallback(int nLastCrashTime);
}
