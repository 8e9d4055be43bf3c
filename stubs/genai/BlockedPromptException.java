// Stands in for the Google AI client SDK's PromptBlockedException (the prompt was blocked), renamed.
package genai;

public class BlockedPromptException extends GenerativeAIException {
    public BlockedPromptException(String message) {
        super(message, null);
    }

    public BlockedPromptException(String message, Throwable cause) {
        super(message, cause);
    }
}
