// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerLib: the members NxMarketHandler calls.
// Sends nothing; keeps what it is told in public fields for tests to read.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
	/** One tracked in-app event. */
	public static class Event {
		public final String name;
		public final Map<String, Object> values;

		Event(String name, Map<String, Object> values) {
			this.name = name;
			this.values = values;
		}
	}

	private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

	public String devKey;
	public String currencyCode;
	public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

	public static AppsFlyerLib getInstance() {
		return INSTANCE;
	}

	public void startTracking(Application application, String key) {
		devKey = key;
	}

	public void setCurrencyCode(String code) {
		currencyCode = code;
	}

	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		events.add(new Event(eventName, eventValues));
	}
}
