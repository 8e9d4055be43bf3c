/*
 * An edit text that attaches an UndoWatcher as its text watcher during construction and holds a
 * settable EditorStateHolder.
 */
package com.dalmelin.notepad.home.notedetail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import editor.Callback;

import app.undo.EditorStateHolder;
import app.undo.UndoWatcher;

public class UndoRedoEditText extends SelectionMenuEditText {
  public EditorStateHolder undoRedoListener;

  public final UndoWatcher undoRedoWatcher;

  public UndoRedoEditText(Context c, AttributeSet a) {
    super(c, a);
    // Registered after the super constructor, so text set during that construction is not seen by
    // the watcher.
    undoRedoWatcher = new UndoWatcher(this, new Callback(this, 6));
    addTextChangedListener(undoRedoWatcher);
  }

  public void setUndoRedoListener(@Nullable EditorStateHolder l) {
    undoRedoListener = l;
  }
}
