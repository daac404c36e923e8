package com.zallavel.icefirethrones;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
