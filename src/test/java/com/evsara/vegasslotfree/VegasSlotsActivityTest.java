/*
 * Robolectric tests that start VegasSlotsActivity and drive its cocos2d scenes by calling
 * activate() on menu items found in the running scene. They check results through log lines by
 * tag, toasts, the default SharedPreferences and static fields. Billing answers are queued on the
 * main looper, so each action is followed by an idle of the looper before asserting. Static state
 * outlives each test, so reset restores it first. start clears the log and builds a fresh
 * activity, and a test may call it more than once to relaunch.
 */
package com.evsara.vegasslotfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.util.IabHelper;
import com.social.Amazon.AmazonIAP;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	/**
	 * Set by start() and null until it runs.
	 */
	ActivityController<VegasSlotsActivity> controller;
	VegasSlotsActivity activity;

	@Before
	public void reset() {
		// Statics persist across tests in one JVM, so each one a test may change is put back: no
		// SKU owned, the Google Play build, CoinsView.g_fFromGame false, no pending SKU and the
		// 8000 flag cleared.
		IabHelper.paidSkus.clear();
		VegasSlotsActivity.isGooglePlayVersion = true;
		CoinsView.g_fFromGame = false;
		SessionManager.skuToBePurchased = null;
		Global.isPurchasedCOIN_8000 = false;
	}

	void start() {
		// The log is cleared first, so every assertion on logs sees only this launch. setup runs
		// create, start, postCreate, resume and visible, and the idle then delivers the billing
		// callbacks posted during them.
		ShadowLog.clear();
		controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		activity = controller.get();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Returns the messages under one tag in logging order, counting only since the last clear.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/**
	 * Walks the tree depth-first with each parent before its children, so the results follow tree
	 * order.
	 */
	static void collect(CCNode node, Class<?> type, List<CCNode> found) {
		if (type.isInstance(node)) found.add(node);
		for (CCNode child : node.getChildren()) collect(child, type, found);
	}

	/**
	 * If no scene is running, collect receives null and throws a NullPointerException on
	 * getChildren.
	 */
	static List<CCNode> scene(Class<?> type) {
		List<CCNode> found = new ArrayList<CCNode>();
		collect(CCDirector.sharedDirector().getRunningScene(), type, found);
		return found;
	}

	/**
	 * All plain labels come before all menu-item labels, so the expected lists follow that
	 * grouping and not the layout on screen.
	 */
	static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (CCNode node : scene(CCLabel.class)) texts.add(((CCLabel) node).getString());
		for (CCNode node : scene(CCMenuItemLabel.class)) texts.add(((CCMenuItemLabel) node).getLabel().getString());
		return texts;
	}

	/**
	 * An Integer matches a tag through the autoboxed getTag(), and a String matches a
	 * CCMenuItemLabel's text. For example, item(8000) finds the 8000 pack and item("Close") finds
	 * the close button. The first hit in tree order wins, and no hit fails the test.
	 */
	static CCMenuItem item(Object tagOrText) {
		for (CCNode node : scene(CCMenuItem.class)) {
			if (tagOrText.equals(node.getTag())
					|| node instanceof CCMenuItemLabel && tagOrText.equals(((CCMenuItemLabel) node).getLabel().getString())) {
				return (CCMenuItem) node;
			}
		}
		throw new AssertionError("no item " + tagOrText);
	}

	/**
	 * Requires a Store item in the running scene, which means the main menu must be showing.
	 */
	CoinsView openStore() {
		item("Store").activate();
		return (CoinsView) scene(CoinsView.class).get(0);
	}

	/**
	 * With nothing saved yet the count reads 0.
	 */
	int coins() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("coins", 0);
	}

	boolean adRemoved() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false);
	}

	@Test
	public void startShowsAdsSetsUpBillingAndRunsTheMainMenu() {
		start();
		// start has already idled the looper, so the setup success message is the first line under
		// the activity's tag.
		assertEquals(List.of("show"), logs("AppLovinInterstitialAd"));
		assertTrue(logs("Vegas Slots Activity").get(0).startsWith("Hooray, IAB is fully set up!"));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		CGSize size = CCDirector.sharedDirector().winSize();
		// The window is the 960x640 design size, so Macros.INIT_SIZE_SCALE would give 1 for both
		// factors.
		assertEquals(960, size.width, 0);
		assertEquals(640, size.height, 0);
		// containsAll ignores order and extra calls. The Google Play build must use the Google id
		// and signature.
		assertTrue(logs("ChartboostXBridge").containsAll(List.of("setAppId YOUR_CHARTBOOST_GOOGLE_APP_ID",
				"setAppSignature YOUR_CHARTBOOST_GOOGLE_APP_SIGNATURE", "install")));
		assertSame(activity, AmazonIAP.s_activity);
		assertTrue(activity.handlerIAP != null);
		assertEquals(1, scene(MainMenuLayer.class).size());
	}

	@Test
	public void mainMenuOffersStoreAndMoreGames() {
		start();
		// Both are menu-item labels, listed in the order they were added.
		assertEquals(List.of("Store", "More Games"), labels());
	}

	@Test
	public void storeShowsSixPacksAndRegistersItself() {
		start();
		CoinsView store = openStore();
		// Opening the store is expected to record the CoinsView in buyCoinLayer and to hide the
		// banner once.
		assertSame(store, activity.buyCoinLayer);
		assertEquals(List.of("hideAd"), logs("AmazonAd"));
		assertEquals(List.of("STORE", "Bag of", "1,000 Coins", "1.99", "Bag of", "3,200 Coins", "6.99",
				"Bag of", "8,000 Coins", "12.99", "Bag of", "20,000 Coins", "24.99", "Bag of", "80,000 Coins", "39.99",
				"Bag of", "200,000 Coins", "99.99", "Close"), labels());
		List<CCNode> items = scene(CCMenuItem.class);
		int[] tags = {1000, 3200, 8000, 20000, 80000, 200000};
		// The pack items come first among menu items, each tagged with its coin count, in a 3x2
		// grid. For example, i = 4 gives x = 960 * (0.2 + 0.3 * 1) = 480 and y = 640 * 0.35 = 224.
		for (int i = 0; i < 6; i++) {
			assertEquals(tags[i], items.get(i).getTag());
			assertEquals(960 * (0.2f + 0.3f * (i % 3)), items.get(i).getPosition().x, 0.01);
			assertEquals(640 * (i < 3 ? 0.7f : 0.35f), items.get(i).getPosition().y, 0.01);
		}
	}

	@Test
	public void googlePlayPurchaseCreditsOnlyPaidPacks() {
		start();
		openStore();
		CCMenuItem pack = item(8000);
		pack.activate();
		// The SKU is recorded synchronously, before the looper runs any billing answer.
		assertEquals(VegasSlotsActivity.G_SKU_COIN8000, SessionManager.skuToBePurchased);
		// With the SKU not in paidSkus, the purchase flow answers failure on this idle, so an
		// error toast shows and no coins are added.
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, coins());

		// Once the SKU is owned the same tap succeeds. The single idle also runs the consume
		// posted in between, which credits the 8000 coins.
		IabHelper.paidSkus.add(VegasSlotsActivity.G_SKU_COIN8000);
		pack.activate();
		shadowOf(getMainLooper()).idle();
		assertEquals(8000, coins());
		assertTrue(Global.isPurchasedCOIN_8000);
		assertEquals("8000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

		SessionManager.skuToBePurchased = null;
		// Tag 5 matches no pack, so no purchase is expected to start: the pending SKU stays null,
		// and the toast count stays at the error plus the success.
		pack.setTag(5);
		pack.activate();
		shadowOf(getMainLooper()).idle();
		assertNull(SessionManager.skuToBePurchased);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void amazonPurchaseGoesThroughHandlerIAP() {
		// Set before start because the build is chosen during launch, as the Amazon Chartboost id
		// checked below shows.
		VegasSlotsActivity.isGooglePlayVersion = false;
		start();
		assertTrue(logs("ChartboostXBridge").contains("setAppId YOUR_CHARTBOOST_AMAZON_APP_ID"));
		openStore();
		item(20000).activate();
		shadowOf(getMainLooper()).idle();
		// The first two calls come from launch. The tap passes the pack size 20000 to
		// buyFeatureCoin and never sets a pending SKU.
		assertEquals(List.of("registerObserver", "initiate", "buyFeatureCoin 20000: not paid"), logs("AmazonIAP"));
		assertNull(SessionManager.skuToBePurchased);
		assertEquals(0, coins());
	}

	@Test
	public void closeShowsTheBannerOnlyWhenOpenedFromTheGame() {
		start();
		openStore();
		item("Close").activate();
		assertEquals(1, scene(MainMenuLayer.class).size());
		// With CoinsView.g_fFromGame false, closing shows no banner, so the hide from opening is
		// the only call.
		assertEquals(List.of("hideAd"), logs("AmazonAd"));

		CoinsView.g_fFromGame = true;
		openStore();
		item("Close").activate();
		assertEquals(1, scene(MainMenuLayer.class).size());
		// After a second open with the flag set, Close shows the banner and then clears the flag.
		assertEquals(List.of("hideAd", "hideAd", "showAd"), logs("AmazonAd"));
		assertFalse(CoinsView.g_fFromGame);
	}

	@Test
	public void storeClosesItselfOnAFrameOnceBuyingWhileResumed() {
		start();
		openStore();
		item(1000).activate();
		// A tap with isBuying unset leaves the store up through a second of frames.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, scene(CoinsView.class).size());

		activity.buyCoinLayer.isBuying = true;
		controller.pause();
		// Frames stop while paused, so the store stays even with isBuying set.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, scene(CoinsView.class).size());
		controller.resume();
		// After resume, frames run again and within 100 ms a frame is expected to close the store.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, scene(MainMenuLayer.class).size());
	}

	@Test
	public void ownedPurchasesAreRestoredAtStart() {
		// paidSkus is filled before start, so the inventory query during launch sees remove-ads.
		IabHelper.paidSkus.add(VegasSlotsActivity.G_SKU_REMOVEADS);
		start();
		assertTrue(adRemoved());
		// A relaunch with ads removed shows no interstitial. Since start clears the log, only this
		// launch counts.
		start();
		assertEquals(List.of(), logs("AppLovinInterstitialAd"));

		IabHelper.paidSkus.clear();
		IabHelper.paidSkus.add(VegasSlotsActivity.G_SKU_COIN3200);
		start();
		assertEquals(3200, coins());
		// A coin pack owned at launch is expected to be consumed and credited: 3200 coins, and
		// consuming takes the SKU out of paidSkus.
		assertFalse(IabHelper.paidSkus.contains(VegasSlotsActivity.G_SKU_COIN3200));
	}

	@Test
	public void paidRemoveAdsIsSaved() {
		start();
		IabHelper.paidSkus.add(VegasSlotsActivity.G_SKU_REMOVEADS);
		// Calling actuallyBuyProduct directly skips the store. The owned SKU is saved, toasted and
		// consumed, which leaves paidSkus empty.
		activity.actuallyBuyProduct(VegasSlotsActivity.G_SKU_REMOVEADS);
		shadowOf(getMainLooper()).idle();
		assertTrue(adRemoved());
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
		assertTrue(IabHelper.paidSkus.isEmpty());
	}

	@Test
	public void moreGamesAsksChartboost() {
		start();
		item("More Games").activate();
		assertTrue(logs("ChartboostXBridge").contains("showMoreApps"));
	}

	@Test
	public void backKeyFinishesWhenChartboostDoesNotTakeIt() {
		start();
		// ChartboostXBridge.onBackPressed returns false here, so the activity is expected to
		// finish.
		activity.onBackPressed();
		assertTrue(logs("ChartboostXBridge").contains("onBackPressed"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesSoundEngineAdsAndBilling() {
		start();
		// The resume during setup reaches the sound engine once.
		assertEquals(List.of("resumeSound"), logs("SoundEngine"));
		assertEquals(List.of("registerObserver", "initiate"), logs("AmazonIAP"));
		// The remaining lifecycle steps should pause, then release sound, notify Chartboost,
		// destroy the banner, dispose billing and end the director.
		controller.pause().stop().destroy();
		assertEquals(List.of("resumeSound", "pauseSound", "realesAllSounds"), logs("SoundEngine"));
		List<String> chartboost = logs("ChartboostXBridge");
		// Launch logs other Chartboost calls before these, so only the last four are compared.
		assertEquals(List.of("onStart", "initChartboostXBridge", "onStop", "onDestroy"),
				chartboost.subList(chartboost.size() - 4, chartboost.size()));
		assertEquals(List.of("destroy"), logs("AmazonAd"));
		assertEquals(List.of("dispose"), logs("IabHelper"));
		// Null only once the scene stack is empty, as after CCDirector.end().
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}

	@Test
	public void activityResultGoesToBillingFirst() {
		start();
		// Request code 10001 with no intent goes to the billing helper, which logs it as not
		// handled.
		activity.onActivityResult(10001, Activity.RESULT_OK, null);
		assertEquals(List.of("handleActivityResult 10001: not handled"), logs("IabHelper"));
	}
}
