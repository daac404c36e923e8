/*
 * Lazily created singleton over SoundEngine.sharedEngine(). initialize must run before pauseMusic
 * or stopMusic, which would otherwise dereference a null engine.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.sound.SoundEngine;

/**
 * The game's music, over the engine's SoundEngine.
 */
public class SoundManager {
	private static SoundManager manager;
	SoundEngine engine;

	public static SoundManager sharedSoundManager() {
		if (manager == null) manager = new SoundManager();
		return manager;
	}

	public void initialize() {
		engine = SoundEngine.sharedEngine();
	}

	public void pauseMusic() {
		engine.pauseSound();
	}

	public void stopMusic() {
		// Stopping releases every sound rather than pausing it.
		engine.realesAllSounds();
	}
}
