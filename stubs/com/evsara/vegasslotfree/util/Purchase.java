// Stand-in for Google Play in-app billing's purchase of one SKU.
package com.evsara.vegasslotfree.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String toString() {
		return "Purchase(" + sku + ")";
	}
}
