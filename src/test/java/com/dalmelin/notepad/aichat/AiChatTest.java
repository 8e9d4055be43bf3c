package com.dalmelin.notepad.aichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.aichat.ChatMessage;
import app.aichat.MessageActionClickListener;
import app.aichat.NoteChatActivity;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J19: the AI chat sheet of the note screen. No model service is reachable here, so a sent
 * question ends in the chat's own "service not available" error row, also when regenerated.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest extends AppTestBase {

    private static ChatMessage awaitError(NoteChatActivity chat) throws InterruptedException {
        ChatMessage last = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            last = chat.mAdapter.items.get(chat.mAdapter.items.size() - 1);
            if (last.error) {
                break;
            }
            Thread.sleep(25);
        }
        return last;
    }

    @Test
    public void questionEndsInTheServiceErrorRow() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("extra_note", (android.os.Parcelable) new Note());
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.nd_tool_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoteChatActivity);
        NoteChatActivity chat = (NoteChatActivity) dialog;
        assertEquals("gemini-1.5-flash", chat.mModelName);
        assertEquals(1, chat.mAdapter.items.size());

        // An empty question sends nothing.
        chat.findViewById(R.id.ajy).performClick();
        assertEquals(1, chat.mAdapter.items.size());

        ((EditText) chat.findViewById(R.id.apl)).setText("Summarise my note");
        chat.findViewById(R.id.ajy).performClick();
        assertEquals(3, chat.mAdapter.items.size());
        assertEquals("Summarise my note", chat.mAdapter.items.get(1).text);
        ChatMessage reply = awaitError(chat);
        assertTrue(reply.error);
        assertFalse(reply.loading);
        assertEquals(chat.getContext().getString(R.string.ys), reply.errorText);

        new MessageActionClickListener(chat.mAdapter, reply, 3).onClick(chat.findViewById(R.id.a15));
        reply = awaitError(chat);
        assertTrue(reply.error);
        assertEquals(chat.getContext().getString(R.string.ys), reply.errorText);
    }
}
