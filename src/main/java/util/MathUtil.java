// The app's merged static holder: parseType / getTypeNameRes are its reminder repeat-rule
// helpers; beside them the shrinker merged ARouter's service lookup
// (ARouter.getInstance().navigation(Class), as the generated $$ARouter$$Autowired injectors call
// it), a string join and Lottie's font-character hash step.
package util;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MathUtil {
    public static Object getService(Class<?> service) {
        return ARouter.getInstance().navigation(service);
    }

    public static Object navigation(Class<?> service) {
        return ARouter.getInstance().navigation(service);
    }

    /** Repeat rule of a reminder ("every_hour" ... "every_year"); 1 is no repeat. */
    public static int parseType(String label) {
        if (label == null) {
            return 1;
        }
        switch (label) {
            case "every_hour":
                return 2;
            case "every_day":
                return 3;
            case "every_week":
                return 4;
            case "every_month":
                return 5;
            case "every_year":
                return 6;
            default:
                return 1;
        }
    }

    /** The name of a repeat rule (parseType), "no repeat" for 1. */
    public static int getTypeNameRes(int type) {
        switch (type) {
            case 2:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.rv;
            case 3:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.ru;
            case 4:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.rx;
            case 5:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.rw;
            case 6:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.ry;
            default:
                return com.dalmelin.notepad.easy.fast.note.pro.R.string.r8;
        }
    }

    /** The parts one after another (a shrunk string-concatenation helper). */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    // Lottie's font-character hash step: (seed * 31 + text hash) * multiplier.
    public static int addHash(String text, int seed, int multiplier) {
        return (seed + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}
