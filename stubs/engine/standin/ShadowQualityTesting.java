/*
 * Stand-in for the native game engine: a Robolectric shadow of QualityTesting's native methods
 * (the engine's UI list for quality testing). Each call is recorded in Engine; the ones that return
 * a value give Engine's answer for that name.
 */
package standin;

import com.sdk.qc.QualityTesting;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QualityTesting.class)
public class ShadowQualityTesting {
	@Implementation
	public static void getUIList(String[] controlIdList) {
		Engine.record("getUIList", (Object) controlIdList);
	}

	@Implementation
	public static String getText(String controlId) {
		Engine.record("getText", controlId);
		return Engine.answer("getText", "");
	}

	@Implementation
	public static String getShowText(String controlId) {
		Engine.record("getShowText", controlId);
		return Engine.answer("getShowText", "");
	}

	@Implementation
	public static String getName(String controlId) {
		Engine.record("getName", controlId);
		return Engine.answer("getName", "");
	}

	@Implementation
	public static int getWidth(String controlId) {
		Engine.record("getWidth", controlId);
		return Engine.answer("getWidth", 0);
	}

	@Implementation
	public static int getHeight(String controlId) {
		Engine.record("getHeight", controlId);
		return Engine.answer("getHeight", 0);
	}

	@Implementation
	public static int getAbsLeft(String controlId) {
		Engine.record("getAbsLeft", controlId);
		return Engine.answer("getAbsLeft", 0);
	}

	@Implementation
	public static int getAbsTop(String controlId) {
		Engine.record("getAbsTop", controlId);
		return Engine.answer("getAbsTop", 0);
	}

	@Implementation
	public static float getFPS() {
		Engine.record("getFPS");
		return Engine.answer("getFPS", 0f);
	}

	@Implementation
	public static float getScaleRatio() {
		Engine.record("getScaleRatio");
		return Engine.answer("getScaleRatio", 0f);
	}
}
