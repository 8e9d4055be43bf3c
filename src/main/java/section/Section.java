package section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs a title with a list of items. The list reference is stored as passed, so the caller's
 * later changes show through.
 */
public final class Section {
    public static final int NONE = 0;

    public final String title;

    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public Section(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
