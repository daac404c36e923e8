// Stand-in for the cocos2d-android engine's CCMenuItemLabel: an item holding a CCLabel of its text.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	private final CCLabel label;

	CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		this.label = label;
	}

	public static CCMenuItemLabel item(String text, Object target, String selector) {
		return new CCMenuItemLabel(CCLabel.makeLabel(text, "Helvetica", 30), target, selector);
	}

	public CCLabel getLabel() {
		return label;
	}
}
