/*
 * Forwards selection changes to an optional listener after the base class handles them. A
 * collapsed caret calls onHistoryChanged; a selected range calls onRangeChanged with its start and
 * end.
 */
package com.dalmelin.notepad.home.notedetail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.undo.SafeEditText;
import app.undo.UndoRedoListener;

public class SelectionMenuEditText extends SafeEditText {

  @Nullable
  public UndoRedoListener selectionMenuListener;

  public SelectionMenuEditText(Context c, AttributeSet a) {
    super(c, a);
  }

  public void setSelectionMenuListener(@Nullable UndoRedoListener l) {
    selectionMenuListener = l;
  }

  @Override
  public final void onSelectionChanged(int s, int e) {
    super.onSelectionChanged(s, e);
    // Read once into a local so the null check and the call use the same listener.
    UndoRedoListener l = selectionMenuListener;
    if (l == null) {
      return;
    }
    if (s == e) {
      l.onHistoryChanged();
    } else {
      l.onRangeChanged(s, e);
    }
  }
}
