/*
 * Runs one chat request as a coroutine step: invoke builds a fresh instance carrying the same
 * activity, history, prompt and message, then runs invokeSuspend with a unit value. That step
 * sends the prompt as a user turn through a chat built over a copy of the history. It then posts
 * either the reply text or the exception to the main thread, wrapped in FetchTextSuspend or
 * ErrorMessageSuspend along with the same message and activity.
 */
package app.aichat;

import android.os.Handler;
import android.os.Looper;

import com.google.ai.client.generativeai.Chat;
import com.google.ai.client.generativeai.GenerativeModel;
import com.google.ai.client.generativeai.type.Content;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import continuations.ContinuationRef;
import coroutines.SuspendLambdaBase;
import functions.TwoArgFunction;
import prefs.PrefsHelper;
import support.ConfigTasks;
import values.UnitValue;

/**
 * Coroutine body launched by the send button: sends the prompt on top of the earlier turns, then
 * hands the reply (FetchTextSuspend) or the error (ErrorMessageSuspend) to the main thread, as
 * sendChatRequest does for a regenerated reply.
 */
public final class SendChatRequest extends SuspendLambdaBase implements TwoArgFunction {
    public final NoteChatActivity host;
    public final List<Content> history;
    public final String prompt;
    public final ChatMessage message;

    public SendChatRequest(NoteChatActivity host, List history, String prompt, ChatMessage message, ContinuationRef continuation) {
        super(2, continuation);
        this.host = host;
        this.history = history;
        this.prompt = prompt;
        this.message = message;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new SendChatRequest(this.host, this.history, this.prompt, this.message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        Object continuation = obj instanceof ContinuationRef ? obj : null;
        // A second argument that is not a ContinuationRef becomes a null continuation; the scope
        // is handed to create, which does not use it.
        return ((SendChatRequest) create(scope, (ContinuationRef) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure handed in on resume; invoke passes the unit value, so a direct start
        // goes through.
        ConfigTasks.throwOnFailure(obj);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            GenerativeModel model = new GenerativeModel(this.host.mModelName, PrefsHelper.getApiKey());
            // A new Chat on every call, on a copy of the history.
            Chat chat = new Chat(model, new ArrayList<>(this.history));
            Content.Builder builder = new Content.Builder();
            // The role marks the prompt as the user's turn, following the earlier turns held in
            // the copied history.
            builder.role = "user";
            builder.text(this.prompt);
            String text = chat.sendMessage(builder.build()).getText();
            main.post(() -> new FetchTextSuspend(text, this.message, this.host, null).invokeSuspend(UnitValue.INSTANCE));
        } catch (Exception e) {
            e.printStackTrace();
            main.post(() -> new ErrorMessageSuspend(this.message, e, this.host, null).invokeSuspend(UnitValue.INSTANCE));
            // The error step is queued before the exception is recorded, and the method returns
            // the unit value on both paths, so a failed request never reaches the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return UnitValue.INSTANCE;
    }
}
