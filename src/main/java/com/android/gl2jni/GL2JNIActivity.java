/*
 * Starts the native game and prepares everything it needs. onCreate first registers this activity
 * with the SDK and data-collection helpers. When the bundled version differs from the one on disk,
 * it copies bundled files to the disk directory. It then loads the native libraries, asks for a
 * language once, and sets up the JNI manager with its handler modules. The language step ends in
 * downLoadObb, which either blocks on a missing expansion file or shows a welcome dialog and
 * builds the GL view. The downloader callbacks drive the progress dialog that startDownloadObb
 * creates and also build the view when a download completes. The "language" preferences
 * (isFirstRun, languageIndex) and the static s_Context, s_LanguageIndex and m_Axis are shared
 * across these steps.
 */
package com.android.gl2jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Messenger;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.sdk.collect.DataCollect;
import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.handle.NxCollectHandler;
import com.sdk.handle.NxGameSystem;
import com.sdk.handle.NxPlatForm;
import com.sdk.handle.NxPushSystem;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.NxJNIManager;
import com.sdk.push.DevicePushManager;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.IniReader;
import com.sdk.utils.SDCardScanner;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.sdk.utils.obb.ObbDownloaderService;
import com.snail.SnailApp;
import com.tortetro.joinutil.abroad.SnailAbroadSDKMain;
import com.soLibraryManager.FileUtils;
import com.soLibraryManager.LibraryManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/*
 * GL2JNIActivity类，显示GL2JNIView视图，加载游戏的资源和库
 * 与Android的交互操作也将在该类完成
 *
 */
public class GL2JNIActivity extends Activity implements IDownloaderClient
{
	private static final Logger LOGGER = LoggerFactory.getLogger (GL2JNIActivity.class);
	private static final String LOG_TAG = "LVLDownloader";
	/**
	 * Created only in startDownloadObb when a download is needed; it stays null otherwise, so
	 * onStart and onStop skip connecting.
	 */
	private IStub mDownloaderClientStub;
	/**
	 * Proxy to the download service, set in onServiceConnected once the stub's connection is up.
	 */
	private IDownloaderService mRemoteService;
	/**
	 * Created in startDownloadObb; onDownloadStateChanged and onDownloadProgress use it
	 * afterwards.
	 */
	private ProgressDialog mProgressDialog;
	private NxJNIManager _jni = NxJNIManager.getInstance ();
	/**
	 * Base names only: each is turned into "lib<name>.so" both on disk and in the package, e.g.
	 * "app" becomes "libapp.so". They are loaded and deleted in this array order.
	 */
	private final String[]  _soLibs = {"fmodex", "fmodevent", "uuid_shared", "app"};	
	// 静态EventAxis指针，记录摇杆点的位置，主要用于发送给游戏
	public static EventAxis 			m_Axis;
	// GL2JNIView指针
	private GL2JNIView 					mView = null;
	// Activity类指针，主要方便在其他类访问该类
	static Activity 					s_Context;
	// 语言标识
	public static int 					s_LanguageIndex = 0;
	
	public static void openScreenKeepOn ()
	{
	}
	
	public static void closeScreenKeepOn () 
	{
	}
	
	// 游戏主目录
	public static String getSetUpPath ()
	{
		// Callers append relative names directly, such as "version.ini" or "dll/lib...", so the
		// result is used as a path prefix.
		return SDCardScanner.getDiskDir ();
	}
	
	// 游戏APK路径
	public static String getPackagePath ()
	{
		// The activity is registered in onCreate, so this depends on onCreate having run first.
		Activity tActivity = PlatFromDefine.getmGameActivity ();
		return tActivity.getPackageResourcePath ();
	}
	
	public static void OnStep (float s) 
	{
		// do nothing
	}
	
	@Override
	protected void onStart() {
		// Reconnect on every start so download progress keeps reaching this activity after it
		// returns to the foreground.
		if (null != mDownloaderClientStub) {
			mDownloaderClientStub.connect(this);
		}
		super.onStart();
		SnailAbroadSDKMain.getInstance().ActivityOnStart(this);
	}
	
	@Override
    protected void onRestart()
    {
    	super.onRestart ();
    	SnailAbroadSDKMain.getInstance().ActivityOnRestart(this);
    }
    
    @Override
    protected void onStop()
    {
        // Mirrors the connect in onStart; the stub exists only after a download was started.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(this);
        }
    	SnailAbroadSDKMain.getInstance().ActivityOnStop(this);
    	// mView stays null until downLoadObb or a finished download builds it, so every lifecycle
    	// forward checks it first.
    	if(null != mView)
    	{
        	mView.onStop();
    	}
    	super.onStop ();
    }
    
    // 让程序知道我们已经离开了这个Activity
    @Override
    protected void onPause ()
    {
    	SnailAbroadSDKMain.getInstance ().ActivityOnPause (this);
    	DataCollect.onPause ();
    	if (mView != null) {
    		mView.onPause ();
    	}
    	super.onPause ();
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume ();
    	
    	// The view is resumed and a repeat login is recorded only once the view exists.
    	if (mView != null) {
    		mView.onResume ();
    		DataCollect.collectLoginAgain (true);
    	}
    	
    	DataCollect.onResume ();
    	
    	DevicePushManager.getInstance ().stopNotifyPush ();
    	SnailAbroadSDKMain.getInstance ().ActivityOnResume (this);
    }
    
	// 调整布局尺寸
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        // Layout is resized only after the view has been built; before that the change is left to
        // the system.
        if (mView != null) {
        	mView.changeLayoutParamsSize ();
        }
    }
	
	@Override
	protected void onCreate (Bundle icicle) 
	{
		super.onCreate (icicle);
		
		// 设置活动变量
		SnailAbroadSDKMain.getInstance ().ActivityOnCreate (this, false, null);
		SnailApp.setContext (getApplicationContext());
		// s_Context must be set before SelectLanguage, which reads preferences and builds dialogs
		// through it.
		s_Context = this;
		PlatFromDefine.setmGameActivity (this);
		// Keeps the screen on for the activity's whole life through the window flag.
		getWindow ().setFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DeviceInfo.hideNavbar ();
        
        // 初始化Ad
        DataCollect.ActiveAd (this);
        
        // 拷贝文件，失败时只留提示框
        if (!CopyFilesFromAPK ()) {
        	// A false result means a blocking dialog is already showing whose button finishes the
        	// activity. Returning here skips library loading, language selection and JNI setup.
        	return;
        }
        
        // 加载SO动态库
        loadSOLibrarys ();
        
        // 选择语言
        SelectLanguage ();
        
        // 创建渠道目录
        makeChannelDir ();
        
        // 初始化数据收集
        try {
        	// Opened with the same flag that isFristRun uses for the bundled version.ini. Every
        	// value below falls back to the built-in default when the key is absent.
        	IniReader tLogConfig = new IniReader (this, "config.ini", true);
        	
        	// 数据收集
        	String _dataCollectURL = "http://203.0.113.10/actionimp.json";
        	// The collector must be initialised before any later collect calls in the lifecycle
        	// methods report data.
        	initDataCollect ("59", 
        			PlatFromDefine.getMeta (MetaDefine.SNAIL_CHANNEL_ID),
        			tLogConfig.getValue("DataCollect", "url", _dataCollectURL));
        	
            String uploadFileAddress = "http://crashreport.example/bgmgt/api/app/file";
            String exceptionAddress = "http://crashreport.example/bgmgt/api/app";
            // Native crash dump upload settings: the config value wins, otherwise the built-in
            // default is used.
            PlatFromDefine.getLogConfig().setAndroidNativeDumpFile(tLogConfig.getValue("native_dump", "upload_file_address", uploadFileAddress));
            PlatFromDefine.getLogConfig().setAndroidNativeDumpServer(tLogConfig.getValue("native_dump", "exception_address", exceptionAddress));
            
            String uploadFile = "http://crashreport.example/bgmgt/api/net/upload";
            String uploadAddr = "http://crashreport.example/bgmgt/api/net";
            PlatFromDefine.getLogConfig().setGameLogFile(tLogConfig.getValue("UpdateErrRep", "upload_file", uploadFile));
            PlatFromDefine.getLogConfig().setGameLogServer(tLogConfig.getValue("UpdateErrRep", "upload_addr", uploadAddr));
            
            // 谷歌断点
            String breakPadURL = "http://crashreport.example/crashlog/api/file/uploadFile";
            String breakPadLog = "http://crashreport.example/crashlog/api/file/uploadLog";
            PlatFromDefine.getLogConfig ().setGoogleDumpFile (
            		tLogConfig.getValue ("BreakPad", "BreakPadURL", breakPadURL));
            PlatFromDefine.getLogConfig ().setGoogleDumpLog(
            		tLogConfig.getValue ("BreakPad", "BreakPadLog", breakPadLog));
            
            // debug判断
            String _platformIsDebug = "true";
            // Debug is on by default; any value other than exactly "true" turns it off.
            if(tLogConfig.getValue("Base", "PlatformIsdebug", _platformIsDebug).equals("true"))
            {
            	PlatFromDefine.setPlatformIsdebug (true);
            } else {
            	PlatFromDefine.setPlatformIsdebug (false);
            }
        } catch (IOException e) {
        	// If config.ini cannot be opened, the IniReader constructor throws before
        	// initDataCollect, so data collection is not initialised and no log endpoints are set.
        	e.printStackTrace ();
        }
		
        // The handler is bound to the main looper before the modules are added. This runs even
        // while the language dialog is still open, because that dialog does not block.
        NxJNIManager.getInstance ().InitJniHandler (getMainLooper ());
        NxJNIManager.getInstance ().addJNIModule (new NxCollectHandler ());
        NxJNIManager.getInstance ().addJNIModule (new NxGameSystem ());
        NxJNIManager.getInstance ().addJNIModule (new NxPlatForm ());
        NxJNIManager.getInstance ().addJNIModule (new NxPushSystem ());
        
	}
	
	@Override
    protected void onDestroy() 
    {
    	// Records logout with the total online time before the SDK is told about the destroy.
    	DataCollect.collectLogout (DataCollect.GetTotalGameOnlineTime ());
    	SnailAbroadSDKMain.getInstance ().ActivityOnDestroy (this);
    	super.onDestroy ();
    	
    	// Ends the process after the activity is destroyed, so the static fields and loaded
    	// libraries never carry over into the next launch.
    	android.os.Process.killProcess (android.os.Process.myPid());
    }
    
    // 安卓系统后退功能
    @Override
    public void onBackPressed () {
    	// The SDK gets the back key first. If it does not consume it, the native game is told, and
    	// super.onBackPressed is never called, so the activity is not finished from here.
    	if (!SnailAbroadSDKMain.getInstance ().onBackPressed ())
    	{
    		_jni.CallCProject (AndroidToCProject.PLATFORM_CALLBACK_GAME_ON_BACKPRESSED, null);
    	}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	SnailAbroadSDKMain.getInstance().callOnActivityResult(this, requestCode, resultCode, data);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	SnailAbroadSDKMain.getInstance().callOnNewIntent(this, intent);
    }
	
    // 获得焦点时隐藏导航栏
    @Override
    public void onWindowFocusChanged (boolean hasFocus) 
    {
    	super.onWindowFocusChanged (hasFocus);
    	if (hasFocus) {
    		DeviceInfo.hideNavbar ();
    	}
    }
    
    // 检查控制摇杆改变
    @Override
    public boolean onGenericMotionEvent (MotionEvent e) 
    {
    	// 摇杆在游戏视图创建后才存在
    	if (m_Axis != null) {
    		// m_Axis is created at the end of InitGL2View, so joystick changes are only tracked
    		// once the game view exists. The event still goes to super either way.
    		m_Axis.CheckChange (e);
    	}
    	return super.onGenericMotionEvent (e);
    }
    
    private void initDataCollect (String gameId, String channelId, String url) {
		// Order matters: the activity is set, then the collector is initialised, then the start is
		// recorded.
		DataCollect.setActivity (this);
		DataCollect.dataCollectionInit (gameId, channelId, url);
		DataCollect.collectStart();
	}
    
    private void loadSOLibrarys ()
    {
    	// For each library, both a disk copy under "dll/" and the packaged name are handed to
    	// LibraryManager, which decides which one to load.
    	int tSize = _soLibs.length;
    	String tSDPathOfSo, tAPKPathOfSo;
    	for (int i=0; i<tSize; ++i)
    	{
    		tSDPathOfSo = SDCardScanner.getDiskDir() 
    				+"dll/lib" + _soLibs[i] + ".so";
    		tAPKPathOfSo = "lib" + _soLibs[i] + ".so";
    		LibraryManager.loadFromSdCard (
    				this, tSDPathOfSo, tAPKPathOfSo, _soLibs[i]);
    	}
    }
    
    private void deleteSOLibrarys ()
    {
    	// Called only on a version change, before loadSOLibrarys runs. It removes library copies
    	// from the private "libs" directory and from the disk "dll" folder.
    	int tSize = _soLibs.length;
    	for (int i=0; i<tSize; ++i)
    	{
    		// 删除APK so
    		File dir = getDir ("libs", Context.MODE_PRIVATE);
    		File soFile = new File (dir, "lib"+_soLibs[i]+".so");
    		// A file that is not there is skipped, so the method works the same on a clean
    		// install.
    		if (soFile.exists ())
    		{  
    			soFile.delete ();  
            }
    	}
    	
    	// 删除SDCARD so
    	for (int i=0; i<tSize; ++i)
    	{
    		FileUtils.deleteFile (SDCardScanner.getDiskDir() 
    				+"dll/lib" + _soLibs[i] + ".so");
    	}
    }
    
	/**
	 * Returns false only after showing a non-cancelable dialog whose button finishes the activity;
	 * it returns true in every other case, including when there is nothing to copy.
	 */
	private boolean CopyFilesFromAPK ()
    {
    	// 获取SD卡主目录
    	String tSDCardPath = SDCardScanner.getDiskDir ();
    	
    	// 删除标记文件
    	File tTagFile = new File (tSDCardPath + PlatFromDefine.ANDROID_SO_TAG_FILE);
    	// The tag file is removed on every launch, whether or not the version changed.
    	if (tTagFile.exists ()) 
    	{
    		tTagFile.delete ();
    	}
        
        // 版本判断
        if (isFristRun ())
        {
        	// 删除so库
        	deleteSOLibrarys ();
			// Reached only when isFristRun reports a version change.
			DataCollect.AdEvent (2, "");
			// 判断SD卡空间是否足够解压缩
			try {
				// Required space comes from config.ini, defaulting to "130", and is compared with
				// the disk figure as plain numbers.
				String strResourceSize = new IniReader (this, "config.ini", true)
	    				.getValue ("ResourceSize", "value", "130");
				String tSizeInfoStr = SDCardScanner.getAllMemorySize();
				// A null size string leaves the available space at 0, so any positive requirement
				// then fails the check.
				long tAvailableSize = 0;
				if (null != tSizeInfoStr) {
		        	tAvailableSize = Long.valueOf (tSizeInfoStr);
		        }
				// Example: available "100" against required "130" shows the dialog and returns
				// false, so nothing is copied.
				if (tAvailableSize < Long.valueOf (strResourceSize)) {
					AlertDialog.Builder builder = new AlertDialog.Builder (this);
					builder.setMessage ("SD卡空间不足！")
						   .setCancelable (false)
						   .setPositiveButton ("确定",
							   	new DialogInterface.OnClickListener () {
							   		public void onClick (DialogInterface dialog, int which) {
							   			GL2JNIActivity.this.finish ();
							   		}
							   	}
							);
					AlertDialog alertDialog = builder.create ();
					alertDialog.show ();
					return false;
				}
			} catch (IOException e) {
				// If config.ini cannot be read, the space check is skipped and copying goes ahead.
				LOGGER.error(e, "config.ini 访问失败");
			}
			// 创建SD卡主目录
			if (!FileUtils.isFolderExist(tSDCardPath)) {
				// The directory is only created when missing; a failure to create it blocks the
				// launch with a dialog.
				if (!FileUtils.makeDirs(tSDCardPath)) {
					AlertDialog.Builder builder = new AlertDialog.Builder (this);
					builder.setMessage ("在SD卡上创建目录失败！")
						   .setCancelable (false)
						   .setPositiveButton ("确定",
							   	new DialogInterface.OnClickListener () {
							   		public void onClick (DialogInterface dialog, int which) {
							   			GL2JNIActivity.this.finish ();
							   		}
							   	}
							);
					AlertDialog alertDialog = builder.create ();
					alertDialog.show ();
					return false;
				}
	   		}	
			// 更新资源    		
    		// 获取资源列表文件
    		FileUtils.assetToFile(this, "ResFileList.dat", 
        			tSDCardPath + "ResFileList.dat");
    		// The list file is copied to disk first and then read back. Each line names a bundled
    		// file that is copied to the same relative path under the disk directory.
    		ArrayList<String> tFileList = 
    				FileUtils.readFileToList(tSDCardPath + "ResFileList.dat");
    		// 迭代解压文件
    		Iterator<String> tIter = tFileList.iterator ();
    		while (tIter.hasNext ()) 
    		{
    			String tFileName = tIter.next ();
    			// Each file overwrites whatever the disk already holds at that path.
    			FileUtils.assetToFile (this, tFileName, tSDCardPath + tFileName);
    		}
        }
        return true;
	}

	private void makeChannelDir() {
		// The path is built from external storage, a fixed folder, and "tp2_" followed by the
		// channel name meta value, ending in a separator.
		String needPath=Environment.getExternalStorageDirectory()
				.toString() + File.separator + "TORTETRO"+ File.separator
				+ "tp2_"+PlatFromDefine.getMeta(MetaDefine.SNAIL_CHANNEL_NAME)+File.separator;
		boolean isSuccess;
		// Native code gets the path when the folder exists or was just made, and an empty string
		// when creation failed.
		if (!FileUtils.isFolderExist(needPath)) {
			isSuccess = FileUtils.makeFolders(needPath);
			if (isSuccess&&needPath != null && !needPath.isEmpty()) {
				GL2JNILib.MakeChannelFileDir(needPath);
			}else {
				GL2JNILib.MakeChannelFileDir("");
			}		
		}else {
			// An existing folder is passed through without being recreated.
			GL2JNILib.MakeChannelFileDir(needPath);
		}
		return;
	}

	private boolean isFristRun() 
    {
    	try {
    		// The disk copy is read by full path; the bundled copy uses the asset flag. Both
    		// default to "1.0.0" when the key is missing.
    		String strVerSD = new IniReader (this, 
    				SDCardScanner.getDiskDir() + "version.ini", false)
    				.getValue ("app", "version", "1.0.0");
    		String strVerAPK = new IniReader (this, "version.ini", true)
    				.getValue ("app", "version", "1.0.0");
    		// This is an exact string comparison: disk "1.0.0" against package "1.0.1" counts as a
    		// first run, while two missing keys compare equal and do not.
    		if (strVerAPK.compareTo (strVerSD) == 0) // 版本相等
    		{
    			return false;
    		}
    	} catch (IOException e) {
    		// SD卡上找不到文件，代表第一次运行
    		LOGGER.debug ("SD卡上找不到文件，代表第一次运行");
		}
    	// A disk version.ini that cannot be read also counts as a first run, which triggers the
    	// full copy.
    	return true;
    }
	
    private void InitGL2View ()
    {
        // The view is created from the application context, and the asset manager is handed to
        // native code before anything is drawn.
        mView = new GL2JNIView (getApplication ());
        GL2JNILib.setasset(getAssets());//初始化GL2JNILib的资源管理器
        
        ViewGroup.LayoutParams  framelayout_params =  
    			new ViewGroup.LayoutParams (
    					ViewGroup.LayoutParams.MATCH_PARENT, 
    					ViewGroup.LayoutParams.MATCH_PARENT);
    	// The text field is added to the frame before the GL view, so the GL view is stacked above
    	// it. The field and the view hold references to each other for text input.
    	FrameLayout framelayout = new FrameLayout(this);
    	ViewGroup.LayoutParams  edittext_layout_params =
    			new ViewGroup.LayoutParams (
    					ViewGroup.LayoutParams.MATCH_PARENT,
    					ViewGroup.LayoutParams.WRAP_CONTENT);
    	framelayout.setLayoutParams (framelayout_params);
    	
    	MyEdit edittext = new MyEdit (this);
    	edittext.setLayoutParams (edittext_layout_params);
    	edittext.setGLSurfaceView (mView);
    	edittext.setImeOptions (EditorInfo.IME_ACTION_DONE);
        edittext.setInputType (InputType.TYPE_CLASS_TEXT);
        framelayout.addView (edittext);
        
        mView.SetEditText (edittext);
        framelayout.addView (mView);
    	
    	// The frame becomes the whole content of the activity, replacing any earlier content.
    	setContentView (framelayout);
    	
    	// The navigation bar is hidden again whenever the GL view regains focus, in the same way
    	// as onWindowFocusChanged.
    	mView.setOnFocusChangeListener (new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                	DeviceInfo.hideNavbar ();
                }
            }
        });
        mView.getViewTreeObserver ()
                .addOnGlobalLayoutListener (
                        new ViewTreeObserver.OnGlobalLayoutListener () {
                            @Override
                            public void onGlobalLayout () {
                                if ((mView.getRootView ().getHeight () - mView.getHeight ()) > 100) {
                                }
                            }
                        });

        // 创建摇杆操作
        m_Axis = new EventAxis ();
    }
    
    private void startPush() {

    }

    // 选择语言对话框
    public void SelectLanguage() {
		// On the first run a language dialog is shown; later runs read the stored index. Both
		// paths end in downLoadObb, the first one only after the user confirms.
		SharedPreferences sp = s_Context.getSharedPreferences("language",
			      Context.MODE_PRIVATE);
		// "isFirstRun" here is a preference in the "language" file, separate from the version
		// check in isFristRun.
		boolean isFirstRun = sp.getBoolean("isFirstRun", true);
		if(isFirstRun)
		{		
		
			//手机系统默认语言
			Locale locale = getResources().getConfiguration().locale;  
			// The system language only picks the dialog's title and button text; any language that
			// is not listed falls back to English.
			String language  = locale.getLanguage();
			
			//默认提示语言
			String  title = "Please select a language";
			String  btn_ok = "Confirm";
					
			if (language.equals("th")) // 如果是泰语
			{
				title = "กรุณาเลือกภาษา";
				btn_ok = "ยืนยัน";
			}
			else if (language.equals("in")) //如果是印尼语言
			{
				title = "Silahkan pilih bahasa";
				btn_ok = "Setuju";
			}
			else if (language.equals("vi")) //如果是越南语言
			{
				title = "Chọn ngôn ngữ";
				btn_ok = "OK";
			}
			else if (language.equals("zh")) //如果是汉语语言
			{
				title = "请选择语言";
				btn_ok = "确定";
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(s_Context);
		
			builder.setTitle(title);
			
			builder.setCancelable(false);

			  // The item order fixes the index meaning used everywhere: 0 English, 1 Thai, 2
			  // Indonesian, 3 Vietnamese, 4 Simplified Chinese. Item 0 is preselected.
			  final String items[] = {"English","ภาษาไทย","Bahasa Indonesia","Tiếng Việt","简体中文"};
			  builder.setSingleChoiceItems(items,0,new DialogInterface.OnClickListener() {
			   @Override
			   public void onClick(DialogInterface dialogInterface, int which) {
				   // Tapping "Tiếng Việt" stores 3. Confirming without tapping keeps the current
				   // s_LanguageIndex, which starts at 0.
				   s_LanguageIndex = which;
			  }
			 });

			  builder.setPositiveButton(btn_ok, new DialogInterface.OnClickListener() {
			       
				  @Override
		          public void onClick(DialogInterface dialogInterface, int i)
		          {  
					   SharedPreferences sp = s_Context.getSharedPreferences("language",
						      Context.MODE_PRIVATE);
					   SharedPreferences.Editor editor = sp.edit();
				       // The first-run flag and the index are committed together, so the dialog
				       // does not appear again once a choice is saved.
				       editor.putBoolean("isFirstRun", false); 
				       editor.putInt("languageIndex", s_LanguageIndex);
				       editor.commit();
		        	   
		        	   // The dialog cannot be cancelled, so confirming is the only way to continue
		        	   // the start-up.
		        	   SnailAbroadSDKMain.getInstance().setLanguange(s_Context, s_LanguageIndex);
		        	   downLoadObb();
		          }
			   });
		
			  builder.show();
		}
		else
		{
			// A missing stored index falls back to 0, which is English.
			int index = sp.getInt("languageIndex", 0);
		    SnailAbroadSDKMain.getInstance().setLanguange(s_Context, index);
		    downLoadObb();	
		}
    }
    
    private void downLoadObb ()
    {
    	// When the expansion file is missing and the platform supports it, the launch stops at a
    	// dialog that only finishes the activity; no download is started from here.
    	if (!expansionFilesDelivered() && PlatFromDefine.isSupportObb(s_Context)) //如果obb文件没有下载
    	{
    		SharedPreferences sp = getSharedPreferences("language", Context.MODE_PRIVATE);
    		int index = sp.getInt("languageIndex", 0);
    		String title;
    		String message;
    		String btn_ok;
    		// The index follows the dialog's item order; 0 and any unknown value use English.
    		switch (index)
    		{
    		case 1: // 泰语
    			title = "แนะนำ";
    			message = "ขอโทษค่ะ,เนื่องจากพบปัญหาในการดาวน์โหลดข้อมูล,รบกวนผู้เล่นโปรดลบเกมที่มีอยู่ออก,และทำการดาวน์โหลดใหม่ที่Play storeค่ะ!";
    			btn_ok = "ยืนยัน";
    			break;
    		case 2: // 印尼
    			title = "Tips";
    			message = "Maaf terjadi kesalahan Download. Silahkan Uninstall game dan Install kembali agar dapat login kembali!";
    			btn_ok = "Setuju";
    			break;
    		case 3: // 越南
    			title = "Gợi Ý";
    			message = "Vì xảy ra lỗi dữ liệu, vui lòng xóa và tải lại Game tại CHPlay để tiếp tục chơi game nhé! ";
    			btn_ok = "Xác Nhận";
    			break;
    		case 4: // 中文
    			title = "提示";
    			message = "不好意思,因资料下载出现问题,烦请删除现有游戏资料,至Google play商店重新下载即可顺利游戏喔!";
    			btn_ok = "确定";
    			break;
    		default:
    			title = "Tips";
    			message = "Sorry, due to the resources download issue, please uninstall the games and reinstall from google play store in order login as usual!";
    			btn_ok = "Confirm";
    			break;
    			
    		}
    		AlertDialog.Builder builder = new AlertDialog.Builder(s_Context);
    		builder.setTitle(title);
			builder.setMessage(message);
			builder.setCancelable(false);
			builder.setPositiveButton(btn_ok, new DialogInterface.OnClickListener() {		       
				   @Override
		           public void onClick(DialogInterface dialogInterface, int i)
		           {  
		        	   // Finishing is the only action this dialog offers.
		        	   GL2JNIActivity.this.finish();
		           }
			   });
			builder.show();
    	}else //obb 文件已经下载过
    	{
        	// The welcome dialog is shown first and the GL view is then built underneath it.
        	showWelDialog (s_Context);
        	InitGL2View();
    	}
    }
    
	private void showWelDialog (Activity activity) {
		
    	// Style and layout are looked up by name at runtime, so they must exist in the package
    	// resources under these names.
    	int styleid = getResources().getIdentifier("Channel_CustomDialog", "style", getPackageName());
    	final Dialog channleWelDialog = new Dialog (activity, styleid);
    	
    	int layoutid = getResources().getIdentifier("channel_welcome", "layout", getPackageName());
    	channleWelDialog.setContentView (layoutid);
    	channleWelDialog.show ();
    	
    	// 定时消失，欢迎界面
		final Timer tTimer = new Timer ();
		// The first run, 3000 ms in, dismisses the dialog and cancels the timer, so the 1500 ms
		// period never produces a second run.
		tTimer.schedule(new TimerTask() {
						@Override
						public void run () {
							channleWelDialog.dismiss ();
							tTimer.cancel ();
						}
					}, 3000, 1500);
	}
    
    private void startDownloadObb()
    {
	try {
	    // Build PendingIntent used to open this activity from Notification
	    Intent launchIntent = GL2JNIActivity.this.getIntent();
	    // The notification intent reopens this activity with the launch intent's action and
	    // categories. CLEAR_TOP brings the existing instance forward.
	    Intent intentToLaunchThisActivityFromNotification = new Intent(
		GL2JNIActivity.this, GL2JNIActivity.class);
	    intentToLaunchThisActivityFromNotification.setFlags (
		Intent.FLAG_ACTIVITY_NEW_TASK
		| Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intentToLaunchThisActivityFromNotification.setAction(
		launchIntent.getAction());

	    // getCategories can return null when the launch intent has no categories, hence the check.
	    if (launchIntent.getCategories() != null) {
		for (String category : launchIntent.getCategories()) {
		    intentToLaunchThisActivityFromNotification
			.addCategory(category);
		}
	    }

	    // Build PendingIntent used to open this activity from
	    // Notification
	    PendingIntent pendingIntent = 	PendingIntent.getActivity (
						    GL2JNIActivity.this,
						    0, intentToLaunchThisActivityFromNotification, 
						    PendingIntent.FLAG_UPDATE_CURRENT );
	    // Request to start the download
	    int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired (
						this,
						pendingIntent,
						ObbDownloaderService.class);

	    // When no download is needed, nothing is shown and no view is built here.
	    if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
		// The DownloaderService has started downloading the files,
		// show progress
		mDownloaderClientStub = DownloaderClientMarshaller.CreateStub
			(this, ObbDownloaderService.class);
		// Connecting the stub leads to onServiceConnected, which registers this client for state
		// and progress updates.
		mDownloaderClientStub.connect(this);

		mProgressDialog = new ProgressDialog(GL2JNIActivity.this);
		mProgressDialog.setCancelable(false);
		
		// The progress text uses the stored language index with the same numbering as the
		// selection dialog.
		int index = s_Context.getSharedPreferences("language", Context.MODE_PRIVATE).getInt("languageIndex", 0);
		String title;
		String message;
		switch (index)
		{
		case 1:
			title = "กำลังโหลดข้อมูล";
			message = "ตอนนี้กำลังโหลดข้อมูลทั้งหมด!กรุณารอสักครู่.";
			break;
		case 2:
			title = "Sedang loading";
			message = "Sekarang sedang loading sumber dengan berkecepatan tinggi! mohon untuk menunggu dengan sabar.";
			break;
		case 3:
			title = "Đang Tải Dữ Liệu";
			message = "Hiện tại đang tải dữ liệu nhanh nhất có thể! xin chờ.";
			break;
		case 4:
			title = "加载资源中";
			message = "目前正全速加载资源中!请稍后!";
			break;
		default:
			title = "Loading resources";
			message = "Currently loading the resource in full speed! please wait patiently.";
			break;
		}
		mProgressDialog.setTitle(title);
		mProgressDialog.setMessage(message);
		mProgressDialog.show();
	    }
	} catch (PackageManager.NameNotFoundException e) {
	    Log.e(LOG_TAG, "Cannot find own package! MAYDAY!");
	    e.printStackTrace();
	}
    }
 
    /**
     * Determine if the APK Expansion file is present and matches the
     * required size.
     *
     * @return true if it is present.
     */
    boolean expansionFilesDelivered () {
	// The version code stays 0 if the package lookup fails, and the expected file name is built
	// from that 0.
	int versionCode = 0;
	try
	{
	    PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
	    versionCode = packageInfo.versionCode;
	} catch (PackageManager.NameNotFoundException e1)
	{
	    
	}
	
	// The true flag asks for the main expansion file name for this version code.
	String fileName = Helpers.getExpansionAPKFileName(this, true, versionCode);
	long obbSize = 0;
	
	try {
	    // The expected size comes from the bundled version.ini; an empty value leaves it at 0.
	    String obbFileSize = new IniReader (s_Context, "version.ini", true).getValue("app", "obbSize", "0");
	    if(obbFileSize != null && !"".equals(obbFileSize))
	    {
	    	obbSize = Long.valueOf(obbFileSize);
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	}
    	
        // The last argument keeps a mismatching file on disk instead of deleting it.
        return Helpers.doesFileExist(this, fileName, obbSize, false);
    }

    @Override
    public void onServiceConnected(Messenger m) {
	mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
	// Hands the stub's messenger to the service so that state and progress callbacks arrive at
	// this activity.
	mRemoteService.onClientUpdated (mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
	switch (newState) {
	// Only completion is acted on: the progress dialog closes, then the welcome dialog and the GL
	// view follow, the same as in downLoadObb. Every other state is ignored.
	case IDownloaderClient.STATE_COMPLETED:
	    mProgressDialog.dismiss();

            showWelDialog (s_Context);
            InitGL2View();
	    
	    break;
	default:
	    break;
	}
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
		// The overall progress is formatted once for the log and again as the progress dialog's
		// message.
		Log.e(LOG_TAG, "Cannot find onDownloadProgress:"+ Helpers.getDownloadProgressString
				(progress.mOverallProgress,	progress.mOverallTotal));
		mProgressDialog.setMessage(Helpers.getDownloadProgressString
				(progress.mOverallProgress, progress.mOverallTotal) );
    }
}
