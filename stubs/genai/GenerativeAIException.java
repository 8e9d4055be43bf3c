// Stands in for com.google.ai.client.generativeai.type.GoogleGenerativeAIException (Google AI client
// SDK), renamed: the base of the client's errors.
package genai;

public class GenerativeAIException extends RuntimeException {
    public GenerativeAIException(String message, Throwable cause) {
        super(message, cause);
    }
}
