/*
 * Turns joystick motion into native axis calls and tracks which way each stick leans, so that a
 * D-pad key pointing the same way can be held back. CheckChange reads every axis of a move event,
 * sends only values that moved, and feeds X and Y into per-direction bit masks. Each device holds
 * one of ten slots, found or claimed by GetDevIndex and AddDev and freed by DelDev; a slot's index
 * is its bit in each mask, and AllowKeyDown reads those masks.
 */
package com.android.gl2jni;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;

public class EventAxis {
	public final static int AMOTION_EVENT_AXIS_MIN = 0;
	public final static int STICK_NUM_MAX = 10;
	
	public final static int AMOTION_EVENT_AXIS_X = 0;
	public final static int AMOTION_EVENT_AXIS_Y = 1;
	public final static int AMOTION_EVENT_AXIS_PRESSURE = 2;
	public final static int AMOTION_EVENT_AXIS_SIZE = 3;
	public final static int AMOTION_EVENT_AXIS_TOUCH_MAJOR = 4;
	public final static int AMOTION_EVENT_AXIS_TOUCH_MINOR = 5;
	public final static int AMOTION_EVENT_AXIS_TOOL_MAJOR = 6;
	public final static int AMOTION_EVENT_AXIS_TOOL_MINOR = 7;
	public final static int AMOTION_EVENT_AXIS_ORIENTATION = 8;
	public final static int AMOTION_EVENT_AXIS_VSCROLL = 9;
	public final static int AMOTION_EVENT_AXIS_HSCROLL = 10;
	public final static int AMOTION_EVENT_AXIS_Z = 11;
	public final static int AMOTION_EVENT_AXIS_RX = 12;
	public final static int AMOTION_EVENT_AXIS_RY = 13;
	public final static int AMOTION_EVENT_AXIS_RZ = 14;
	public final static int AMOTION_EVENT_AXIS_HAT_X = 15;
    public final static int AMOTION_EVENT_AXIS_HAT_Y = 16;
    public final static int AMOTION_EVENT_AXIS_LTRIGGER = 17;
    public final static int AMOTION_EVENT_AXIS_RTRIGGER = 18;
    public final static int AMOTION_EVENT_AXIS_THROTTLE = 19;
    public final static int AMOTION_EVENT_AXIS_RUDDER = 20;
    public final static int AMOTION_EVENT_AXIS_WHEEL = 21;
    public final static int AMOTION_EVENT_AXIS_GAS = 22;
    public final static int AMOTION_EVENT_AXIS_BRAKE = 23;
    public final static int AMOTION_EVENT_AXIS_DISTANCE = 24;
    public final static int AMOTION_EVENT_AXIS_TILT = 25;
    public final static int AMOTION_EVENT_AXIS_GENERIC_1 = 32;
    public final static int AMOTION_EVENT_AXIS_GENERIC_2 = 33;
    public final static int AMOTION_EVENT_AXIS_GENERIC_3 = 34;
    public final static int AMOTION_EVENT_AXIS_GENERIC_4 = 35;
    public final static int AMOTION_EVENT_AXIS_GENERIC_5 = 36;
    public final static int AMOTION_EVENT_AXIS_GENERIC_6 = 37;
    public final static int AMOTION_EVENT_AXIS_GENERIC_7 = 38;
    public final static int AMOTION_EVENT_AXIS_GENERIC_8 = 39;
    public final static int AMOTION_EVENT_AXIS_GENERIC_9 = 40;
    public final static int AMOTION_EVENT_AXIS_GENERIC_10 = 41;
    public final static int AMOTION_EVENT_AXIS_GENERIC_11 = 42;
    public final static int AMOTION_EVENT_AXIS_GENERIC_12 = 43;
    public final static int AMOTION_EVENT_AXIS_GENERIC_13 = 44;
    public final static int AMOTION_EVENT_AXIS_GENERIC_14 = 45;
    public final static int AMOTION_EVENT_AXIS_GENERIC_15 = 46;
    public final static int AMOTION_EVENT_AXIS_GENERIC_16 = 47;

    final public static int AMOTION_EVENT_AXIS_MAX = 48;

    
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EventAxis.class);

	/**
	 * Last value sent for each axis index, shared by all devices.
	 */
	public float[] s_fAxisListOld = null;

	/**
	 * One slot per device ID; 0 marks a free slot.
	 */
	public int[] m_arrayDevID = {0,0,0,0,0,0,0,0,0,0};	
	
	/**
	 * Indexed up, down, left, right, the same order as the DPAD key codes from KEYCODE_DPAD_UP;
	 * bit n is set while the device in slot n leans that way.
	 */
	public int[] m_StickMask = {0,0,0,0};

    public EventAxis(){
		s_fAxisListOld = new float[AMOTION_EVENT_AXIS_MAX];
		for(int i=0; i<AMOTION_EVENT_AXIS_MAX; i++)
			s_fAxisListOld[i] = 0f;	
	}	
	public void CheckChange(MotionEvent event)
	{
		float fValue;
		if ( (event.getAction()&MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE)
		{
			for(int i = AMOTION_EVENT_AXIS_MIN; i < AMOTION_EVENT_AXIS_MAX; i++)
			{
				// Values come from pointer index 0 only.
				fValue = event.getAxisValue(i, 0);

				if(i == AMOTION_EVENT_AXIS_X || i == AMOTION_EVENT_AXIS_Y) 
				{
					// An X or Y above 1 is treated as centred.
					if(fValue > 1f)
						fValue = 0;
					CheckStickPadMsg(event.getDeviceId(), i, fValue);
				}

				// Sends only a change of at least 0.0002 from the last value sent for this axis
				// index, whichever device sent it.
				boolean bChange = Math.abs(fValue-s_fAxisListOld[i])<0.0002f ? false : true;
				if( !bChange )
				{
					continue;
				}
				GL2JNILib.axis(event.getDeviceId(),i,fValue);
				s_fAxisListOld[i] = fValue;
			}
		}
	}
	private void CheckStickPadMsg(int nDevID,int nAxis,float fValue)
	{
		if(nAxis !=AMOTION_EVENT_AXIS_X && nAxis !=AMOTION_EVENT_AXIS_Y)
		{
			return;
		}

		int nDevIndex = GetDevIndex(nDevID);

		if(nDevIndex < 0)
		{
			return;
		}

		// Within ±0.04 both bits of the axis clear. For example, a device in slot 2 gives nMask 4,
		// and X = 0.5 sets that bit in m_StickMask[3] and clears it in m_StickMask[2].
		float fSmall = 0.04f;	//防漂移
		int nMask = 1<<(nDevIndex);
		if(nAxis == AMOTION_EVENT_AXIS_X)
		{
			if(fValue > fSmall)
			{
				m_StickMask[3] = (m_StickMask[3]|nMask);
			}
			else
				m_StickMask[3] = (m_StickMask[3]&(~nMask));	//右

			if(fValue < -fSmall)
			{
				m_StickMask[2] = (m_StickMask[2]|nMask);
			}
			else
				m_StickMask[2] = (m_StickMask[2]&(~nMask));	//左
		}
		else if(nAxis == AMOTION_EVENT_AXIS_Y)
		{
			if(fValue > fSmall)
			{
				m_StickMask[1] = (m_StickMask[1]|nMask);
			}
			else
				m_StickMask[1] = (m_StickMask[1]&(~nMask));	//下

			if(fValue < -fSmall)
			{
				m_StickMask[0] = (m_StickMask[0]|nMask);
			}
			else
				m_StickMask[0] = (m_StickMask[0]&(~nMask));	//上
		}
	}

	/**
	 * Returns the slot holding nDevID. If no slot holds it, it claims the first free slot, or
	 * returns -1 when all ten are taken. An ID of 0 matches the first free slot.
	 */
	public int GetDevIndex(int nDevID)
	{
		int nIndex = -1;
		int nFindIndex = -1;
		int n = 0;
		for(; n<STICK_NUM_MAX; n++)
		{
			if(m_arrayDevID[n] == nDevID)
			{
				nFindIndex = n;
				break;
			}
			if(nIndex < 0)
			{
				if (m_arrayDevID[n] == 0 )
				{
					nIndex = n;
				}
			}
		}
		// not found: take the first free slot, if any
		if(n >= STICK_NUM_MAX && nIndex != -1)
		{
			nFindIndex = nIndex;
			m_arrayDevID[nIndex] = nDevID;
		}
		return nFindIndex;
	}

	public boolean AllowKeyDown(int nDevID,int nKey)
	{
		// Non-D-pad keys always pass. For the D-pad, nKey - KEYCODE_DPAD_UP indexes m_StickMask,
		// so DPAD_RIGHT is refused while the device's bit is set in m_StickMask[3]; a device that
		// gets no slot always passes.
		if (nKey < KeyEvent.KEYCODE_DPAD_UP || nKey > KeyEvent.KEYCODE_DPAD_RIGHT) return true;

		boolean bDown = true;
		int nDevIndex = GetDevIndex(nDevID);
		if(nDevIndex >= 0)
		{
			int nMask = 1<<(nDevIndex);
			if((m_StickMask[nKey-KeyEvent.KEYCODE_DPAD_UP] & nMask)==0)// 0 equal can send 
			{
				bDown = true;
			}
			else
				bDown = false;
		}
		return bDown;
	}

	/**
	 * The same search as GetDevIndex without a result: an unknown ID takes the first free slot,
	 * and nothing changes when the ID is known or all slots are taken.
	 */
	public void AddDev(int nDevID)
	{
		int nIndex = -1;
		int n = 0;
		while(n<STICK_NUM_MAX)
		{
			if(m_arrayDevID[n] == nDevID)
			{
				break;
			}
			if(nIndex == -1)
			{
				if (m_arrayDevID[n] == 0 )
				{
					nIndex = n;
				}
			}
			n++;
		}
		if(n >= STICK_NUM_MAX && nIndex != -1)
		{
			m_arrayDevID[nIndex] = nDevID;
		}
	}
	/**
	 * Clears every slot holding the ID; that slot's stick bits stay as they are.
	 */
	public void DelDev(int nDevID)
	{
		for(int n=0; n<STICK_NUM_MAX; n++)
		{
			if(m_arrayDevID[n] == nDevID)
				m_arrayDevID[n] = 0;
		}
	}
	public void ShowDev()
	{
		String sShow = "EventAxis::ShowDev(): ";
		for(int n=0; n<STICK_NUM_MAX; n++)
		{
			if(m_arrayDevID[n] != 0)
			{
				sShow = sShow + m_arrayDevID[n];
			}
		}

		// IDs are joined with no separator before going to the native log at level 5.
		GL2JNILib.javatrace(5, sShow);
	}
}
