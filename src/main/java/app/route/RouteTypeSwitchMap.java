/*
 * Maps each RouteType ordinal to a case number for switch statements: PROVIDER to 1 and FRAGMENT
 * to 2, with every other slot left at 0. Each assignment is wrapped so that a constant missing
 * from the runtime enum leaves its slot at 0 instead of failing class setup.
 */
package app.route;

import com.alibaba.android.arouter.facade.enums.RouteType;

// Generated switch map for route type enum
public abstract class RouteTypeSwitchMap {
    public static final int[] $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType = new int[RouteType.values().length];

    static {
        try {
            $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType[RouteType.PROVIDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$android$arouter$facade$enums$RouteType[RouteType.FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
