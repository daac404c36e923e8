// Stand-in for the AppLovin ad SDK (ad services are not rebuilt): logs each call with Log.i under
// its class name.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		Log.i("AppLovinSdk", "initializeSdk");
	}
}
