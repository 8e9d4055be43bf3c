package refresh;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.widget.NoteWidget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The home screen's start-up coroutine block, run in the background: brings the home-screen note
 * widgets up to date with the stored notes.
 */
public final class RefreshTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;
    public final boolean silent;

    public RefreshTask(HomeActivity activity, boolean silent, Continuation<? super Unit> continuation) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        NoteWidget.refreshWidgets(activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
