package com.snail;

import com.tortetro.AppLauncher;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Waits up to 5 s for what the app's background threads bring about, running the main looper meanwhile. */
public final class Wait {
	private Wait() {
	}

	public static boolean until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			AppLauncher.idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return true;
	}

	/** The form of the last request to path that holds each key, value pair, or null when none came. */
	public static Map<String, String> form(StandInServer server, String path, String... pairs) {
		Map<String, String>[] found = new Map[1];
		until(() -> {
			for (StandInServer.Request request : server.requests(path)) {
				boolean match = true;
				for (int i = 0; i < pairs.length; i += 2) {
					match &= pairs[i + 1].equals(request.form.get(pairs[i]));
				}
				if (match) {
					found[0] = request.form;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}
