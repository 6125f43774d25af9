/*
 * Reads the CHANNEL string from the app's manifest meta-data and returns the caller's default when
 * it is missing or empty, or when the package lookup fails.
 */
package com.bratetia.sceqs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class ChannelUtil {
	public static String getChannel(Context context, String defaultChannel) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares no meta-data at all.
			String channel = metaData == null ? null : metaData.getString("CHANNEL");
			return TextUtils.isEmpty(channel) ? defaultChannel : channel;
		} catch (PackageManager.NameNotFoundException e) {
			return defaultChannel;
		}
	}
}
