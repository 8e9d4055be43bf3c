// Stand-in for an ads overlay controller, renamed into this package: dispatches nothing.
package overlay;

import java.util.HashMap;

public class OverlayController {
    public String sessionToken;
    public Object listener;
    public boolean isShowing;

    public void dispatchEvent(String event, HashMap params) {
    }
}
