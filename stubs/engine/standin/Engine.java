/*
 * Stand-in for the native game engine (libapp.so and its libraries), which can't be had here. The
 * shadows in this folder take the place of the engine's native methods under Robolectric and record
 * every call they get; this class holds those records and plays the engine's part towards Java:
 * it encodes a CVarList as the engine does and hands it to GL2JNILib's two entry points.
 */
package standin;

import android.os.Looper;

import com.android.gl2jni.GL2JNILib;
import com.sdk.jni.AndroidToCProject;
import com.sdk.jni.CProjectInvokeMessage;
import com.sdk.jni.CProjectToAndroid;
import com.sdk.utils.CVarList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public final class Engine {
	/** Every native call, as "name(arg, arg)", in order. */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	/** What a native that returns a value gives, by method name; unset gives 0, "" or 0f. */
	public static final Map<String, Object> answers = Collections.synchronizedMap(new HashMap<String, Object>());

	private static final List<Object[]> args = Collections.synchronizedList(new ArrayList<Object[]>());
	private static final List<String> names = Collections.synchronizedList(new ArrayList<String>());

	private Engine() {
	}

	public static void reset() {
		synchronized (calls) {
			calls.clear();
			names.clear();
			args.clear();
		}
		answers.clear();
	}

	static void record(String name, Object... values) {
		StringBuilder text = new StringBuilder(name).append('(');
		for (int i = 0; i < values.length; i++) {
			text.append(i == 0 ? "" : ", ").append(values[i] instanceof Object[] ? java.util.Arrays.toString((Object[]) values[i]) : values[i]);
		}
		synchronized (calls) {
			calls.add(text.append(')').toString());
			names.add(name);
			args.add(values);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T answer(String name, T plain) {
		Object value = answers.get(name);
		return value == null ? plain : (T) value;
	}

	/** The arguments of each call of the named native, in order. */
	public static List<List<Object>> called(String name) {
		List<List<Object>> res = new ArrayList<List<Object>>();
		synchronized (calls) {
			for (int i = 0; i < names.size(); i++) {
				if (names.get(i).equals(name)) {
					res.add(java.util.Arrays.asList(args.get(i)));
				}
			}
		}
		return res;
	}

	/** The decoded values of each message that Java sent to the engine with this id. */
	@SuppressWarnings("unchecked")
	public static List<List<Object>> received(AndroidToCProject id) {
		List<List<Object>> res = new ArrayList<List<Object>>();
		for (List<Object> call : called("MessageFromAndroidProject")) {
			if (call.get(0).equals(id.name())) {
				res.add((List<Object>) call.get(1));
			}
		}
		return res;
	}

	/** The engine's asynchronous call: Java handles it on the main looper, which is idled here. */
	public static boolean send(CProjectToAndroid id, Object... values) {
		boolean queued = GL2JNILib.MessageFromCProject(id.ordinal(), encode(values));
		shadowOf(Looper.getMainLooper()).idle();
		return queued;
	}

	/** The engine's synchronous call, with Java's answer decoded. */
	public static CVarList invoke(CProjectInvokeMessage id, Object... values) {
		try {
			byte[] answer = (byte[]) GL2JNILib.InvokePlatFuncSync(id.ordinal(), encode(values));
			// Java answers an empty list as null.
			return answer == null ? new CVarList() : CVarList.decodeByteArray(answer);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] encode(Object... values) {
		CVarList list = new CVarList();
		for (Object value : values) {
			if (value instanceof Integer) {
				list.addInt((Integer) value);
			} else if (value instanceof Long) {
				list.addLong((Long) value);
			} else if (value instanceof Float) {
				list.addFloat((Float) value);
			} else if (value instanceof Double) {
				list.addDouble((Double) value);
			} else {
				list.addString((String) value);
			}
		}
		try {
			// The engine sends an empty list as a bare zero count.
			return values.length == 0 ? new byte[4] : CVarList.encodeByteArray(list);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reads a CVarList from Java back into plain values. */
	static List<Object> decode(byte[] stream) {
		List<Object> values = new ArrayList<Object>();
		if (stream == null) {
			return values;
		}
		java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(stream).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		int count = bb.getInt();
		for (int i = 0; i < count; i++) {
			switch (bb.get()) {
			case 1: values.add(bb.getInt()); break;
			case 2: values.add(bb.getLong()); break;
			case 3: values.add(bb.getFloat()); break;
			case 4: values.add(bb.getDouble()); break;
			default:
				byte[] text = new byte[bb.getInt()];
				bb.get(text);
				values.add(new String(text, java.nio.charset.StandardCharsets.UTF_8));
			}
		}
		return values;
	}
}
