/*
 * Connects the game's native side to an abroad account SDK. Native requests for login, role
 * creation, account switch, order creation, payment, achievements and language choice become SDK
 * calls on the game activity. SDK results go back as CVarList messages through
 * NxJNIManager.CallCProject, each tagged with an AndroidToCProject code. onPlatFormInit installs
 * the listener that turns SDK callbacks into those messages, so it belongs before the other calls.
 * The language dialog holds its pending choice in GL2JNIActivity.s_LanguageIndex.
 */
package com.sdk.handle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.android.gl2jni.GL2JNIActivity;
import com.sdk.define.GameLoginType;
import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.define.PlatformInitResult;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.NxJNIManager;
import com.sdk.modules.IPlatForm;
import com.sdk.utils.CVarList;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.IniReader;
import com.sdk.utils.SDCardScanner;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.tortetro.joinutil.abroad.SnailAbroadSDKListener;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;

import java.io.File;
import java.io.IOException;

public class NxPlatForm implements IPlatForm {

    private static final Logger LOGGER = LoggerFactory.getLogger(NxPlatForm.class);

	private NxJNIManager 		 		_jni;
	private SnailAbroadSDKMain 		  	_sdk;
	
	/**
	 * Both fields are fetched once from their getInstance methods, and every outgoing message and
	 * SDK call goes through them.
	 */
	public NxPlatForm(){
		_jni = NxJNIManager.getInstance();
        _sdk = SnailAbroadSDKMain.getInstance();
	}
	
	/**
	 * Reports success to the native side without waiting on any SDK result. The listener is set
	 * first, then PLATFORM_CALLBACK_INIT carries only the ordinal of PlatformInitResult.SUCCEED,
	 * and screen brightness is adjusted last.
	 */
	public void onPlatFormInit() {
		
		// The bind and pay callbacks are empty, so those results never reach the native side.
		_sdk.setListener(new SnailAbroadSDKListener() {
            @Override
            public void onBindAccountCallback(int arg0, String arg1) {}

            @Override
            public void onBindEmailCallback(int arg0, String arg1) {}

            @Override
            public void onBindMobileCallback(int arg0, String arg1) {}

            @Override
            public void onLoginFinished(int result, String uid, String sessionId, String loginString) {
                // Packed in order as int result, uid, session id and login string, followed by a
                // login type ordinal.
                CVarList res = new CVarList();
                res.addInt(result);
                res.addString(uid);
                res.addString(sessionId);
                res.addString(loginString);
                // Only the exact string "LoginByPass" selects password login. Null, empty or any
                // other value gives LOGIN_BY_LOGINSTRING.
                if (loginString != null && loginString.equals("LoginByPass")) {
                    res.addInt(GameLoginType.LOGIN_BY_PASSWORD.ordinal());
                } else {
                    res.addInt(GameLoginType.LOGIN_BY_LOGINSTRING.ordinal());
                }
                _jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_LOGIN, res);
            }

            @Override
            public void onLogoutFinished(int result, String info) {
                LOGGER.debug("onLogoutFinished", "ret->" + result, "info->" + info);
            	// Only the result code is forwarded; info is logged but not sent.
            	CVarList cVarList = new CVarList();
            	cVarList.addInt(result);
            	_jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_LOGOUT, cVarList);
            }

            @Override
            public void onPayCallback(int arg0, String arg1) {
            }

            @Override
            public void onPaymentCreateNoOrderCallback(String order) {
            	final String tOrder = order;
            	// The order string is passed on unchanged as the single entry of a trace-order
            	// message.
            	CVarList res = new CVarList();
            	res.addString(tOrder);
            	_jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_TRACE_ORDER, res);
            }

			@Override
			public void onSwitchAccountFinished(int result, String message) {
				// A finished switch uses the same code as a logout and carries only the result;
				// message is dropped.
				CVarList cVarList = new CVarList();
				cVarList.addInt(result);
				_jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_LOGOUT, cVarList);
			}
        });

        CVarList res = new CVarList();
        res.addInt(PlatformInitResult.SUCCEED.ordinal());
        _jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_INIT, res);
        DeviceInfo.setScreenBrightness();
    }

    @Override
    public void onEnterPlatFormUserCenter() {
    }

    @Override
    public void onChangeLanguage() {
		// The saved index defaults to 0 when nothing is stored, and it picks both the dialog text
		// and the checked item.
		SharedPreferences preferencesLanguage = PlatFromDefine.getmGameActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
		int languageIndex = preferencesLanguage.getInt("languageIndex", 0);

		String title;
		String btn_ok;
		// Cases follow the order of the language array below, so index 1 pairs with its second
		// entry. Any value outside 1 to 4, including 0, gets the English text.
		switch (languageIndex){
			case 1:{
				title = "กรุณาเลือกภาษา";
				btn_ok = "ยืนยัน";
			}break;
			case 2:{
				title = "Silahkan pilih bahasa";
				btn_ok = "Setuju";
			}break;
			case 3:{
				title = "Chọn ngôn ngữ";
				btn_ok = "OK";
			}break;
			case 4:{
				title = "请选择语言";
				btn_ok = "确定";
			}break;
			default:{
				title = "Please select a language";
				btn_ok = "Confirm";
			} break;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(PlatFromDefine.getmGameActivity());
		builder.setTitle(title);
		builder.setCancelable(true);

        // An item's position here is the value stored as languageIndex, so reordering this array
        // changes what already saved indexes mean.
        String[] language ={
                "English",
                "ภาษาไทย",
                "Bahasa Indonesia",
                "Tiếng Việt",
                "简体中文"
        };

		// The dialog starts with the saved index checked. Tapping an item only updates
		// GL2JNIActivity.s_LanguageIndex and saves nothing.
		GL2JNIActivity.s_LanguageIndex = languageIndex;
		builder.setSingleChoiceItems(language,
				languageIndex, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						GL2JNIActivity.s_LanguageIndex = i;
					}
				});

		// Saves s_LanguageIndex only on confirm, then notifies the native side with an empty list.
		// Cancelling keeps the old saved index.
		builder.setPositiveButton(btn_ok,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				SharedPreferences preferences = PlatFromDefine.getmGameActivity().getSharedPreferences("language",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("languageIndex", GL2JNIActivity.s_LanguageIndex);
				// commit() writes synchronously, so the new index is stored before the
				// change-language message is sent.
				editor.commit();

				CVarList res = new CVarList();
				_jni.CallCProject(AndroidToCProject.PLATFORM_CALLBACK_CHANGE_LANGUAGE, res);
			}
		});
		builder.show();
    }

    @Override
    public void onLoginPlatForm(String strAccount, String serverIP,
			String serverID, String gameID) {
        
		// Only serverID reaches the SDK; account, server IP and game ID are unused. The result
		// comes back through onLoginFinished.
		_sdk.callLogin(PlatFromDefine.getmGameActivity(), serverID);
		
	}
    
    @Override
	public void onCreateRole(String roleId, String roleName, String servrId, String servrName) {
		// Only the role name reaches the SDK; role ID and server fields are unused.
		_sdk.callCreateRole(PlatFromDefine.getmGameActivity(), roleName);
	}

	@Override
	public void onLogoutPlatForm() {
		
	}

    @Override
	public void onSwitchAccount(String serverId) {

    	// Does nothing unless the current login went through the platform. The outcome arrives in
    	// onSwitchAccountFinished.
    	if (PlatFromDefine.getIsLoginByPlatForm()) {
            _sdk.callSwitchAccount(PlatFromDefine.getmGameActivity(), serverId);
		}
	}
	@Override
	public void onCreateOrderWithPlatForm(String strGameID,
			String strServerID, String strAccountId, String strProductId,
			String strProuctName) {
		LOGGER.debug("onCreateOrderWithPlatFormstrGameID " + strGameID + " strServerID " + strServerID + " strAccountId " + 
				strAccountId + " strProductId " + strProductId + " strProuctName " + strProuctName);
        // Game ID and product name are only logged, and the last SDK argument is always null.
        _sdk.callCreateOrderNo(PlatFromDefine.getmGameActivity(), strServerID, strAccountId, strProductId, null);
	}

	@Override
	public void onPayWithPlatForm(String serial, String productId, int amount, int price,
			String productName, String desc, String strAccount, String fontURL,
			String backURL, String token, String channelOrder, String signature,
			String strPrice) {
		LOGGER.debug("订单支付" +
				"  serial=" + serial +
				"  productId=" + productId +
				"  amount=" + amount +
				"  price=" + price +
				"  productName=" + productName +
				"  desc=" + desc +
				"  strAccount=" + strAccount +
				"  fontURL=" + fontURL +
				"  backURL= " + backURL +
				"  channelOrder=" + channelOrder +
				"  signature=" + signature +
				"  strPrice=" + strPrice);
		
		// Of all the parameters, only serial, productId and the price string reach the SDK. The
		// int price, amount and the other fields are only logged, and token is neither logged nor
		// sent.
		_sdk.callPay(PlatFromDefine.getmGameActivity(), serial, productId, strPrice);
	}

	public void onPayWithThird(String serial) {
		_sdk.callThirdPay(PlatFromDefine.getmGameActivity(), serial);
	}
	
	/**
	 * Returns the value stored under key Prod in the section named by the channel meta value, read
	 * from platform_info.ini in the disk directory. It returns "" when Prod is empty, the file is
	 * absent or reading throws IOException. Prod must be non-null because isEmpty is called on it.
	 * The file name is appended without a separator, so getDiskDir must return a path that ends
	 * with one.
	 */
	@SuppressWarnings("unused")
	private String readPayIni(String Prod){
		String extra = "";
		String tChannelName = PlatFromDefine.getMeta(MetaDefine.SNAIL_CHANNEL_NAME);
		if(!Prod.isEmpty()){
			String path = SDCardScanner.getDiskDir() + "platform_info.ini";
			File fileChannelPay = new File(path);
			if(fileChannelPay.exists()){
				try {
					IniReader mIniFile = new IniReader(PlatFromDefine.getmGameActivity(), path, false);
					extra = mIniFile.getValue(tChannelName,Prod);
				} catch (IOException e) {
                    LOGGER.error(e, "readPayIni->error");
				}
			}
		}
		return extra;
	}

	/**
	 * The achievement calls go straight to the SDK and send no result message to the native side.
	 */
	@Override
	public void onReportAchievement(String reportId) {
		_sdk.callReportAchievement(PlatFromDefine.getmGameActivity(),reportId);
	}

	@Override
	public void onShowAchievement() {
		_sdk.callShowAchievement(PlatFromDefine.getmGameActivity());
	}

	@Override
	public void OnSetAccountActiveId(int accoutActiveID, String account) {	
	}
}
