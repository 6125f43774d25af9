// Stand-in for ShareSDK.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
	/**
	 * Only logs; it does not initialise ShareSDK.
	 */
	public static void initSDK(Context context) {
		Log.i("ShareSDK", "initSDK");
	}

	public static void stopSDK(Context context) {
		Log.i("ShareSDK", "stopSDK");
	}
}
