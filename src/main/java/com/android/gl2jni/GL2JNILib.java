/*
 * Static bridge between Java and the native engine library. Native code calls the two Java methods
 * to hand a message ID and a byte payload to the NxJNIManager singleton, either synchronously,
 * getting an object back, or asynchronously, getting a boolean. All other methods are native and
 * carry rendering, sensor, touch, key, text and device events into the engine. Calling a native
 * method before its library is loaded throws UnsatisfiedLinkError.
 */
package com.android.gl2jni;

import android.content.res.AssetManager;

import com.sdk.jni.NxJNIManager;

// Wrapper for native library
public class GL2JNILib {
	public static Object InvokePlatFuncSync(int msgID, byte[] message) {
		return NxJNIManager.getInstance().receiveSynchronousCall(msgID, message);
	}

	public static boolean MessageFromCProject(int msgID, byte[] message) {
		return NxJNIManager.getInstance().receiveAsynchronousCall(msgID, message);
	}

	public static native void init(int width, int height, long handle, String path, String pkgName);
	public static native void setasset(AssetManager asset);
	public static native void step();
	public static native void update();
    /**
     * Sensor entry points take an event timestamp and three components each.
     */
    public static native void gravity(long inputTime,float x, float y, float z);
    public static native void accel(long inputTime,float x, float y, float z);
    public static native void orientation(long inputTime,float x, float y, float z);
    public static native void magnetic(long inputTime,float x, float y, float z);
    public static native void rotation(long inputTime,float x, float y, float z);
    public static native void lineaccel(long inputTime,float x, float y, float z);
    public static native void gyroscope(long inputTime,float x, float y, float z);
    /**
     * Touch entry points identify the pointer by id; touchup and touchupall pass a timestamp
     * instead of a position.
     */
    public static native void touchbegin(int id,float x, float y);
    public static native void touchmove(int id ,float x, float y);
    public static native void touchupdate(int id ,float x, float y, long uTime);
    public static native void touchup(int id ,long timesTamp);
    public static native void touchupall(int id,long timesTamp);
    public static native void touchend(int id ,float x, float y);
    public static native int getscreentex();
    public static native String getcontexttext();
    public static native void inserttext(String text);
    public static native void backspace();
    public static native void movetoend();
    public static native void setmeminfo(int kb,int remaining,int used);
    public static native void keydown(int deviceId,int keycode);
    public static native void keyup(int deviceId,int keycode);
    public static native void keylongpress(int deviceId,int keycode);
    /**
     * EventAxis calls this for each axis value that changed.
     */
    public static native void axis(int deviceId,int axis,float fvalue);
    public static native void OnPlatformInfo(String packageName,String channelName,String resVersion, int androidVersion,String deviceId,String phoneModel,String androidId);
    
    public static native void motionevent(int deviceId,int action);
    public static native void addusbdev(int deviceId,String name);
    public static native void delusbdev(int deviceId);
    public static native void showusbdev();
    /**
     * setkeys and setaxis each receive one ";"-terminated entry per call from Joystick.
     */
    public static native void setkeys(String name);
    public static native void setaxis(String name);
    public static native void setscrinfo(int scrWidth,int scrHeight,float dpi,float ppi);
    public static native void MakeChannelFileDir(String jchannelpath);
    /**
     * JavaTrace sends its levels offset by 10; EventAxis uses level 5.
     */
    public static native void javatrace(int nLogIndex, String sLogInfo);
    
    
    public static native void MessageFromAndroidProject(int msgID, byte[] message);

}
