/*
 * A static facade that a game calls to request SDK actions. Each request method packs its
 * arguments into a Bundle under fixed keys, tags a Message with one of the REQ_ codes, and posts
 * it to the Handler stored by setActivity. The work then runs wherever that Handler's owner
 * handles messages. setActivity must run before any request, because every posting method
 * dereferences the stored Handler. defaultHandleMessage answers only REQ_INIT by calling
 * SnailJonitOperationJni.OnInit(0). The remaining methods return device and app details directly,
 * without the Handler.
 */
package com.snail.jointoperation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.util.PhoneUtil;
import com.snail.util.SnailUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnailJointOperationSDK {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(SnailJointOperationSDK.class);

	/**
	 * Receives every request Message; it must be set through setActivity before any request method
	 * runs.
	 */
	private static Handler mHandler = null;

	/**
	 * Request codes travel as Message.what, and the receiving handler tells requests apart only by
	 * these values, so each must stay unique and match that side.
	 */
	public final static int REQ_APPSETTING = 0;

	public final static int REQ_INIT = 1;

	public final static int REQ_LOGIN = 2;

	public final static int REQ_LOGOUT = 3;

	public final static int REQ_PAYPRODUCT = 4;

	public final static int REQ_ENTERUSERCENTER = 5;

	public final static int REQ_ENTERBBS = 6;

	public final static int REQ_EXITSDK = 7;

	public final static int REQ_CREATEORDERNO = 8;

	public final static int REQ_ROLELEVELUP = 9;

	public final static int REQ_ROLESUBMITTASK = 10;

	public final static int REQ_COSTSUBMIT = 11;

	public final static int REQ_REFRESHRANK = 12;

	public final static int REQ_FRIENDNUM = 13;

	public final static int REQ_ONPAUSE = 14;

	public final static int REQ_ONRESUME = 15;

	public final static int REQ_SUBMITLOGINROLEINFO = 16;

	public final static int REQ_VERCHECK = 17;

	public final static int SNAIL_SCREEN_ORIENTATION_LANDSCAPE = 0;

	public final static int SNAIL_SCREEN_ORIENTATION_PORTRAIT = 1;

	public final static int SNAIL_SCREEN_ORIENTATION_AUTO = 4;

	public final static int SNAIL_SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;

	public static String ChannelName() {
		return "snail_android";
	}

	/**
	 * init checks only this to confirm setup, and getRunningNowPackages uses it to reach system
	 * services.
	 */
	static Activity mActivity = null;

	public static void setActivity(Activity activity, Handler handler) {
		mActivity = activity;
		// Both references are replaced on each call; messages already posted stay queued on the
		// Handler they were sent to.
		mHandler = handler;
	}

	public static void appSetting(int orientation, int debugMode) {
		// Message.obtain takes a message from the pool; the handler must read orientation and
		// debugMode as ints under exactly these keys.
		Message msg = Message.obtain();
		msg.what = REQ_APPSETTING;
		Bundle b = new Bundle();
		b.putInt("orientation", orientation);
		b.putInt("debugMode", debugMode);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	public static void init(String appid, String appkey, String serverid,
			String appSecret) {
		// init is the only request that checks for an Activity; without one it logs a warning and
		// posts nothing. The four strings go in unchecked.
		if (mActivity == null) {
			LOGGER.warn("init", "Activity Context need!!!");
			return;
		}

		Message msg = Message.obtain();
		msg.what = REQ_INIT;
		Bundle b = new Bundle();
		b.putString("appid", appid);
		b.putString("appkey", appkey);
		b.putString("serverid", serverid);
		b.putString("appSecret", appSecret);

		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	public static void login() {
		// Requests without arguments are sent as empty messages that carry only the code.
		mHandler.sendEmptyMessage(REQ_LOGIN);
	}

	public static void logout() {
		mHandler.sendEmptyMessage(REQ_LOGOUT);
	}

	public static void createOrderNo(String strGameID, String strServrID,
			String strAccountID, String strChannelID) {
		Message msg = Message.obtain();
		msg.what = REQ_CREATEORDERNO;
		Bundle b = new Bundle();
		b.putString("strGameID", strGameID);
		b.putString("strServrID", strServrID);
		b.putString("strAccountID", strAccountID);
		// The channel id is stored under the key strPartnerID, not strChannelID, so the handler
		// must read that key.
		b.putString("strPartnerID", strChannelID);

		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	public static void payProduct(String account, String serial,
			String productId, String productName, String price, String desc,
			String strBackURL, String strFontURL) {
		Message msg = Message.obtain();
		msg.what = REQ_PAYPRODUCT;
		Bundle b = new Bundle();
		// The account argument is stored under userId, and all eight values are strings, price
		// included.
		b.putString("userId", account);
		b.putString("serial", serial);
		b.putString("productId", productId);
		b.putString("productName", productName);
		b.putString("price", price);
		b.putString("desc", desc);
		b.putString("strBackURL", strBackURL);
		b.putString("strFontURL", strFontURL);

		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	public static void enterUserCenter() {
		mHandler.sendEmptyMessage(REQ_ENTERUSERCENTER);
	}

	public static void enterBBS() {
		mHandler.sendEmptyMessage(REQ_ENTERBBS);
	}

	public static void exitSDK() {

		mHandler.sendEmptyMessage(REQ_EXITSDK);

	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onDestroy() {
	}

	// 角色升级
	public static void roleLevelUp(int nRoleLevel, String strServrID,
			String strServrName) {
		Message msg = Message.obtain();
		msg.what = REQ_ROLELEVELUP;
		Bundle bundle = new Bundle();

		// Role events share the strServrID and strServrName keys plus one int keyed per event;
		// roleLevelUp(30, "s1", "North") posts code 9 with nRoleLevel 30.
		bundle.putInt("nRoleLevel", nRoleLevel);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 完成任务
	public static void roleFinishTask(int iTaskID, String strTaskName,
			String strServrID, String strServrName) {
		Message msg = Message.obtain();
		// Task completion posts code 10 (REQ_ROLESUBMITTASK) with the task id as an int and its
		// name as a string.
		msg.what = REQ_ROLESUBMITTASK;
		Bundle bundle = new Bundle();
		bundle.putInt("iTaskID", iTaskID);
		bundle.putString("strTaskName", strTaskName);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 消费
	public static void roleCost(int iCost, String strServrID, String strServrName) {
		Message msg = Message.obtain();
		msg.what = REQ_COSTSUBMIT;
		Bundle bundle = new Bundle();
		bundle.putInt("iCost", iCost);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 登入时提交角色信息
	public static void submitLoginRoleInfo(int nRoleLevel, String strRoleName,
			String strRoleId, String strServrID, String strServrName) {
		Message msg = Message.obtain();
		msg.what = REQ_SUBMITLOGINROLEINFO;
		Bundle bundle = new Bundle();
		bundle.putInt("nRoleLevel", nRoleLevel);
		bundle.putString("strRoleName", strRoleName);
		bundle.putString("strRoleId", strRoleId);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 角色等级排行
	public static void refreshRank(int iRank, String strServrID,
			String strServrName) {
		Message msg = Message.obtain();
		msg.what = REQ_REFRESHRANK;
		Bundle bundle = new Bundle();
		bundle.putInt("iRank", iRank);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 添加好友
	public static void addFriend(int iFriends, String strServrID,
			String strServrName) {
		Message msg = Message.obtain();
		msg.what = REQ_FRIENDNUM;
		Bundle bundle = new Bundle();
		bundle.putInt("iFriends", iFriends);
		bundle.putString("strServrName", strServrName);
		bundle.putString("strServrID", strServrID);

		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	public static void defaultHandleMessage(Message msg) {
		switch (msg.what) {
		// Only REQ_INIT gets a response, OnInit(0); every other code falls to the default branch
		// and is ignored.
		case REQ_INIT:
			SnailJonitOperationJni.OnInit(0);
			break;
		default:
			break;
		}
	}

	public static void versionCheck(String strUrl)
	{
		Message msg = Message.obtain();
		msg.what = REQ_VERCHECK;
		Bundle bundle = new Bundle();
		bundle.putString("strUrl", strUrl);
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	// 手机设备信息
	public static String getDeviceType() {
		// These getters run on the caller's thread and return straight from the utility classes,
		// without posting anything.
		return PhoneUtil.getDeviceType();
	}

	// GUID
	public static String getUUID() {
		return SnailUtil.getUUID();
	}

	// 手机系统信息
	public static String getDeviceVersion() {
		return PhoneUtil.getDeviceVersion();
	}

	// 正在运行的非系统应用名，以逗号分隔
	public static String getRunningNowPackages() {
		// Stays empty, and an empty string is returned, when no Activity is set or no running
		// non-system app is found.
		StringBuffer appNamesBuffer = new StringBuffer();

		if (mActivity != null) {
			ActivityManager activityManager = (ActivityManager) mActivity
					.getSystemService(Context.ACTIVITY_SERVICE); // ActivityManager
																	// - 收集运行的进程信息。
			List<String> packages = new ArrayList<String>();
			PackageManager pm = mActivity.getPackageManager(); // PackageManager
																// -
																// 主要用于取得系统内安装了的应用程序的各种信息。
			@SuppressWarnings("deprecation")
			List<ApplicationInfo> installedApps = pm
					.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
			// Sorting by display label sets the output order: names come out in label order, not
			// in process order.
			Collections.sort(installedApps,
					new ApplicationInfo.DisplayNameComparator(pm));

			Map<String, ActivityManager.RunningAppProcessInfo> packageProcessMap = new HashMap<String, ActivityManager.RunningAppProcessInfo>();

			List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
					.getRunningAppProcesses();

			// Maps every package hosted by each running process to that process; a package in
			// several processes keeps the last one, which only matters for the containsKey test
			// below.
			for (ActivityManager.RunningAppProcessInfo info : appProcessList) {
				String[] pkglist = info.pkgList;

				for (int i = 0; i < pkglist.length; ++i) {
					packageProcessMap.put(pkglist[i], info);
				}
			}

			for (ApplicationInfo info : installedApps) {
				if (packageProcessMap.containsKey(info.packageName)) {
					// Keeps running packages that are updated system apps or not system apps at
					// all; flags with FLAG_SYSTEM set and no FLAG_UPDATED_SYSTEM_APP are dropped.
					if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
							|| (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
						packages.add(info.packageName);
					}
				}
			}

			for (String packageName : packages) {
				try {
					// A package removed between the listing and this lookup throws
					// NameNotFoundException; it is skipped after the trace prints and the loop
					// goes on.
					ApplicationInfo applicationInfo = pm
							.getApplicationInfo(packageName,
									PackageManager.GET_META_DATA); // 得到包packageName的ApplicationInfo
																	// 对象，该对象包含了程序信息
					String name = pm.getApplicationLabel(applicationInfo)
							.toString();

					// A comma goes only between names, so the labels A and B yield "A,B".
					if (appNamesBuffer.length() <= 0) {
						appNamesBuffer.append(name);
					} else {
						appNamesBuffer.append("," + name);
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

		return appNamesBuffer.toString();
	}

	// 当前游戏的版本名
	public static String getGameVersion() {
		return SnailUtil.getAppVersion();
	}
}
