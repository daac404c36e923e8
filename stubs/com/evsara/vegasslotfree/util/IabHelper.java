// Stand-in for Google Play in-app billing (billing services are not rebuilt). Every answer comes
// later on the main looper, never inside the call. Setup succeeds; a SKU is owned only while it is
// in paidSkus, which only tests fill: the inventory holds those SKUs, a purchase flow fails unless
// its SKU is there, and consuming an owned SKU takes it out.
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	public static final Set<String> paidSkus = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * The key is ignored, so no purchase signature is checked, unlike the billing helper, which
	 * verifies each purchase against it.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List moreSkus, final QueryInventoryFinishedListener listener) {
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory(paidSkus)));
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
		handler.post(() -> {
			if (paidSkus.contains(sku)) listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
			else listener.onIabPurchaseFinished(new IabResult(1, "User canceled, " + sku + " not paid"), null);
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		handler.post(() -> {
			if (paidSkus.remove(purchase.getSku())) listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
			else listener.onConsumeFinished(purchase, new IabResult(8, "Item not owned: " + purchase.getSku()));
		});
	}

	/**
	 * Always false, even for a pending flow's request code, for which the billing helper returns
	 * true and finishes the purchase.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("IabHelper", "handleActivityResult " + requestCode + ": not handled");
		return false;
	}

	public void dispose() {
		Log.i("IabHelper", "dispose");
		handler.removeCallbacksAndMessages(null);
	}
}
