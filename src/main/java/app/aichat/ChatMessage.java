/*
 * Mutable row state; type picks the row layout and text starts empty.
 */
package app.aichat;

public final class ChatMessage {
    public String text = "";
    public int type;
    public boolean error;
    public boolean loading;
    public String errorText;
}
