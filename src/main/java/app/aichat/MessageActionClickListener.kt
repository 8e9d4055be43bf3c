/*
 * Handles a click on one of a chat message's action buttons, with actionType picking the action: 0
 * appends the message to the note's EditText, 1 shares it, 2 copies it, and any other value
 * regenerates a model reply. The first three use markdown-rendered text when the host has a
 * renderer, and every branch logs its own analytics event.
 */
package app.aichat

import analytics.AnalyticsLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalmelin.notepad.easy.fast.note.pro.R
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageActionClickListener(val adapter: ChatAdapter, val item: ChatMessage, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val host = adapter.listener.host
                // The renderer's output replaces the raw text only when a renderer is set, and
                // toString() flattens any styling into plain characters.
                val text = (host.markdownRenderer?.render(item.text) ?: item.text).toString()
                var noteEditText: EditText? = null
                val mainActivity = host.viewModel.activity
                // The loop does not break, so with several EditText children the last one is used;
                // with none, nothing is appended but the event is still logged.
                for (i in 0 until mainActivity.contentContainer.childCount) {
                    val child = mainActivity.contentContainer.getChildAt(i)
                    if (child is EditText) {
                        noteEditText = child
                    }
                }
                if (noteEditText != null) {
                    val prevText = noteEditText.text.toString()
                    // A newline is added only when the note already has text, so the message
                    // starts on its own line without a leading blank line.
                    if (!TextUtils.isEmpty(prevText)) {
                        noteEditText.append("\n")
                    }
                    noteEditText.append(text)
                    // The cursor moves to the end only if the field has focus; an exception from
                    // setSelection is printed and swallowed.
                    if (noteEditText.hasFocus()) {
                        try {
                            noteEditText.setSelection(noteEditText.text.length)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Toast.makeText(mainActivity.applicationContext, R.string.o2, Toast.LENGTH_SHORT).show()
                }
                AnalyticsLogger.logEvent("AIGCAddToNoteClicked")
            }
            1 -> {
                val host = adapter.listener.host
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, (host.markdownRenderer?.render(item.text) ?: item.text).toString())
                shareIntent.type = "text/plain"
                try {
                    // A failure to start the chooser is printed and shown as a long toast instead
                    // of propagating.
                    ContextCompat.startActivity(host.context, Intent.createChooser(shareIntent, host.context.getString(R.string.yn)), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(host.context.applicationContext, R.string.a0v, Toast.LENGTH_LONG).show()
                }
                AnalyticsLogger.logEvent("AIGCShareClicked")
            }
            2 -> {
                val host = adapter.listener.host
                val clipboard = host.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val text = (host.markdownRenderer?.render(item.text) ?: item.text).toString()
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
                Toast.makeText(host.context.applicationContext, R.string.qg, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.logEvent("AIGCCopyClicked")
            }
            else -> {
                val host = adapter.listener.host
                if (item.type == 2) {
                    val history = ArrayList<Content>()
                    var lastContent: Content? = null
                    var lastPrompt = ""
                    // Collects earlier turns in order, skipping type 0, mapping type 1 to user and
                    // other types to model, and stops at this message. Example: user A, model B,
                    // user C, then this message gives history A, B and prompt C; if no turn
                    // precedes it, the history is empty and the prompt stays empty.
                    for (msg in host.mAdapter.items) {
                        if (msg.type == 0) continue
                        if (msg === item) {
                            // The last entry is the prompt to resend; it goes out separately from the history
                            history.remove(lastContent)
                            break
                        }
                        lastContent = if (msg.type == 1) {
                            content("user") { text(msg.text) }
                        } else {
                            content("model") { text(msg.text) }
                        }
                        lastPrompt = msg.text
                        history.add(lastContent)
                    }
                    // The message is cleared into a loading state and redrawn before the request;
                    // sendChatRequest later fills in the reply or an error on the Main dispatcher.
                    item.loading = true
                    item.error = false
                    item.text = ""
                    host.updateMessage(item)
                    MainScope().launch(Dispatchers.IO) { sendChatRequest(host, history, lastPrompt, item) }
                }
                AnalyticsLogger.logEvent("AIGCRefreshClicked")
            }
        }
    }
}
