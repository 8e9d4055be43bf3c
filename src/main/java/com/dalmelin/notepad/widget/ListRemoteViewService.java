/*
 * Supplies the list factory for widgets on Android versions before 12. Before pointing widgets at
 * this service, NoteWidget copies the current notes into sharedNoteList.
 */
package com.dalmelin.notepad.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

import widgets.WidgetRemoteViewsFactory;

public class ListRemoteViewService extends RemoteViewsService {
    public static final ArrayList<Note> sharedNoteList = new ArrayList<>();

    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(getApplicationContext(), 0);
    }
}
