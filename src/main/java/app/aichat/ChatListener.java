/*
 * Holds the owning NoteChatActivity; ChatAdapter keeps one as its listener.
 */
package app.aichat;

public final class ChatListener {
    public final NoteChatActivity host;

    public ChatListener(NoteChatActivity noteChatActivity) {
        this.host = noteChatActivity;
    }
}
