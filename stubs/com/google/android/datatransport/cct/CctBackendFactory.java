// Stand-in for the Google data-transport CCT backend factory: no backend is made here.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
