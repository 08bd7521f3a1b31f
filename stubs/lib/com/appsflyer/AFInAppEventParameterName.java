// Stand-in for the AppsFlyer SDK's com.appsflyer.AFInAppEventParameterName: the parameter name NxMarketHandler uses.
package com.appsflyer;

public interface AFInAppEventParameterName {
	String REVENUE = "af_revenue";
}
