// Stand-in for Google Play in-app billing's inventory: the SKUs owned when it was queried.
package com.evsara.vegasslotfree.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> owned;

	Inventory(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}

	public Purchase getPurchase(String sku) {
		return hasPurchase(sku) ? new Purchase(sku) : null;
	}
}
