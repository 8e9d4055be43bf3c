// Stand-in for Glide's exception-passthrough input stream, renamed into this package: the pending
// read error only.
package imaging;

import java.io.IOException;

public class ErrorState {
    public IOException error;
}
