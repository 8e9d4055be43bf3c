/*
 * Writes a finished reply into its ChatMessage. It clears the loading flag, stores the text,
 * redraws the row through NoteChatActivity.updateMessage and makes the send button clickable at
 * full opacity. create and invoke copy the captured text, message and host into a new instance
 * tied to the given continuation, then run it at once.
 */
package app.aichat;

import android.view.View;

import continuations.ContinuationRef;

import coroutines.SuspendLambdaBase;

import functions.TwoArgFunction;

import scopes.CoroutineScopeRef;

import support.ConfigTasks;

import values.UnitValue;

public final class FetchTextSuspend extends SuspendLambdaBase implements TwoArgFunction {
    public final String text;
    public final ChatMessage message;
    public final NoteChatActivity host;

    public FetchTextSuspend(String str, ChatMessage chatMessage,
                            NoteChatActivity noteChatActivity, ContinuationRef continuation) {
        super(2, continuation);
        this.text = str;
        this.message = chatMessage;
        this.host = noteChatActivity;
    }

    @Override
    public final ContinuationRef create(Object obj,
                                        ContinuationRef continuation) {
        return new FetchTextSuspend(this.text, this.message, this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object obj) {
        return ((FetchTextSuspend) create((CoroutineScopeRef) scope, (ContinuationRef) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigTasks.throwOnFailure(obj);
        int i = NoteChatActivity.DEFAULT_MODE;
        ChatMessage chatMessage = this.message;
        chatMessage.loading = false;
        String str = this.text;
        // A null reply is stored as an empty string, which keeps ChatMessage.text non-null for the
        // markdown renderer and for ContentBuilderLambda's null check.
        if (str == null) {
            str = "";
        }
        chatMessage.text = str;
        // The row is redrawn after the fields change, so the bind sees the new text and the
        // cleared loading flag.
        this.host.updateMessage(this.message);
        View view = this.host.sendButton;
        if (view != null) {
            view.setClickable(true);
        }
        View view2 = this.host.sendButton;
        if (view2 != null) {
            view2.setAlpha(1.0f);
        }
        return UnitValue.INSTANCE;
    }
}
