/*
 * Static wrapper over the default SharedPreferences of the director's activity. initialize must
 * run first; until then prefs is null and every read or write throws.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * The game's saved values, in the activity's default SharedPreferences.
 */
public class SharedPref {
	static SharedPreferences prefs;

	public static void initialize() {
		prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public static void putValue(String key, int value) {
		// commit writes synchronously, so the value is stored when the call returns.
		prefs.edit().putInt(key, value).commit();
	}
}
