// Stands in for the Google AI client SDK's UnsupportedUserLocationException (the service refuses the user's region), renamed.
package genai;

public class UnsupportedLocationException extends GenerativeAIException {
    public UnsupportedLocationException(String message) {
        super(message, null);
    }

    public UnsupportedLocationException(String message, Throwable cause) {
        super(message, cause);
    }
}
