package com.sdk.modules;

import com.sdk.utils.CVarList;

/**
 * Game System module
 * 
 */
public interface IGameSystem {
	/**
	 * This interface is used for opening the given url.
	 */
	public void onOpenURL(String url);

	/**
	 * This interface is used for notice if game need bulletin board messages
	 */
	public void onGameBulletinBoard(String msg);

	/**
	 * This interface is used for close the application
	 */
	public void onFinishApp();

	/**
	 * This interface is used for restart the application
	 */
	public void onRestartApp();
	
	/**
	 * This interface is used for show game center html form.
	 */
	public void onShowHtmlPanel(String url , double align, float heightRate, float aspect);
	
	/**
	 * This interface is used for checking whether the game user center is enabled.
	 */
	public CVarList invokeGameUserCentenrIsEnabled();

	/**
	 * This interface only be used for setting the brightness of screen of game.(range is from 0 to 1).
	 */
	public void onSetBrightness(float brightness);

	/**
	 * This interface is used for upload crash file to cloud.
	 */
	@SuppressWarnings("deprecation")
	public void onUploadFile(String filePath, int maxFileSizeKB, String webServiceURL, String httpUploadURL, String extendParems);

	/**
	 * This interface is used for notice game center check application version and update funciton.
	 */
	public void onCheckAppUpdate(String url);

	/**
	 * This interface is used for notice to quit game direct. 
	 */
	public void onExitApp(int exitCode);

	/**
	 * This interface is used for get application runtime data path.
	 */
	public CVarList invokeRequestAppDataPath();

	/**
	 * This interface is used for request device information.
	 */
	public void onRequestDeviceInfo();

	/**
	 * This interface is used for get application version.
	 */
	public CVarList invokeRequestAppVersion();

	/**
	 * This interface is used for request battery heat and temperature.
	 */
	public CVarList invokeRequestBattery();

	/**
	 * This interface is used for notice the game scene change.
	 */
	public void onGameChangeSceneID(String nSceneID);

	/**
	 * This interface is used for Google GMS push request.
	 */
	public void onGooglePushRequest();

	/**
	* This interface is used to start memory monitor thread.
	*/
	public void invokeStartMemortCheck();

	/**
	* This interface is used to upload dump log file.
	*/
	public void invokeUploadDumpLogFile(String filePath,String logID);

	public CVarList invokeCheckRunningIllegalApp();

}
