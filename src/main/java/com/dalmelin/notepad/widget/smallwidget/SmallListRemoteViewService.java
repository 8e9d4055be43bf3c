/*
 * Remote views service for the pre-Android 12 small widget list. It hands out a
 * SmallListViewsFactory tagged 1, and sharedNotes holds the notes that NoteSmallWidget last
 * loaded.
 */
package com.dalmelin.notepad.widget.smallwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import java.util.ArrayList;

import widgets.SmallListViewsFactory;

public class SmallListRemoteViewService extends RemoteViewsService {
    public static final ArrayList sharedNotes = new ArrayList<>();

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new SmallListViewsFactory(getApplicationContext(), 1);
    }
}
