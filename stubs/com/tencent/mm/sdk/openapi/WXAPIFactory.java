// Stand-in for the WeChat SDK's factory. Its API reads a response from an intent's extras
// wx_type, wx_errCode and wx_code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		Log.i("WXAPI", "createWXAPI " + appId + " " + checkSignature);
		// registerApp always returns true here, and nothing ever contacts WeChat.
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				Log.i("WXAPI", "registerApp " + id);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wx_type")) {
					return false;
				}
				int type = intent.getIntExtra("wx_type", 0);
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra("wx_code");
				BaseResp resp = type == 1 ? auth : new BaseResp(type);
				resp.errCode = intent.getIntExtra("wx_errCode", 0);
				// The handler is called at once and in-line, and onReq is never called.
				handler.onResp(resp);
				return true;
			}
		};
	}
}
