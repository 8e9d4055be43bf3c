package com.dalmelin.ad.strategy;

/**
 * Marks a screen over which no session app-open ad is shown.
 */
public interface NoAppOpenActivity {
}
