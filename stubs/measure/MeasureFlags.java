// Stand-in for the Play-services measurement flag list, renamed into this package.
package measure;

import java.util.ArrayList;
import java.util.List;

public final class MeasureFlags {
    public static final List entries = new ArrayList();

    private MeasureFlags() {
    }
}
