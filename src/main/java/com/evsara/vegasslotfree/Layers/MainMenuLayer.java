/*
 * Builds the first menu screen: two text buttons, Store and More Games, centred across the window
 * at 60% and 40% of its height. Store pushes a new scene that holds a CoinsView on top of this
 * one. More Games hands off to the running VegasSlotsActivity.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Main menu: opens the store and Chartboost's more games.
 */
public class MainMenuLayer extends CCLayer {
	public MainMenuLayer() {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		CCMenuItemLabel btnStore = CCMenuItemLabel.item("Store", this, "actionStore");
		btnStore.setPosition(winSize.width * 0.5f, winSize.height * 0.6f);
		
		CCMenuItemLabel btnMoreGames = CCMenuItemLabel.item("More Games", this, "actionMoreGames");
		btnMoreGames.setPosition(winSize.width * 0.5f, winSize.height * 0.4f);
		
		CCMenu menu = CCMenu.menu(btnStore, btnMoreGames);
		// Each item already has an absolute window position, so the menu itself sits at the
		// origin.
		menu.setPosition(0, 0);
		addChild(menu, 1);
	}
	
	public void actionStore(Object sender)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		// The scene is pushed rather than replacing this one, so the menu's scene stays beneath
		// the store's on the director's stack.
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	public void actionMoreGames(Object sender)
	{
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
	}
}
