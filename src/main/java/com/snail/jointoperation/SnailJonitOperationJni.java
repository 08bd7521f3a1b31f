package com.snail.jointoperation;

/**
 * The engine's side of the joint-operation SDK: the engine library implements these natives.
 */
public class SnailJonitOperationJni {
	/**
	 * Tells the engine the result of the SDK's init; SnailJointOperationSDK.defaultHandleMessage
	 * reports 0 for REQ_INIT.
	 */
	public static native void OnInit(int result);
}
