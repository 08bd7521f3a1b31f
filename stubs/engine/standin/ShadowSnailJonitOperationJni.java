/*
 * Stand-in for the native game engine: a Robolectric shadow of the joint-operation SDK's native
 * callback into the engine. Each call is recorded in Engine.
 */
package standin;

import com.snail.jointoperation.SnailJonitOperationJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SnailJonitOperationJni.class)
public class ShadowSnailJonitOperationJni {
	@Implementation
	public static void OnInit(int result) {
		Engine.record("OnInit", result);
	}
}
