package com.pelvavel.volume;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
