// Stand-in for the Amazon ad banner (ad services are not rebuilt): shows nothing and logs each call
// with Log.i under its class name.
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {
	public static void showAd() {
		Log.i("AmazonAd", "showAd");
	}

	public static void hideAd() {
		Log.i("AmazonAd", "hideAd");
	}

	public static void destroy() {
		Log.i("AmazonAd", "destroy");
	}
}
