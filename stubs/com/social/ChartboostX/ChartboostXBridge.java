// Stand-in for the Chartboost ad bridge (ad services are not rebuilt): shows nothing, takes no back
// key and logs each call with Log.i under its class name.
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge {
	static void log(String call) {
		Log.i("ChartboostXBridge", call);
	}

	public static void initChartboostXBridge(Activity activity) {
		log("initChartboostXBridge");
	}

	public static void setAppId(String appId) {
		log("setAppId " + appId);
	}

	public static void setAppSignature(String signature) {
		log("setAppSignature " + signature);
	}

	public static void install() {
		log("install");
	}

	public static void cacheMoreApps() {
		log("cacheMoreApps");
	}

	public static void cacheInterstitial() {
		log("cacheInterstitial");
	}

	public static void showMoreApps() {
		log("showMoreApps");
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onDestroy() {
		log("onDestroy");
	}

	public static boolean onBackPressed() {
		log("onBackPressed");
		return false;
	}
}
