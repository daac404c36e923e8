// Stand-in for the cocos2d-android engine's SoundEngine: plays nothing and logs each call with
// Log.i under its class name.
package org.cocos2d.sound;

import android.util.Log;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void pauseSound() {
		Log.i("SoundEngine", "pauseSound");
	}

	public void resumeSound() {
		Log.i("SoundEngine", "resumeSound");
	}

	public void realesAllSounds() {
		Log.i("SoundEngine", "realesAllSounds");
	}
}
