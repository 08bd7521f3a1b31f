package com.sdk.modules;

/**
 * PlatForm module
 * 
 */
public interface IPlatForm {
	/**
	 * SDK初始化
	 */
	public void onPlatFormInit();
	
	/**
	 * 设置当前玩家的登录类型：游客登录 or 普通帐号登录 or 硬件UDID登录 or 第三方帐号登录 or 第三方OAuth 2.0授权登录
	 * @param nLoginMethod : 玩家的登录类型: 游客登录:TOURIST ; 普通帐号登录:NORMAL ; 硬件UDID登录:UDID ; 第三方帐号登录:THIRDPARTY ; 第三方OAuth 2.0授权登录:OAUTH
	 * @param cMarkCode : 具体玩家用户在第三方登录联合开发商系统时的ID，第三方使用用户ID(推荐)、角色ID、游戏角色名可以暂时传非必须的空值 NULL
	 */
	public void OnSetAccountActiveId(int nLoginMethod, String cMarkCode);

	/**
	 * 此接口是提供创建某个特定角色或步骤时收集的数据：
	 * @param pRoleID : 用户游戏内角色ID或名称
	 * @param pRoleName : 用户游戏内角色名称
	 * @param pServerID : 用户注册游戏的服务器ID
	 * @param pServerName : 用户注册游戏的服务器名称
	 */
	public void onCreateRole(String pRoleID, String pRoleName, String pServerID, String pServerName);

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口1- 登陆接口，
	 * 成功后才可以进行下个步骤交易下单
	 */
	public void onLoginPlatForm(String strAccount, String serverIP, String serverID, String gameID);

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口2- 第三方下单交易接口（和计费展示页面无关）
	 */
	public void onCreateOrderWithPlatForm(String cOrderID, String cItemID, String cItemName, String nAmount,
			String cUserID);

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口2- 第三方请求计费接口 完全支持计费展示页面的可多平台装载展示特征。
	 */
	public void onPayWithThird(String payState);

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口2- 请求平台计费接口
	 */
	public void onPayWithPlatForm(String cItemID, String cItemName, int nAmount, int MD5Sign, String nServerID,
			String MD5Krill, String cPayCallbackUrl, String cUserID, String cRoleName, String cRoleLevel,
			String cExtra, String cOrderNum, String cNotify);

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口3- 平台功能中心接口
	 */
	public void onEnterPlatFormUserCenter();

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口5- 登出接口
	 */
	public void onLogoutPlatForm();

	/**
	 * GodLike直接调用 game SDK（游戏运营商）接口3- 切换账号接口
	 */
	public void onSwitchAccount(String serverId);

	/**
	 * This interface is used for show achievements form of the current platform. 
	 */
	public void onShowAchievement();

	/**
	 * This interface is used for report the achievement id. 
	 */
	public void onReportAchievement(String achievementID);
    
	/**
	 * This interface is used for change language interface. 
	 */
	public void onChangeLanguage();
	
}
