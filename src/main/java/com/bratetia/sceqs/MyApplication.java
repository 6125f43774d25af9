/*
 * Logs every lifecycle event of each activity in the process under one shared tag, and forwards
 * resume and pause of the WeChat entry activity to the bridge held in UnityPlatformBridge.Current.
 * Pause is forwarded only while that bridge's IsPaused flag is false, so repeated pauses do not
 * reach OnPause twice.
 */
package com.bratetia.sceqs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.bratetia.sceqs.wxapi.WXEntryActivity;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is registered once, in the application's onCreate, so it observes all
        // activities without any of them registering anything.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
				Log.w("TAAAG",activity.toString()+":onActivityStopped");
            }

            @Override
            public void onActivityStarted(Activity activity) {
				Log.w("TAAAG",activity.toString()+":onActivityStarted");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				Log.w("TAAAG",activity.toString()+":onActivitySaveInstanceState");
            }

            @Override
            public void onActivityResumed(Activity activity) {
				Log.w("TAAAG",activity.toString()+":onActivityResumed");
				// Resume is forwarded without checking IsPaused, unlike pause; activities other
				// than WXEntryActivity only produce a log line.
				if(activity instanceof WXEntryActivity){
					UnityPlatformBridge.Current.OnResume();
				}
            }

            @Override
            public void onActivityPaused(Activity activity) {
				Log.w("TAAAG",activity.toString()+":onActivityPaused");
				
				// Only pause the game activity once, even if it is paused again while already paused
				if(activity instanceof WXEntryActivity){
					if(!UnityPlatformBridge.Current.IsPaused){
						Log.w("TAAAG","Current.GameState:"+UnityPlatformBridge.Current.GameState);
						UnityPlatformBridge.Current.OnPause();
					}
				}

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
				Log.w("TAAAG",activity.toString()+":onActivityDestroyed");
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				Log.w("TAAAG",activity.toString()+":onActivityCreated");
            }
        });
    }
}
