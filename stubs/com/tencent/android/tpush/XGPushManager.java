// Stand-in for XG push.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
	/**
	 * Only logs; nothing is registered.
	 */
	public static void registerPush(Context context) {
		Log.i("XGPush", "registerPush");
	}

	public static void setTag(Context context, String tag) {
		Log.i("XGPush", "setTag " + tag);
	}
}
