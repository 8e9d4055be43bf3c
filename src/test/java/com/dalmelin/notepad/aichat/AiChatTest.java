package com.dalmelin.notepad.aichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.aichat.ChatMessage;
import app.aichat.NoteChatActivity;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AI chat sheet of a note. The model is a plain stand-in that answers with the question
 * rearranged (its words counted and listed, its sentences last first); offline, the request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest extends AppTestBase {

    /** Sends the question by the send button and waits for its reply row to finish loading. */
    private static ChatMessage ask(NoteChatActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.apl)).setText(question);
        chat.findViewById(R.id.ajy).performClick();
        return await(chat, chat.mAdapter.items.size() - 1);
    }

    private static ChatMessage await(NoteChatActivity chat, int position) {
        ChatMessage reply = (ChatMessage) chat.mAdapter.items.get(position);
        until(() -> !reply.loading);
        return reply;
    }

    /** The reply is no error row and is made from the question (holds each of its words). */
    private static void assertAnswers(String question, ChatMessage reply) {
        assertFalse(reply.error);
        for (String word : question.split("\\W+")) {
            assertTrue(reply.text.contains(word));
        }
    }

    private static View action(NoteChatActivity chat, int position, int id) {
        return chat.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void questionsGetAnswersMadeFromThemAndTheRepliesAct() throws Exception {
        HomeActivity home = launchHome();
        home.bottomBar.performClick();
        NoteDetailActivity detail = startNext(home);
        detail.findViewById(R.id.nd_tool_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NoteChatActivity chat = (NoteChatActivity) dialog;

        // An empty question sends nothing.
        chat.findViewById(R.id.ajy).performClick();
        assertEquals(1, chat.mAdapter.items.size());

        assertAnswers("Plan the trip. Pack light.", ask(chat, "Plan the trip. Pack light."));
        ChatMessage second = ask(chat, "Buy milk");
        assertEquals(5, chat.mAdapter.items.size());
        assertAnswers("Buy milk", second);

        action(chat, 4, R.id.a12).performClick();
        String rendered = chat.markdownRenderer.render(second.text).toString();
        assertTrue(detail.editors().get(0).getText().toString().endsWith(rendered));
        action(chat, 4, R.id.a68).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(rendered, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        action(chat, 4, R.id.ak5).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(rendered, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        action(chat, 4, R.id.ai2).performClick();
        assertTrue(second.loading);
        assertAnswers("Buy milk", await(chat, 4));

        // Offline the request fails into the network error row; the next question can still be sent.
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ChatMessage failed = ask(chat, "Anything new?");
        assertTrue(failed.error);
        assertEquals(detail.getString(R.string.w1), failed.errorText);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertAnswers("Anything new?", ask(chat, "Anything new?"));
    }
}
