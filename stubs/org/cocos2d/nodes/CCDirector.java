// Stand-in for the cocos2d-android engine's CCDirector: keeps the scene stack, the window size and
// a frame loop that, while resumed, calls update(dt) on the running scene's scheduled nodes every
// animation interval from a main-looper Handler. It renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	private final List<CCScene> scenes = new ArrayList<CCScene>();
	private View view;
	private CGSize screenSize;
	private float interval = 1 / 60f;
	private boolean running;
	private Handler handler;
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running) return;
			CCScene scene = getRunningScene();
			if (scene != null) tick(scene);
			handler.postDelayed(this, (long) (interval * 1000));
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(View view) {
		this.view = view;
		screenSize = null;
		running = false;
		scenes.clear();
		handler = new Handler(Looper.getMainLooper());
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public CGSize winSize() {
		return screenSize != null ? screenSize : CGSize.make(view.getWidth(), view.getHeight());
	}

	public void setScreenSize(int width, int height) {
		screenSize = CGSize.make(width, height);
	}

	/**
	 * Does nothing here, whereas the engine sets the device orientation used for rendering.
	 */
	public void setDeviceOrientation(int orientation) {
	}

	public void setAnimationInterval(float interval) {
		this.interval = interval;
	}

	/**
	 * Ignored here, whereas the engine draws a frame-rate counter when this is true.
	 */
	public void setDisplayFPS(boolean show) {
	}

	public void runWithScene(CCScene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void onPause() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public void onResume() {
		if (running) return;
		running = true;
		handler.postDelayed(frame, (long) (interval * 1000));
	}

	public void end() {
		onPause();
		scenes.clear();
	}

	private void tick(CCNode node) {
		if (node.scheduled) node.update(interval);
		for (CCNode child : new ArrayList<CCNode>(node.getChildren())) tick(child);
	}
}
