/*
 * Robolectric tests that start WXEntryActivity and check its behaviour through the messages the
 * stub SDKs write to the log, grouped by tag. Each test builds the activity through launch, which
 * runs it up to the resumed state. They check channel lookup, push and analytics setup, pause and
 * resume, battery updates and WeChat sign-in results.
 */
package com.bratetia.sceqs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.bratetia.sceqs.wxapi.WXEntryActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Prefix the UnityPlayer stub puts on each UnitySendMessage log entry: the game object name
	 * and a dot.
	 */
	private static final String GAME = "UnityPlatformBridge.";

	/**
	 * Messages for one tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	/**
	 * setup() drives create, start and resume, so the activity is live when this returns; a null
	 * intent is accepted.
	 */
	private static ActivityController<WXEntryActivity> launch(Intent intent) {
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
	}

	/**
	 * wx_type 1 makes the stub WXAPI build a SendAuth.Resp carrying this code and error code.
	 */
	private static Intent auth(int errCode, String code) {
		return new Intent().putExtra("wx_type", 1).putExtra("wx_errCode", errCode).putExtra("wx_code", code);
	}

	@Test
	public void startsAndStopsShareSdkOnClose() {
		ActivityController<WXEntryActivity> controller = launch(null);
		WXEntryActivity activity = controller.get();
		assertTrue(activity.getApplication() instanceof MyApplication);
		assertSame(activity.Bridge, UnityPlatformBridge.Current);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
		assertEquals(List.of("registerPush", "setTag DEV"), logs("XGPush"));
		controller.destroy();
		assertEquals(List.of("initSDK", "stopSDK"), logs("ShareSDK"));
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void manifestChannelTagsPushAndAnalytics() {
		Application app = RuntimeEnvironment.getApplication();
		Bundle metaData = new Bundle();
		metaData.putString("CHANNEL", "store");
		// Installs the meta-data before launch so the channel lookup finds "store".
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
		launch(null);
		assertEquals(List.of("registerPush", "setTag store"), logs("XGPush"));
		assertEquals(List.of("setChannel store", "init"), logs("Umeng"));
		// An empty CHANNEL is treated like a missing one and yields the default.
		metaData.putString("CHANNEL", "");
		assertEquals("DEV", ChannelUtil.getChannel(app, "DEV"));
	}

	@Test
	public void pausesTheGameOnceAndResumesIt() {
		ActivityController<WXEntryActivity> controller = launch(null);
		// Drops the launch logs so that only the lifecycle calls below are counted.
		ShadowLog.clear();
		// The second pause must not reach the player again: exactly one "pause" is expected.
		controller.pause().pause().resume();
		assertEquals(List.of("pause", "resume"), logs("UnityPlayer"));
		assertFalse(controller.get().Bridge.IsPaused);
		List<String> lifecycle = logs("TAAAG");
		assertEquals("Current.GameState:null", lifecycle.get(1));
		assertEquals(4, lifecycle.size());
	}

	@Test
	public void batteryLevelAndScaleReachTheGame() {
		WXEntryActivity activity = launch(null).get();
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		// Runs the queued broadcasts on the main looper before checking the log.
		shadowOf(Looper.getMainLooper()).idle();
		// The broadcast without extras is expected to arrive as level 0 out of scale 100.
		assertEquals(List.of(GAME + "onBatteryChanged(45/100)", GAME + "onBatteryChanged(0/100)"), logs("UnitySendMessage"));
	}

	@Test
	public void weChatAuthReachesTheGameOrShowsTheFailure() {
		ActivityController<WXEntryActivity> controller = launch(auth(0, "cold"));
		// A later result arrives through onNewIntent; error code -2 must not reach the game, and
		// an intent without wx_type is not a WeChat result.
		controller.newIntent(auth(0, "warm")).newIntent(auth(-2, "denied")).newIntent(new Intent());
		assertEquals(List.of(GAME + "WXonSendAuthResp(cold)", GAME + "WXonSendAuthResp(warm)"), logs("UnitySendMessage"));
		assertEquals("微信授权失败，无法继续登录...", ShadowToast.getTextOfLatestToast());
		assertEquals(3, logs("WX").size());
	}
}
