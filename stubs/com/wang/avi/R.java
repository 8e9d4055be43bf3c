// Stands in for the R class the AVLoadingIndicatorView library contributes to the app's build;
// its ids are the app's own, as in a merged build.
package com.wang.avi;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = com.dalmelin.notepad.easy.fast.note.pro.R.string.app_name;
    }
}
