// Stands in for the Google AI client SDK's RequestTimeoutException / network failure (the request did not reach the service), renamed.
package genai;

public class RequestNetworkException extends GenerativeAIException {
    public RequestNetworkException(String message) {
        super(message, null);
    }

    public RequestNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
