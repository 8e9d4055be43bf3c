// Stand-in for ARouter's service lookup (ARouter.getInstance().navigation(Class)) renamed into
// this package, as the generated $$ARouter$$Autowired injectors call it.
package common;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MathUtil {
    public static Object getService(Class<?> service) {
        return ARouter.getInstance().navigation(service);
    }

    public static Object navigation(Class<?> service) {
        return ARouter.getInstance().navigation(service);
    }

    // The shrinker's outlined string building: a StringBuilder holding a then b.
    public static StringBuilder concat(String a, String b) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        return builder;
    }
}
