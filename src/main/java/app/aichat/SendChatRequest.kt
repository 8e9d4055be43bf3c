/*
 * Sends one prompt to the generative model with earlier turns as context, then passes the reply
 * text, or the exception, to suspend-block objects run on the Main dispatcher so they can update
 * the message on screen. Failures are also printed and recorded to Crashlytics after the error
 * block returns.
 */
package app.aichat

import com.google.ai.client.generativeai.Chat
import com.google.ai.client.generativeai.GenerativeModel
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.content
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsHelper
import values.UnitValue

internal suspend fun sendChatRequest(
    fragment: NoteChatActivity,
    historyList: List<Content>,
    currentPrompt: String,
    newMessage: ChatMessage
) {
    try {
        val apiKey = PrefsHelper.getApiKey()
        val config = GenerativeModel(fragment.mModelName, apiKey)
        val model = Chat(
            config,
            historyList.toMutableList()
        )
        val responseText = model.sendMessage(content("user") { text(currentPrompt) })
        val text = responseText.text
        withContext(Dispatchers.Main) {
            FetchTextSuspend(text, newMessage, fragment, null).invokeSuspend(UnitValue.INSTANCE)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ErrorMessageSuspend(newMessage, e, fragment, null).invokeSuspend(UnitValue.INSTANCE)
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
