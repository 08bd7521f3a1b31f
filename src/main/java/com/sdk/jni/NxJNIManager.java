/*
 * Bridges a native engine and Android-side modules through one lazily created singleton. Outgoing
 * calls encode a CVarList and pass the ordinal of an AndroidToCProject constant to GL2JNILib.
 * Incoming asynchronous calls are wrapped in a Bundle and posted to a Handler bound to the looper
 * given to InitJniHandler, then decoded there and routed by CProjectToAndroid constant to one of
 * four registered module fields. Incoming synchronous calls are decoded, routed and re-encoded on
 * the calling thread. The handler and the modules must be set up before messages arrive: without
 * the handler asynchronous calls return false, and routing to an unset module raises a
 * NullPointerException that is caught.
 */
package com.sdk.jni;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.gl2jni.GL2JNILib;
import com.sdk.modules.ICollect;
import com.sdk.modules.IGameSystem;
import com.sdk.modules.IPlatForm;
import com.sdk.modules.IPushSystem;
import com.sdk.utils.CVarList;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.lang.reflect.Field;

/**
 * 
 * @see 和真游类SDK通信管理器：负责分发两端发送过来的异步\ 同步消息，并向实现了JNI功能的平台模块发送消息、\ 或向真游类引擎发送异步\同步消息.
 *
 */
public class NxJNIManager {

	/**
	 * Key under which the raw argument bytes travel in the Bundle from receiveAsynchronousCall to
	 * the handler, which reads them back with the same key.
	 */
	private static final String ANDROID_MESSAGE_PARAMS_KEY = "ParamsOfMessage";
	private static final Logger LOGGER = LoggerFactory
			.getLogger(NxJNIManager.class);

	/**
	 * Stays null until InitJniHandler runs; while it is null, receiveAsynchronousCall returns
	 * false and posts nothing.
	 */
	private Handler _JNIHandler;
	/**
	 * Each module field is set only by the first addJNIModule call for its type and stays null
	 * until then; getJNIModule also reads these fields reflectively.
	 */
	private IGameSystem _gameSystem;
	private ICollect _collect;
	private IPlatForm _platForm;
	private IPushSystem _push;

	/**
	 * Holder class, so INSTANCE is built the first time getInstance touches it, and the JVM's
	 * class initialisation runs that only once.
	 */
	private static class JNIManagerSelf {
		private static final NxJNIManager INSTANCE = new NxJNIManager();
	}

	public static NxJNIManager getInstance() {
		return JNIManagerSelf.INSTANCE;
	}

	/**
	 * 向引擎发送一条异步消息，及Android->C++
	 * 
	 * @param msgID
	 *            消息ID
	 * @param parems
	 *            消息携带参数
	 * @return 发送成功返回true，出现异常返回false
	 */
	public boolean CallCProject(AndroidToCProject msgID, CVarList parems) {
		boolean res;
		try {
			// Only the enum ordinal crosses to native code, so reordering AndroidToCProject
			// constants changes the IDs the engine receives.
			GL2JNILib.MessageFromAndroidProject(msgID.ordinal(),
					CVarList.encodeByteArray(parems));
			res = true;
		} catch (Exception e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}

	/**
	 * 初始化一个后台JNIhandler 定义接收从引擎发送过来的消息并分发到相应平台模块处理
	 * 
	 * @param looper
	 *            首选主线程looper
	 */
	public void InitJniHandler(Looper looper) {
		// Only the first call creates the handler; later calls, even with another looper, keep the
		// first one.
		if (_JNIHandler == null) {
			_JNIHandler = new Handler(looper) {

				@Override
				public void handleMessage(Message msg) {

					super.handleMessage(msg);

					Bundle msgParams = msg.getData();
					try {
						// msg.what indexes CProjectInvokeMessage's sibling enum CProjectToAndroid
						// by ordinal; a value outside its range throws and is logged by the catch
						// below, dropping the message.
						CProjectToAndroid msgID = CProjectToAndroid.values()[msg.what];
						CVarList msgParems = CVarList.decodeByteArray(msgParams
								.getByteArray(ANDROID_MESSAGE_PARAMS_KEY));
						// 分发到相应的对象处理
						dispatchJNIAsynchronousCall(msgID, msgParems);
					} catch (Exception e) {
						LOGGER.error(e, "JIN handleMessage error");
					}
				}
			};
		}
	}

	/**
	 * 添加一个实现了IGameSystem接口的模块,并注册到NxJNIManager
	 * 
	 * @param module
	 *            IGameSystem的实现类
	 */
	public void addJNIModule(IGameSystem module) {
		if (_gameSystem == null)
			_gameSystem = module;
	}

	/**
	 * 添加一个实现了ICollect接口的模块,并注册到NxJNIManager
	 * 
	 * @param module
	 *            ICollect的实现类
	 */
	public void addJNIModule(ICollect module) {
		if (_collect == null)
			_collect = module;
	}

	/**
	 * 添加一个实现了IPlatForm接口的模块,并注册到NxJNIManager
	 * 
	 * @param module
	 *            IPlatForm的实现类
	 */
	public void addJNIModule(IPlatForm module) {
		if (_platForm == null)
			_platForm = module;
	}

	/**
	 * 添加一个实现了IPushSystem接口的模块,并注册到NxJNIManager
	 * 
	 * @param module
	 *            IPushSystem的实现类
	 */
	public void addJNIModule(IPushSystem module) {
		if (_push == null)
			_push = module;
	}

	/**
	 * 取得注册到NxJNIManager的模块实例，按实例的具体类型匹配
	 * 
	 * @param module
	 *            模块实例的具体类
	 * @return 返回模块实例，未找到时返回null
	 */
	public Object getJNIModule(Class<?> module) {

		// getDeclaredFields also returns the static constants and _JNIHandler, so every field is
		// read, not just the modules. The match below is exact class equality: passing an
		// interface such as ICollect.class returns null, and only the runtime class of the
		// registered object matches.
		Field tFileds[] = this.getClass().getDeclaredFields();
		int tSize = tFileds.length;
		for (int i = 0; i < tSize; i++) {
			// suppress access checks so that private fields can be read
			tFileds[i].setAccessible(true);

			try {
				Object res = tFileds[i].get(this);
				// With a null module every field is skipped and the method returns null.
				if (null == res || null == module)
					continue;

				if (module.equals(res.getClass()))
					return res;

			} catch (IllegalAccessException e) {
				LOGGER.error(e, "getJNIModule error -> 反射失效");
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				LOGGER.error(e, "getJNIModule error -> 反射失效");
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 定义一对外统一的同步消息接口，及C++->Android
	 * 
	 * @param callID
	 *            消息ID
	 * @param callStream
	 *            消息携带参数序列化后的字节流
	 * @return 调用结果序列化后的字节流，出现异常时返回null
	 */
	public Object receiveSynchronousCall(int callID, byte[] callStream) {

		Object tEncodeRes = null;
		try {
			// 调用时传过来的数值必须是CProjectInvokeMessage的对应值
			CProjectInvokeMessage tInvokeID = CProjectInvokeMessage.values()[callID];
			CVarList tInvokeParems = CVarList.decodeByteArray(callStream);
			CVarList tRes = dispatchJNISynchronousCall(tInvokeID,
					tInvokeParems);
			// The dispatcher never returns null, so a call whose case gives no result still
			// encodes an empty list.
			tEncodeRes = CVarList.encodeByteArray(tRes);

		} catch (Exception e) {
			tEncodeRes = null;
		}

		return tEncodeRes;
	}

	/**
	 * 定义一对外统一的异步消息接口，及C++-Android
	 * 
	 * @param callID
	 *            消息ID
	 * @param callStream
	 *            消息携带参数序列化后的字节流
	 * @return 消息已发送到JNIHandler时返回true
	 */
	public boolean receiveAsynchronousCall(int callID, byte[] callStream) {

		boolean res = false;
		if (_JNIHandler != null) {

			try {
				// 数据序列化到bundle集合用于消息传送
				Bundle msgParams = new Bundle();
				// The bytes are stored undecoded; malformed input still returns true here and only
				// fails later in handleMessage, where it is logged.
				msgParams.putByteArray(ANDROID_MESSAGE_PARAMS_KEY, callStream);

				// 发送到JNIHandler所在线程处理
				Message msg = Message.obtain();
				// The raw callID is only checked against CProjectToAndroid on the handler thread.
				msg.what = callID;
				msg.setData(msgParams);
				_JNIHandler.sendMessage(msg);
				res = true;

			} catch (Exception e) {
				res = false;
			}

		}
		return res;
	}

	private CVarList dispatchJNISynchronousCall(CProjectInvokeMessage msgID,
			CVarList msgParems) {

		// Starts as an empty list, which is returned for cases with no result, for unmatched IDs,
		// and when an unregistered module raises the NullPointerException swallowed below.
		CVarList res = new CVarList();
		try {
			switch (msgID) {
			// JNI:调用真游类引擎系统接口
			case PLATFORM_SYNC_CALL_GET_WRITABLE_PATH:
				res = _gameSystem.invokeRequestAppDataPath();
				break;
			case PLATFORM_SYNC_CALL_GET_APP_VER:
				res = _gameSystem.invokeRequestAppVersion();
				break;
			case PLATFORM_SYNC_CALL_GET_BATTERY_LEVEL:
				res = _gameSystem.invokeRequestBattery();
				break;
			case PLATFORM_SYNC_CALL_START_CHECK_MEMORY:
				// This case, the dump upload and the trace-log callback do not assign res, so they
				// return the empty list.
				_gameSystem.invokeStartMemortCheck();
				break;
			case PLATFORM_SYNC_CALL_UPLOAD_DUMP_LOG_FILE:
				_gameSystem.invokeUploadDumpLogFile(msgParems.getString(0),
						msgParems.getString(1));
				break;
			case PLATFORM_SYNC_CALL_ANDROID_ENUMPROCESSES:
				res = _gameSystem.invokeCheckRunningIllegalApp();
				break;
			case PLATFORM_SYNC_CALL_ANDROID_CHECK_USER_CENTER:
				res = _gameSystem.invokeGameUserCentenrIsEnabled();
				break;
			case PLATFORM_SYNC_CALL_SET_UPLAOD_TRACELOG_CALLBACK:
				_collect.onUploadTraceLogCallback(msgParems.getInt(0));
				break;
			default:
				break;
			}

		} catch (NullPointerException e) {
		}

		return res;
	}

	private void dispatchJNIAsynchronousCall(CProjectToAndroid msgID,
			CVarList msgParems) {

		LOGGER.debug(
				"Get JNI AsynchronousCall success!" + "msgID:" + msgID.name(),
				"msgParems:{" + msgParems.toString() + "}");

		// Only NullPointerException is caught here; other failures, such as from CVarList getters,
		// reach the catch in handleMessage and are logged there.
		try {
			switch (msgID) {
			// 调用相关插件模块的处理函数

			// 日志收集JNI
			case PLATFORM_FUNC_COLLECT_INIT:
				// Arguments are not read in index order: positions 0 to 6, then 9, 10, 7 and 11,
				// so index 8 is never read.
				_collect.onCollectInit(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2),
						msgParems.getString(3), msgParems.getInt(4),
						msgParems.getInt(5), msgParems.getInt(6),
						msgParems.getString(9), msgParems.getString(10),
						msgParems.getInt(7), msgParems.getInt(11));
				break;
			case PLATFORM_FUNC_COLLECT:
				_collect.onGameCollect(msgParems.getInt(0),
						msgParems.getLong(1), msgParems.getString(2),
						msgParems.getInt(3));
				break;
			case PLATFORM_FUNC_COLLECTROLEINFO:
				// The list order differs from the parameter order: index 0, then 3 to 6, then 1
				// and 2.
				_collect.onGameRoleCollect(msgParems.getInt(0),
						msgParems.getInt(3), msgParems.getString(4),
						msgParems.getString(5), msgParems.getString(6),
						msgParems.getString(1), msgParems.getString(2));
				break;
			case PLATFORM_FUNC_COLLECTADGAMESTART:
				_collect.onResumeADCollect(msgParems.getString(0),
						msgParems.getInt(1), msgParems.getInt(2));
				break;
			case PLATFORM_FUNC_COLLECTADGAMEEND:
				_collect.onPauseADCollect(msgParems.getString(0),
						msgParems.getInt(1), msgParems.getInt(2));
				break;
			case PLATFORM_FUNC_COLLECTADCUSTOMEVENT:
				_collect.onCustomADCollect(msgParems.getInt(0),
						msgParems.getString(1));
				break;

			// 平台模块
			case PLATFORM_FUNC_INIT:
				// 先初始化异常捕获，再初始化平台模块
				_collect.onInitExceptionCatcher();
				// The exception catcher is set up first; if _collect is null the
				// NullPointerException occurs before onPlatFormInit, so the platform is not
				// initialised either.
				_platForm.onPlatFormInit();
				break;
			case PLATFORM_FUNC_LOGIN:
				_platForm.onLoginPlatForm(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2),
						msgParems.getString(3));
				break;
			case PLATFORM_FUNC_SWITCHACCOUNT:
				_platForm.onSwitchAccount(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_CREATEROLE:
				_platForm.onCreateRole(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2),
						msgParems.getString(3));
				break;
			case PLATFORM_FUNC_ENTER_USER_CENTER:
				_platForm.onEnterPlatFormUserCenter();
				break;
			case PLATFORM_FUNC_UPLOAD_FILE:
				// Filed among the platform cases but routed to _gameSystem.
				_gameSystem.onUploadFile(msgParems.getString(0),
						msgParems.getInt(1), msgParems.getString(2),
						msgParems.getString(3), msgParems.getString(4));
				break;
			case PLATFORM_FUNC_LOGOUT:
				_platForm.onLogoutPlatForm();
				break;
			case PLATFORM_FUNC_PAY:
				// Reads twelve list entries, indices 0 to 11, with ints at 2 and 3, and adds an
				// empty string as the final argument.
				_platForm.onPayWithPlatForm(msgParems.getString(0),
						msgParems.getString(1), msgParems.getInt(2),
						msgParems.getInt(3), msgParems.getString(4),
						msgParems.getString(5), msgParems.getString(6),
						msgParems.getString(7), msgParems.getString(8),
						msgParems.getString(9), msgParems.getString(10),
						msgParems.getString(11), "");
				break;
			case PLATFORM_FUNC_TRACE_ORDER_REQUEST:
				_platForm.onCreateOrderWithPlatForm(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2),
						msgParems.getString(3), msgParems.getString(4));
				break;
			case PLATFORM_FUNC_THIRDLY_PAY:
				_platForm.onPayWithThird(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_CHECKAPPUPDATE:
				_gameSystem.onCheckAppUpdate(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_STARTANOTFI:
				// The push cases all need _push registered; otherwise the NullPointerException is
				// logged and the request dropped.
				_push.onAfterPush(msgParems.getString(0),
						msgParems.getInt(1), msgParems.getString(2));
				break;
			case PLATFORM_FUNC_STARTANOTFIWITHWEEK:
				_push.onWeeklyAtPush(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2));
				break;

			case PLATFORM_FUNC_STARTANOTFIWITHDAY:
				_push.onAtPush(msgParems.getString(0),
						msgParems.getString(1), msgParems.getString(2));
				break;
			case PLATFORM_FUNC_ANDROID_SET_BRIGHTNESS:
				_gameSystem.onSetBrightness(msgParems.getFloat(0));
				break;
			case PLATFORM_FUNC_ANDROID_ON_CHANGE_SCENEID:
				_gameSystem.onGameChangeSceneID(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_SHOW_HTML:
				_gameSystem.onOpenURL(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_GOOGLE_SHOW:
				_platForm.onShowAchievement();
				break;
			case PLATFORM_FUNC_ANDROID_REPORT_ACHIEVMENT:
				_platForm.onReportAchievement(msgParems.getString(0));
				break;
			case PLATFORM_FUNC_EXITAPPLICATION:
				// Unlike the system-exit case below, this one passes an int taken from index 0.
				_gameSystem.onExitApp(msgParems.getInt(0));
				break;
			case PLATFORM_FUNC_ANDROID_EXIT_SYSTEM:
				_gameSystem.onFinishApp();
				break;
			case PLATFORM_FUNC_LANGUAGECHANGE_RESTART:
				_gameSystem.onRestartApp();
				break;
			case PLATFORM_FUNC_CHANGE_LANGUAGE:
				_platForm.onChangeLanguage();
				break;
			case PLATFORM_FUNC_REQUEST_DEVICE_INFO:
				_gameSystem.onRequestDeviceInfo();
				break;
			case PLATFORM_FUNC_GOOGle_PUSH:
				_gameSystem.onGooglePushRequest();
				break;
			case PLATFORM_FUNC_ACCOUNT_ID:
				// Takes an int at index 0 and a string at index 1.
				_platForm.OnSetAccountActiveId(msgParems.getInt(0), msgParems.getString(1));
				break;
			default:
				break;
			}
		} catch (NullPointerException e) {
			// The message is dropped after logging; nothing is reported back to the engine.
			LOGGER.error(e, "dispatchJNIAsynchronousCall error.");
		}
	}
}
