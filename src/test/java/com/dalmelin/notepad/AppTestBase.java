package com.dalmelin.notepad;

import org.junit.After;

/**
 * The app sets its default bus once per process and refuses a second one; Robolectric makes a new
 * Application for each test in the same JVM, so each test lets the next one build its own.
 */
public abstract class AppTestBase {
    @After
    public void releaseDefaultBus() {
        eventbus.EventBus.defaultInstance = null;
    }
}
