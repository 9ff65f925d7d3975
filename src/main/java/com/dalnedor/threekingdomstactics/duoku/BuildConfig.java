package com.dalnedor.threekingdomstactics.duoku;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
