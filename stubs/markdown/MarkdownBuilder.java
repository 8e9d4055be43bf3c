// Stands in for io.noties.markwon.Markwon.Builder (Markwon), renamed: collects plugins and builds
// a renderer.
package markdown;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MarkdownBuilder {
    public final Context context;
    public final List<Object> plugins = new ArrayList<>();

    public MarkdownBuilder(Context context) {
        this.context = context;
    }

    public MarkdownRenderer build() {
        return new MarkdownRenderer(new ArrayList<>(this.plugins));
    }
}
