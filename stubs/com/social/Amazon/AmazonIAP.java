// Stand-in for Amazon in-app purchasing (billing services are not rebuilt): it answers unpaid,
// credits nothing and logs each call with Log.i under its class name.
package com.social.Amazon;

import android.app.Activity;
import android.util.Log;

public class AmazonIAP {
	public static Activity s_activity;

	public static void registerObserver() {
		Log.i("AmazonIAP", "registerObserver");
	}

	public static void initiate() {
		Log.i("AmazonIAP", "initiate");
	}

	public static void buyFeatureCoin(int kind) {
		Log.i("AmazonIAP", "buyFeatureCoin " + kind + ": not paid");
	}
}
