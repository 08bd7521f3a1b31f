// Stand-in for the AppsFlyer SDK's com.appsflyer.AFInAppEventType: the event name NxMarketHandler uses.
package com.appsflyer;

public interface AFInAppEventType {
	String PURCHASE = "af_purchase";
}
