// Stand-in for the AppLovin ad SDK's interstitial (ad services are not rebuilt): shows nothing and
// logs each call with Log.i under its class name.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.i("AppLovinInterstitialAd", "show");
	}
}
