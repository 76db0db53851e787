package com.selvivia.test.cesaret;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
