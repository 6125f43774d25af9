// Stand-in for Gotye's chat SDK.
package com.gotye.api;

import android.content.Context;
import android.util.Log;

public class GotyeAPI {
	private static final GotyeAPI instance = new GotyeAPI();

	public static GotyeAPI getInstance() {
		return instance;
	}

	/**
	 * Only logs here, unlike the real SDK's init, which sets up the SDK.
	 */
	public void init(Context context, String appKey, int mode) {
		Log.i("GotyeAPI", "init " + appKey + " " + mode);
	}
}
