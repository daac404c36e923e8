/*
 * Static ratios of the window to 960x640, left at 1 until INIT_SIZE_SCALE runs after the director
 * knows the window size.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Scale of the window against the 960x640 design size.
 */
public class Macros {
	public static float m_fScaleX = 1;
	public static float m_fScaleY = 1;

	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		// For example, a window 1920 wide gives 2.
		m_fScaleX = size.width / 960;
		m_fScaleY = size.height / 640;
	}
}
