/*
 * Stand-in for the native game engine: a Robolectric shadow of GL2JNILib's native methods. Each call
 * is recorded in Engine; the ones that return a value give Engine's answer for that name.
 */
package standin;

import android.content.res.AssetManager;

import com.android.gl2jni.GL2JNILib;
import com.sdk.jni.AndroidToCProject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Apart from recording, each method has an empty body and changes no other state. getscreentex and
 * getcontexttext return whatever Engine.answers holds under their own names. Because that value is
 * cast without a check, an answer of the wrong type fails with a ClassCastException when the
 * method returns. A missing answer gives 0 or an empty string.
 */
@Implements(GL2JNILib.class)
public class ShadowGL2JNILib {
	@Implementation
	public static void init(int width, int height, long handle, String path, String pkgName) {
		Engine.record("init", width, height, handle, path, pkgName);
	}

	@Implementation
	public static void setasset(AssetManager asset) {
		Engine.record("setasset", asset);
	}

	@Implementation
	public static void step() {
		Engine.record("step");
	}

	@Implementation
	public static void update() {
		Engine.record("update");
	}

	@Implementation
	public static void gravity(long inputTime, float x, float y, float z) {
		Engine.record("gravity", inputTime, x, y, z);
	}

	@Implementation
	public static void accel(long inputTime, float x, float y, float z) {
		Engine.record("accel", inputTime, x, y, z);
	}

	@Implementation
	public static void orientation(long inputTime, float x, float y, float z) {
		Engine.record("orientation", inputTime, x, y, z);
	}

	@Implementation
	public static void magnetic(long inputTime, float x, float y, float z) {
		Engine.record("magnetic", inputTime, x, y, z);
	}

	@Implementation
	public static void rotation(long inputTime, float x, float y, float z) {
		Engine.record("rotation", inputTime, x, y, z);
	}

	@Implementation
	public static void lineaccel(long inputTime, float x, float y, float z) {
		Engine.record("lineaccel", inputTime, x, y, z);
	}

	@Implementation
	public static void gyroscope(long inputTime, float x, float y, float z) {
		Engine.record("gyroscope", inputTime, x, y, z);
	}

	@Implementation
	public static void touchbegin(int id, float x, float y) {
		Engine.record("touchbegin", id, x, y);
	}

	@Implementation
	public static void touchmove(int id, float x, float y) {
		Engine.record("touchmove", id, x, y);
	}

	@Implementation
	public static void touchupdate(int id, float x, float y, long uTime) {
		Engine.record("touchupdate", id, x, y, uTime);
	}

	@Implementation
	public static void touchup(int id, long timesTamp) {
		Engine.record("touchup", id, timesTamp);
	}

	@Implementation
	public static void touchupall(int id, long timesTamp) {
		Engine.record("touchupall", id, timesTamp);
	}

	@Implementation
	public static void touchend(int id, float x, float y) {
		Engine.record("touchend", id, x, y);
	}

	@Implementation
	public static int getscreentex() {
		Engine.record("getscreentex");
		return Engine.answer("getscreentex", 0);
	}

	@Implementation
	public static String getcontexttext() {
		Engine.record("getcontexttext");
		return Engine.answer("getcontexttext", "");
	}

	@Implementation
	public static void inserttext(String text) {
		Engine.record("inserttext", text);
	}

	@Implementation
	public static void backspace() {
		Engine.record("backspace");
	}

	@Implementation
	public static void movetoend() {
		Engine.record("movetoend");
	}

	@Implementation
	public static void setmeminfo(int kb, int remaining, int used) {
		Engine.record("setmeminfo", kb, remaining, used);
	}

	@Implementation
	public static void keydown(int deviceId, int keycode) {
		Engine.record("keydown", deviceId, keycode);
	}

	@Implementation
	public static void keyup(int deviceId, int keycode) {
		Engine.record("keyup", deviceId, keycode);
	}

	@Implementation
	public static void keylongpress(int deviceId, int keycode) {
		Engine.record("keylongpress", deviceId, keycode);
	}

	@Implementation
	public static void axis(int deviceId, int axis, float fvalue) {
		Engine.record("axis", deviceId, axis, fvalue);
	}

	@Implementation
	public static void OnPlatformInfo(String packageName, String channelName, String resVersion, int androidVersion, String deviceId, String phoneModel, String androidId) {
		Engine.record("OnPlatformInfo", packageName, channelName, resVersion, androidVersion, deviceId, phoneModel, androidId);
	}

	@Implementation
	public static void motionevent(int deviceId, int action) {
		Engine.record("motionevent", deviceId, action);
	}

	@Implementation
	public static void addusbdev(int deviceId, String name) {
		Engine.record("addusbdev", deviceId, name);
	}

	@Implementation
	public static void delusbdev(int deviceId) {
		Engine.record("delusbdev", deviceId);
	}

	@Implementation
	public static void showusbdev() {
		Engine.record("showusbdev");
	}

	@Implementation
	public static void setkeys(String name) {
		Engine.record("setkeys", name);
	}

	@Implementation
	public static void setaxis(String name) {
		Engine.record("setaxis", name);
	}

	@Implementation
	public static void setscrinfo(int scrWidth, int scrHeight, float dpi, float ppi) {
		Engine.record("setscrinfo", scrWidth, scrHeight, dpi, ppi);
	}

	@Implementation
	public static void MakeChannelFileDir(String jchannelpath) {
		Engine.record("MakeChannelFileDir", jchannelpath);
	}

	@Implementation
	public static void javatrace(int nLogIndex, String sLogInfo) {
		Engine.record("javatrace", nLogIndex, sLogInfo);
	}

	@Implementation
	public static void MessageFromAndroidProject(int msgID, byte[] message) {
		// Recorded as the AndroidToCProject name and the decoded values.
		Engine.record("MessageFromAndroidProject", AndroidToCProject.values()[msgID].name(), Engine.decode(message));
	}
}
