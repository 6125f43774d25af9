/*
 * Carries calls from Android code to the Unity game object "UnityPlatformBridge" and relays pause
 * and resume to the player. The most recently built instance is published in the static Current so
 * other code can reach it.
 */
package com.bratetia.sceqs;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unity3d.player.UnityPlayer;

public class UnityPlatformBridge {
	static final String GAME_OBJECT = "UnityPlatformBridge";
	public static UnityPlatformBridge Current;

	public IWXAPI API;
	public boolean IsPaused;
	// Set by the game; Java only logs it.
	public String GameState;
	private final Activity activity;
	private final UnityPlayer player;

	public UnityPlatformBridge(Activity activity, IWXAPI api, UnityPlayer player) {
		this.activity = activity;
		API = api;
		this.player = player;
		// A later construction replaces the earlier instance in Current.
		Current = this;
	}

	public void OnPause() {
		player.pause();
		IsPaused = true;
	}

	public void OnResume() {
		player.resume();
		IsPaused = false;
	}

	public void WXonSendAuthResp(String code) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "WXonSendAuthResp", code);
	}

	public void onBatteryChanged(int current, int total) {
		// Sent as "current/total", so a level of 45 out of 100 reaches the game as "45/100".
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "onBatteryChanged", current + "/" + total);
	}

	public void ShowToast(final String text) {
		// The toast is posted to the UI thread, since the caller may be on another thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
