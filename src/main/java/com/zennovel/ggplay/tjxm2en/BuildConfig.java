package com.zennovel.ggplay.tjxm2en;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
