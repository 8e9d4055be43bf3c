/*
 * Turns a failed chat request into an error row. It clears the message's loading flag, marks it as
 * an error and picks a localized error string from the exception's type, cause and exact message.
 * It then asks NoteChatActivity to redraw the row and makes the send button usable again. create
 * and invoke copy the captured message, exception and host into a new instance tied to the given
 * continuation, then run it at once.
 */
package app.aichat;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import continuations.ContinuationRef;

import coroutines.SuspendLambdaBase;

import functions.TwoArgFunction;

import genai.ApiServerException;
import genai.BlockedPromptException;
import genai.GenerationStoppedException;
import genai.RequestNetworkException;
import genai.UnsupportedLocationException;

import checks.Checks;

import scopes.CoroutineScopeRef;

import support.ConfigTasks;

import values.UnitValue;

public final class ErrorMessageSuspend extends SuspendLambdaBase implements TwoArgFunction {
    public final Exception error;
    public final ChatMessage message;
    public final NoteChatActivity host;

    public ErrorMessageSuspend(ChatMessage chatMessage,
                               Exception e, NoteChatActivity noteChatActivity, ContinuationRef continuation) {
        super(2, continuation);
        this.message = chatMessage;
        this.error = e;
        this.host = noteChatActivity;
    }

    @Override
    public final ContinuationRef create(Object obj,
                                        ContinuationRef continuation) {
        // The scope argument is not used; only the continuation differs between copies.
        return new ErrorMessageSuspend(this.message, this.error, this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((ErrorMessageSuspend) create((CoroutineScopeRef) scope, (ContinuationRef) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // ConfigTasks.throwOnFailure runs on the resumed value before the message is touched.
        ConfigTasks.throwOnFailure(obj);
        ChatMessage chatMessage = this.message;
        chatMessage.loading = false;
        chatMessage.error = true;
        Exception exception = this.error;
        // The checks run in order and the first match wins. If the context check on the second
        // condition fails, even an UnsupportedLocationException or ApiServerException gets
        // R.string.w1.
        boolean z = exception instanceof RequestNetworkException;
        NoteChatActivity view = this.host;
        // Transport failures and missing connectivity share one message
        if ((z && (exception.getCause() instanceof SSLHandshakeException ||
                exception.getCause() instanceof SocketTimeoutException ||
                exception.getCause() instanceof UnknownHostException ||
                exception.getCause() instanceof SocketException)) || !com.bumptech.glide.d_2.n(view.getContext())) {
            chatMessage.errorText = view.getContext().getString(R.string.w1);
        } else if (exception instanceof UnsupportedLocationException) {
            chatMessage.errorText = view.getContext().getString(R.string.o4);
        } else if (exception instanceof ApiServerException) {
            // Both location messages are compared exactly, so any other server message, including
            // a reworded one, falls through to R.string.ys.
            if (Checks.areEqual("User location is not supported for the API use.", exception.getMessage()) || Checks.areEqual("User location is not supported for the API use without a billing account linked.", exception.getMessage())) {
                chatMessage.errorText = view.getContext().getString(R.string.o4);
            } else {
                chatMessage.errorText = view.getContext().getString(R.string.ys);
            }
        } else if ((exception instanceof GenerationStoppedException && Checks.areEqual("Content generation stopped. Reason: SAFETY", exception.getMessage())) || (exception instanceof BlockedPromptException && Checks.areEqual("Prompt was blocked: SAFETY", exception.getMessage()))) {
            // Safety stops and blocked prompts get this string only when the exception message
            // equals the exact text. All other stops and blocks end at R.string.yt.
            chatMessage.errorText = view.getContext().getString(R.string.yd);
        } else {
            chatMessage.errorText = view.getContext().getString(R.string.yt);
        }
        int i = NoteChatActivity.DEFAULT_MODE;
        // The flags and errorText are set before updateMessage, so the rebind in ChatAdapter takes
        // the error branch and shows this text.
        view.updateMessage(this.message);
        // The send button is enabled again, as after a reply, so the next question can be sent.
        if (view.sendButton != null) {
            view.sendButton.setClickable(true);
            view.sendButton.setAlpha(1.0f);
        }
        return UnitValue.INSTANCE;
    }
}
