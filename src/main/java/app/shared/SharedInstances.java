/*
 * Holds one AdProvider, created at class load and exposed under two names.
 */
package app.shared;

import provider.AdProvider;

public abstract class SharedInstances {
    public static final AdProvider instance = new AdProvider();
    public static final AdProvider INSTANCE = instance;
}
