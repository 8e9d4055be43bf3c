package com.dalmelin.notepad.home.notedetail;

import android.content.Intent;

import com.dalmelin.notepad.widget.NoteWidget;

import events.NoteEditEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.PrefsHelper;

public class WidgetNoteDetailActivity extends NoteDetailActivity {

  public static Long pendingNoteId;

  // 在onStart方法中管理Widget刷新的逻辑
  @Override
  public final void onStart() {
    super.onStart();
    // Runs once per pending note. The note is tied to the widget id from the intent, or to -1 if
    // absent. The result is OK (-1), and the id is cleared before finishing.
    if (pendingNoteId != null) {
      int intExtra = getIntent().getIntExtra("appWidgetId", -1);
      PrefsHelper.putNoteAttribute(pendingNoteId, "file_sticker_widget", String.valueOf(intExtra));
      Intent intent = new Intent();
      intent.putExtra("appWidgetId", intExtra);
      setResult(RESULT_OK, intent);
      pendingNoteId = null;
      finish();
      NoteWidget.refreshWidgets(getApplicationContext());
    }
  }

  // Started for a widget with no pending note: the note written here is tied to that widget when
  // it is first saved, and the result is OK, so the launcher keeps the widget.
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override
  public void onEvent(NoteEditEvent event) {
    int appWidgetId = getIntent().getIntExtra("appWidgetId", -1);
    if (event.note == note && appWidgetId != -1) {
      PrefsHelper.putNoteAttribute(note.noteId, "file_sticker_widget", String.valueOf(appWidgetId));
      setResult(RESULT_OK, new Intent().putExtra("appWidgetId", appWidgetId));
    }
    super.onEvent(event);
  }
}
