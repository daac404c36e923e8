/*
 * Static per-process flags, one for each coin pack, false at start and lost when the process ends,
 * since nothing here saves them.
 */
package com.evsara.vegasslotfree.common;

/**
 * Coin packs bought in this run.
 */
public class Global {
	public static boolean isPurchasedCOIN_1000;
	public static boolean isPurchasedCOIN_3200;
	public static boolean isPurchasedCOIN_8000;
	public static boolean isPurchasedCOIN_20000;
	public static boolean isPurchasedCOIN_80000;
	public static boolean isPurchasedCOIN_200000;
}
