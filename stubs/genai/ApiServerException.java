// Stands in for the Google AI client SDK's ServerException (the model service answered with an error), renamed.
package genai;

public class ApiServerException extends GenerativeAIException {
    public ApiServerException(String message) {
        super(message, null);
    }

    public ApiServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
