// Stand-in for the cocos2d-android engine's CCLabel: keeps its text; nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private final String text;

	CCLabel(String text) {
		this.text = text;
	}

	/**
	 * Ignores the font and size, which cocos2d renders with.
	 */
	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		return new CCLabel(text);
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B color) {
	}
}
