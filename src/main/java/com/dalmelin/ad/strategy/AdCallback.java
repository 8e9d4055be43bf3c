package com.dalmelin.ad.strategy;

/**
 * Marks a screen that hosts the splash ad flow.
 */
public interface AdCallback {
}
