// Stand-in for Umeng analytics' settings.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {
	public static void setChannel(String channel) {
		Log.i("Umeng", "setChannel " + channel);
	}
}
