// Stand-in for the Play-services OAuth Scope: a scope URI, equal by URI.
package com.google.android.gms.common.api;

/**
 * Not parcelable here, unlike the library's Scope.
 */
public final class Scope {
    public final int version;
    public final String uri;

    public Scope(String uri) {
        this(1, uri);
    }

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && uri.equals(((Scope) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
