package com.dalmelin.notepad.home.notedetail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.undo.SafeEditText;
import editor.SelectionMenuListener;

public class SelectionMenuEditText extends SafeEditText {

  @Nullable
  public SelectionMenuListener selectionMenuListener;

  public SelectionMenuEditText(Context c, AttributeSet a) {
    super(c, a);
  }

  public void setSelectionMenuListener(@Nullable SelectionMenuListener l) {
    selectionMenuListener = l;
  }

  @Override
  public final void onSelectionChanged(int s, int e) {
    super.onSelectionChanged(s, e);
    SelectionMenuListener l = selectionMenuListener;
    if (l == null) {
      return;
    }
    if (s == e) {
      l.onSelectionCleared();
    } else {
      l.onRangeChanged(s, e);
    }
  }
}
