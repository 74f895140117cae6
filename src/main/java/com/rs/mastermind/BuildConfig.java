package com.rs.mastermind;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
