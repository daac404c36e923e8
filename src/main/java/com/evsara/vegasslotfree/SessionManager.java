/*
 * Keeps one pending SKU in a static field, and each call overwrites the last one.
 */
package com.evsara.vegasslotfree;

/**
 * Keeps the SKU of the purchase in progress.
 */
public class SessionManager {
	public static String skuToBePurchased;

	public static void setSKUToBePurchased(String sku) {
		skuToBePurchased = sku;
	}
}
