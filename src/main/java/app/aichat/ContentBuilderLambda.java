/*
 * Adapts a ChatMessage into a one-argument function that writes the message text into a
 * ContentBuilder. The generic invoke casts its argument, hands it to the typed invoke and returns
 * UnitValue.INSTANCE. The kind picks a branch, and every branch runs the same null checks and text
 * call.
 */
package app.aichat;

import functions.SingleArgFunction;

import genai.ContentBuilder;

import lambdas.LambdaBase;

import checks.Checks;

import values.UnitValue;

public final class ContentBuilderLambda extends LambdaBase implements SingleArgFunction {
    /**
     * This selector is set at construction; 0, 1, 2 and any other value all reach the same steps.
     */
    public final int kind;
    public final ChatMessage item;

    public ContentBuilderLambda(ChatMessage chatMessage, int i) {
        super(1);
        this.kind = i;
        this.item = chatMessage;
    }

    @Override
    public final Object invoke(Object content) {
        // An argument that is not a ContentBuilder fails with ClassCastException at the cast,
        // before any text is read.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((ContentBuilder) content);
                return unit;
            case 1:
                invoke((ContentBuilder) content);
                return unit;
            case 2:
                invoke((ContentBuilder) content);
                return unit;
            default:
                invoke((ContentBuilder) content);
                return unit;
        }
    }

    public final void invoke(ContentBuilder content) {
        String str;
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(content, "$this$content");
                // The text is read when invoke runs, not at construction, so any edits made to the
                // message before then are what gets written.
                str = this.item.text;
                Checks.checkExpressionNotNull(str, "mText");
                content.text(str);
                return;
            case 1:
                Checks.checkParameterNotNull(content, "$this$content");
                str = this.item.text;
                Checks.checkExpressionNotNull(str, "mText");
                content.text(str);
                return;
            case 2:
                Checks.checkParameterNotNull(content, "$this$content");
                str = this.item.text;
                Checks.checkExpressionNotNull(str, "mText");
                content.text(str);
                return;
            default:
                Checks.checkParameterNotNull(content, "$this$content");
                str = this.item.text;
                Checks.checkExpressionNotNull(str, "mText");
                content.text(str);
                return;
        }
    }
}
