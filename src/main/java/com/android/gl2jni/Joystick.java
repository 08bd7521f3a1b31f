/*
 * Finds the first joystick among the input devices and reports its axes, and the gamepad buttons
 * present, to native code. CheckInputDevice first probes by reflection for
 * KeyEvent.keyCodeToString and stops if it is absent. Otherwise dumpJoystickInfo sends each axis
 * range through setaxis and dumpGamepadButtons sends each key name through setkeys, one
 * ";"-terminated entry per call, while both fill the public arrays of axis IDs, minima, maxima and
 * button codes.
 */
package com.android.gl2jni;

import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

import java.lang.reflect.Method;
import java.util.List;

public class Joystick
{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Joystick.class);
	public Joystick()
	{
		
	}
	
protected void onResumeE()
{
}

protected void onPauseE()
{
}

public void CheckInputDevice()
{
	boolean hasJoystickMethods = false;
	try
	{
		// getMethod throws NoSuchMethodException rather than returning null when the method is
		// missing, so the catch is the path that turns the dump off.
		Method keyCodeMethod = KeyEvent.class.getMethod("keyCodeToString", int.class);
		if (keyCodeMethod != null) 
			hasJoystickMethods = true;
        else 
			hasJoystickMethods = false;
	}
	catch (NoSuchMethodException e)
	{
		hasJoystickMethods = false;
	}
	
	
	if(hasJoystickMethods) 
	{
		final String sNewLine = "\n";
		String sDeviceInfo = sNewLine; 
		InputDevice joystick = findJoystick();
		if (joystick != null) 
		{
			sDeviceInfo += "AXIS:"+joystick.getName()+sNewLine;
			sDeviceInfo += dumpJoystickInfo(joystick);
		}
		
		sDeviceInfo += sNewLine;
		sDeviceInfo += dumpGamepadButtons();
	}
	
}




// these are the buttons we are interested in, as keycodes:
static int[] gamepadButtonMapping = {
	KeyEvent.KEYCODE_BUTTON_1,
	KeyEvent.KEYCODE_BUTTON_2,
	KeyEvent.KEYCODE_BUTTON_3,
	KeyEvent.KEYCODE_BUTTON_4,
	KeyEvent.KEYCODE_BUTTON_5,
	KeyEvent.KEYCODE_BUTTON_6,
	KeyEvent.KEYCODE_BUTTON_7,
	KeyEvent.KEYCODE_BUTTON_8,
	KeyEvent.KEYCODE_BUTTON_9,
	KeyEvent.KEYCODE_BUTTON_10,
	KeyEvent.KEYCODE_BUTTON_11,
	KeyEvent.KEYCODE_BUTTON_12,
	KeyEvent.KEYCODE_BUTTON_13,
	KeyEvent.KEYCODE_BUTTON_14,
	KeyEvent.KEYCODE_BUTTON_15,
	KeyEvent.KEYCODE_BUTTON_16,

	KeyEvent.KEYCODE_BUTTON_A,
	KeyEvent.KEYCODE_BUTTON_B, 
    KeyEvent.KEYCODE_BUTTON_C, 
    KeyEvent.KEYCODE_BUTTON_X, 
    KeyEvent.KEYCODE_BUTTON_Y, 
	KeyEvent.KEYCODE_BUTTON_Z, 
	KeyEvent.KEYCODE_BUTTON_L1, 
	KeyEvent.KEYCODE_BUTTON_L2, 
	KeyEvent.KEYCODE_BUTTON_R1, 
	KeyEvent.KEYCODE_BUTTON_R2, 
	KeyEvent.KEYCODE_BUTTON_START, 
	KeyEvent.KEYCODE_BUTTON_SELECT, 
	KeyEvent.KEYCODE_BUTTON_MODE, 

	KeyEvent.KEYCODE_HOME,
	KeyEvent.KEYCODE_DPAD_UP,
	KeyEvent.KEYCODE_DPAD_DOWN,
	KeyEvent.KEYCODE_DPAD_LEFT,
	KeyEvent.KEYCODE_DPAD_RIGHT,
	KeyEvent.KEYCODE_DPAD_CENTER,
	};

/**
 * Parallel arrays: entry i of the three axis arrays describes one motion range. Each call to a
 * dump method replaces them.
 */
public int[] gamepadAxisIndices = null;
public float[] gamepadAxisMinVals = null;
public float[] gamepadAxisMaxVals = null;
public int[] gamepadButtonIndices = null;

public String dumpJoystickInfo(InputDevice dev) 
{
	
	String sAxisChain = "";
	List<InputDevice.MotionRange> ranges = dev.getMotionRanges();
	int arrayCount = ranges.size();
	
	this.gamepadAxisIndices = new int[arrayCount];
	this.gamepadAxisMinVals = new float[arrayCount];
	this.gamepadAxisMaxVals = new float[arrayCount];
	int arrayIndex = 0;
	
	for (InputDevice.MotionRange range: ranges) 
	{
		// Each entry reads like AXIS_X:(-1.0,1.0); with the minimum and maximum of the range.
		sAxisChain += MotionEvent.axisToString(range.getAxis()) + ":("  + range.getMin() + "," + range.getMax() + ");";
		gamepadAxisIndices[arrayIndex] = range.getAxis();
		gamepadAxisMinVals[arrayIndex] = range.getMin();
		gamepadAxisMaxVals[arrayIndex] = range.getMax();
		arrayIndex++;
	}
	{
		// pass each ";"-terminated entry to native code
		int nIndexNew = 0;
		int nIndexOld = 0;
		String sSeparator = ";";
		// Cuts the chain after each ";" and passes each piece with its ";", so
		// "AXIS_X:(-1.0,1.0);AXIS_Y:(-1.0,1.0);" gives two setaxis calls. Text after the last ";"
		// would not be sent.
		while( (nIndexNew=sAxisChain.indexOf(sSeparator,nIndexOld)) != -1)
		{
			++nIndexNew;
			String sTemp = sAxisChain.substring(nIndexOld, nIndexNew);
			GL2JNILib.setaxis(sTemp);
			nIndexOld = nIndexNew;
		}
	}
	return sAxisChain;
}

public InputDevice findBySource(int sourceType) {
	int[] deviceIds = InputDevice.getDeviceIds();
	for (int i = 0; i < deviceIds.length; i++) {
		InputDevice device = InputDevice.getDevice(deviceIds[i]);
		// Clears the class bits of the device's sources, so only the specific source bits can
		// match. Returns the first match in device ID order, or null.
		if ((device.getSources() & ~InputDevice.SOURCE_CLASS_MASK & sourceType)!= 0) {
			return device;
		}
	}
	return null;
}


public String dumpGamepadButtons() 
{
	String sKeys = "";
	int arrayCount = 0;
	// Counts the present keys first, so gamepadButtonIndices has exactly that length before the
	// second pass fills it. deviceHasKey asks about any attached input device, not only the
	// joystick.
	for (int b = 0; b < gamepadButtonMapping.length; b++) 
	{
		int button = gamepadButtonMapping[b];
		if (KeyCharacterMap.deviceHasKey(button)) 
			arrayCount++;
	}
	this.gamepadButtonIndices = new int[arrayCount];
	int arrayIndex = 0;
	
	for (int b = 0; b < gamepadButtonMapping.length; b++) 
	{
		int button = gamepadButtonMapping[b];
		if (KeyCharacterMap.deviceHasKey(button)) 
		{
			// Names come from keyCodeToString, e.g. KEYCODE_BUTTON_A;, and reach setkeys one entry
			// per call.
			sKeys += KeyEvent.keyCodeToString(button)+";";
			gamepadButtonIndices[arrayIndex] = button; // Button IDs
			arrayIndex++;
		}
	}
	{
		int nIndexNew = 0;
		int nIndexOld = 0;
		String sSeparator = ";";
		while( (nIndexNew=sKeys.indexOf(sSeparator,nIndexOld)) != -1)
		{
			++nIndexNew;
			String sTemp = sKeys.substring(nIndexOld, nIndexNew);
			GL2JNILib.setkeys(sTemp);
			nIndexOld = nIndexNew;
		}
	}
	return sKeys;
}

public InputDevice findJoystick() {
	return findBySource(InputDevice.SOURCE_JOYSTICK);
}
}
