// Stands in for the Google AI client SDK's ResponseStoppedException (the reply was stopped early), renamed.
package genai;

public class GenerationStoppedException extends GenerativeAIException {
    public GenerationStoppedException(String message) {
        super(message, null);
    }

    public GenerationStoppedException(String message, Throwable cause) {
        super(message, cause);
    }
}
