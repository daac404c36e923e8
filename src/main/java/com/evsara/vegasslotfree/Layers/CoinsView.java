/*
 * Shows a full-screen coin store as a cocos2d layer: six pack buttons in a three-by-two grid, each
 * tagged with its coin count and drawn with an icon, two text labels and a price, plus a Close
 * item. The constructor registers the layer with the host activity as buyCoinLayer, builds the
 * view and hides the Amazon ad. A tap on a pack calls purchaseCoins, which either posts the tag in
 * a Bundle to the activity's IAP handler or, on the Google Play build, maps the tag to a SKU on
 * the UI thread. purchaseCoins also starts per-frame update calls, which close the store once
 * isBuying is true; actionClose pops the scene and shows the ad again when the store was opened
 * from the game.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import com.social.Amazon.AmazonAd;
import com.evsara.vegasslotfree.SessionManager;
import com.evsara.vegasslotfree.VegasSlotsActivity;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CoinsView extends CCLayer {
	/**
	 * Static, so it is shared by every store instance; actionClose shows the ad only while it is
	 * true and then clears it, so each setting applies to one close.
	 */
	public static boolean g_fFromGame = false;
	
	/**
	 * Cleared by purchaseCoins and polled on every frame by update, which closes the store while
	 * it is true; it is public so that other code can set it.
	 */
	public boolean isBuying;
	
	CCColorLayer mainView;
	/**
	 * The price labels are kept as fields, unlike the other labels, so they stay reachable after
	 * creatMainView returns.
	 */
	CCLabel cost1000;
	CCLabel cost3200;
	CCLabel cost8000;
	CCLabel cost20000;
	CCLabel cost80000;
	CCLabel cost200000;
	
	CGSize winSize;
	
	public CoinsView() {
		// The cast assumes the director's activity is a VegasSlotsActivity; any other activity
		// throws ClassCastException here and again in purchaseCoins.
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		activity.buyCoinLayer = this;
		
		creatUI();
		AmazonAd.hideAd();
	}
	
	void creatUI() {
		creatMainView();
	}
	
	void creatLoadingView() {
		
	}
	
	void creatConnectView() {
		
	}
	
	void creatMainView() {
		winSize = CCDirector.sharedDirector().winSize();
		
		// The alpha of zero makes this colour layer an invisible container; spBack supplies the
		// visible backdrop.
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		
		CCSprite spBack = CCSprite.sprite("feature_overlay@2x.png");
		spBack.setPosition(winSize.width/2, winSize.height/2);
		mainView.addChild(spBack, 0);
		
		
		//title
		CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
		// The button sprite is measured but never added; its height is the unit for the vertical
		// offsets of each pack's icon and labels.
		float fHeight = spTemp.getContentSize().height;
		ccColor3B coinColor = ccColor3B.ccMAGENTA;
		
		CCLabel lblCaption = CCLabel.makeLabel("STORE", "Helvetica", 30);
		// Every position is a fraction of winSize, so the layout scales with the screen: columns
		// sit at 0.2, 0.5 and 0.8 of the width and rows at 0.7 and 0.35 of the height.
		lblCaption.setPosition(winSize.width * 0.5f, winSize.height * 0.9f);
		mainView.addChild(lblCaption, 2);
		
		
		//1000 coins
		CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button1.setPosition(winSize.width * 0.2f, winSize.height * 0.7f);
		// The tag holds the coin amount and is the only product key that purchaseCoins reads, so
		// it must match one of the values that purchaseCoins compares against.
		button1.setTag(1000);
		
		CCSprite sprBtn = CCSprite.sprite("coins_1_icon@2x.png");
		// Offsets from the button centre: the icon sits at +0.25 fHeight, "Bag of" at +0.05, the
		// amount at -0.1 and the price at -0.3; with fHeight 200 that gives +50, +10, -20 and -60
		// pixels.
		sprBtn.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		CCLabel lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);

		lblBtn = CCLabel.makeLabel("1,000 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		// The price is fixed text, coloured magenta below.
		cost1000 = CCLabel.makeLabel("1.99", "Helvetica", 20);
		cost1000.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost1000, 3);
		cost1000.setColor(coinColor);
		
		
		//3200 coins
		CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button2.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);
		button2.setTag(3200);
		
		sprBtn = CCSprite.sprite("coins_2_icon@2x.png");
		sprBtn.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);
		
		lblBtn = CCLabel.makeLabel("3,200 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		cost3200 = CCLabel.makeLabel("6.99", "Helvetica", 20);
		cost3200.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost3200, 3);
		cost3200.setColor(coinColor);
		
		//8000 coins
		CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button3.setPosition(winSize.width * 0.8f, winSize.height * 0.7f);
		button3.setTag(8000);
		
		sprBtn = CCSprite.sprite("coins_3_icon@2x.png");
		sprBtn.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);
		
		lblBtn = CCLabel.makeLabel("8,000 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		cost8000 = CCLabel.makeLabel("12.99", "Helvetica", 20);
		cost8000.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost8000, 3);
		cost8000.setColor(coinColor);
		
		
		
		//20000 coins
		CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		// Second row, at 0.35 of the height, laid out the same way as the first.
		button4.setPosition(winSize.width * 0.2f, winSize.height * 0.35f);
		button4.setTag(20000);
		
		sprBtn = CCSprite.sprite("coins_4_icon@2x.png");
		sprBtn.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);
		
		lblBtn = CCLabel.makeLabel("20,000 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		cost20000 = CCLabel.makeLabel("24.99", "Helvetica", 20);
		cost20000.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost20000, 3);
		cost20000.setColor(coinColor);
		
		//80000 coins
		CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button5.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
		button5.setTag(80000);
		
		sprBtn = CCSprite.sprite("coins_5_icon@2x.png");
		sprBtn.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);
		
		lblBtn = CCLabel.makeLabel("80,000 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		cost80000 = CCLabel.makeLabel("39.99", "Helvetica", 20);
		cost80000.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost80000, 3);
		cost80000.setColor(coinColor);
		
		
		//200000 coins
		CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button6.setPosition(winSize.width * 0.8f, winSize.height * 0.35f);
		button6.setTag(200000);
		
		sprBtn = CCSprite.sprite("coins_6_icon@2x.png");
		sprBtn.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fHeight *0.25f)));
		mainView.addChild(sprBtn, 2);
		
		lblBtn = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, fHeight * 0.05f)));
		mainView.addChild(lblBtn, 3);
		
		lblBtn = CCLabel.makeLabel("200,000 Coins", "Helvetica", 20);
		lblBtn.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fHeight * 0.1f)));
		mainView.addChild(lblBtn, 3);

		cost200000 = CCLabel.makeLabel("99.99", "Helvetica", 20);
		cost200000.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -fHeight * 0.3f)));
		mainView.addChild(cost200000, 3);
		cost200000.setColor(coinColor);
		
		
		//close button
		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this, "actionClose");
		btnClose.setPosition(winSize.width * 0.5f, winSize.height * 0.1f);
		
		// Only items inside a CCMenu receive touches. The menu sits at the origin so item
		// positions read as layer coordinates, and its z-order of 1 puts the icons (2) and labels
		// (3) above the buttons.
		CCMenu menu = CCMenu.menu(button1, button2, button3, button4, button5, button6, btnClose);
		menu.setPosition(0, 0);
		mainView.addChild(menu, 1);
		
		
		mainView.setPosition(0, 0);
		addChild(mainView, 0);
	}
	
	public void purchaseCoins(Object sender)
	{	
		final VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		Message msg = new Message();
		Bundle b = new Bundle();
		
		// Cleared before updates start, so a value left over from an earlier purchase cannot close
		// the store on the first frame.
		isBuying = false;
		
		// Starts update being called once per frame for this layer; it runs until the layer is
		// unscheduled.
		scheduleUpdate();
		
		final CCMenuItem button = (CCMenuItem)sender;
		// The bundle carries only the coin count under BUYCOIN_KIND; the handler must turn it into
		// a product.
		b.putInt("BUYCOIN_KIND", button.getTag());
		
		msg.setData(b);
		
		// Builds that are not the Google Play version hand the purchase to the activity's handler
		// as a Message.
		if(VegasSlotsActivity.isGooglePlayVersion == false) {
			activity.handlerIAP.sendMessage(msg);
		} else {
			
			// The purchase is posted to Android's UI thread instead of running on the thread that
			// delivered the menu callback.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// The tag is read again inside the Runnable; a tag outside the six amounts
					// matches no branch, and nothing is bought or recorded.
					int buttonTagValue = button.getTag();
					if (buttonTagValue == 1000) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN1000);
						// The SKU is stored in SessionManager after the purchase flow is launched,
						// so the pending product can be looked up later.
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN1000);
					} else if (buttonTagValue == 3200) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN3200);
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN3200);
					} else if (buttonTagValue == 8000) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN8000);
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN8000);
					} else if (buttonTagValue == 20000) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN20000);
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN20000);
					} else if (buttonTagValue == 80000) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN80000);
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN80000);
					} else if (buttonTagValue == 200000) {
						activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_COIN200000);
						SessionManager.setSKUToBePurchased(VegasSlotsActivity.G_SKU_COIN200000);
					}
				}				
			});
		}
		
	}	
	
	public void actionClose(Object sender)
	{
		// Returns to the scene that pushed the store; the ad is then shown again only if the store
		// was opened from the game.
		CCDirector.sharedDirector().popScene();
		
		if(g_fFromGame)
		{
			AmazonAd.showAd();
			// Cleared so that a later store opened from elsewhere does not show the ad on close.
			g_fFromGame = false;
		}
	}
	
	public void update(float dt)
	{
		if(isBuying) {
			// Passes null as the sender, which actionClose never reads.
			actionClose(null);
		}
	}
}
