/*
 * Runs the game activity that also serves as WeChat's callback entry point. onCreate sets up
 * WeChat, analytics, sharing, push and a battery receiver, builds the UnityPlatformBridge, then
 * has WeChat parse the launch intent. Later intents go through the bridge's API in onNewIntent.
 * WeChat replies arrive in onResp, which passes a successful login code to the bridge or shows a
 * toast on failure. Battery broadcasts are forwarded to the bridge as raw level and scale, and
 * onDestroy stops sharing and unregisters the receiver.
 */
package com.bratetia.sceqs.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.gotye.api.GotyeAPI;
import com.bratetia.sceqs.ChannelUtil;
import com.bratetia.sceqs.UnityPlatformBridge;
import com.bratetia.sceqs.UnityPlayerActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 
 * 微信启动界面类
 *
 */
public class WXEntryActivity extends UnityPlayerActivity implements IWXAPIEventHandler {


	static final String APP_ID = "YOUR_WECHAT_APP_ID";
	static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
	public UnityPlatformBridge Bridge;
	private BatteryReceiver batteryLevelReceiver;


	/**
	 * Being static, the counter outlives recreation of the activity within one process, so the
	 * logged number counts onCreate runs since the process started.
	 */
	private static int createCount  = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v("TAG", "WXEntryActivity:onCreate " + (++createCount));

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);

		// 将应用注册到微信
		wxApi.registerApp(APP_ID);

		// The channel from ChannelUtil, looked up with "DEV" as its second argument, is logged,
		// given to analytics and used as the push tag.
		Log.w("CHANNEL", ChannelUtil.getChannel(this, "DEV"));
		AnalyticsConfig.setChannel(ChannelUtil.getChannel(this, "DEV"));
		UMGameAgent.init(this);

		ShareSDK.initSDK(this);

		Context context = getApplicationContext();
		XGPushManager.registerPush(context);
		XGPushManager.setTag(context, ChannelUtil.getChannel(this, "DEV"));

		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryLevelReceiver = new BatteryReceiver();
		// The battery broadcast is sticky and is delivered on the main thread, so onReceive runs
		// only after onCreate returns and Bridge has been set.
		registerReceiver(batteryLevelReceiver, batteryFilter);
		
		// Bridge receives mUnityPlayer and is built after super.onCreate; the launch intent is
		// handed to WeChat after it, since onResp uses Bridge.
		super.onCreate(savedInstanceState);
		Bridge = new UnityPlatformBridge(this, wxApi, mUnityPlayer);
		wxApi.handleIntent(getIntent(), this);
		
		GotyeAPI.getInstance().init(getApplicationContext(), "YOUR_GOTYE_APP_KEY", 2); // 初始化SDK
		
	}

	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
		// Pairs with the registration in onCreate; the receiver would otherwise stay registered
		// after the activity is gone.
		unregisterReceiver(batteryLevelReceiver);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		Log.v("WX", "onReq+");
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		Log.v("WX", "onResp+");
		if(resp == null){
			return;
		}

		if (resp instanceof SendAuth.Resp) {

			SendAuth.Resp authResp = (SendAuth.Resp)resp;

			// errCode 0 is the WeChat SDK's success value; only then is the one-time authorization
			// code passed to the bridge.
			if( authResp.errCode==0) {
				Bridge.WXonSendAuthResp(authResp.code);
			} else {
				Bridge.ShowToast("微信授权失败，无法继续登录...");
			}

		} else if (resp.getType() == 5) { // pay response
			Log.d("WX", "onPayFinish,errCode=" + resp.errCode);
		}


	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Depends on Bridge from onCreate; re-dispatching the new intent lets WeChat replies reach
		// onResp when this activity is reused instead of recreated.
		Bridge.API.handleIntent(intent, this);
		Log.i("TAG", "onNewIntent");
	}


	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
    }
    
	protected void onPause() {
		Log.i("TAG", "protected onPause");
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
	
		class BatteryReceiver extends BroadcastReceiver{

		  @Override
		  public void onReceive(Context context, Intent intent) {
		    String action = intent.getAction();
		    if (Intent.ACTION_BATTERY_CHANGED.equals(action))
		    {
		      // Missing extras default to level 0 and scale 100; a level of 45 on a scale of 100
		      // is passed on as (45, 100) with no division here.
		      int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		      int total   = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		      Bridge.onBatteryChanged(current,total);
		    }
		  }
	}
}
