// Stands in for PatternLocker's OnPatternChangeListener: told when a pattern is started, changed,
// completed (with the indexes 0..8 of the hit cells, in order) and cleared.
package style;

import java.util.List;

public interface OnPatternChangeListener {
    void onStart(PatternView view);

    void onChange(PatternView view, List<Integer> hitIndexList);

    void onComplete(PatternView view, List<Integer> hitIndexList);

    void onClear(PatternView view);
}
