// Stand-in for the cocos2d-android engine's CCMenu: a node holding its items; touches are not read,
// a tap is an item's activate().
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	/**
	 * Stays at (0,0), whereas cocos2d centres a new menu.
	 */
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) menu.addChild(item);
		return menu;
	}
}
