// Stand-in for the cocos2d-android engine's CCMenuItemImage: loads its normal image from the assets like
// CCSprite and takes the normal one's size; nothing is drawn.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	CCMenuItemImage(Object target, String selector) {
		super(target, selector);
	}

	/**
	 * The selected image is never loaded, unlike in cocos2d.
	 */
	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage(target, selector);
		item.contentSize = CCSprite.sprite(normal).getContentSize();
		return item;
	}
}
