// Stand-in for Glide's QMediaStoreUriLoader.Factory, renamed into this package.
package dispatch;

import android.content.Context;

public class ClassFactory {
    public final Context context;
    public final Class dataClass;

    public ClassFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
