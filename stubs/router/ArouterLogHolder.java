// Stand-in for ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter) renamed into this
// package (also reached as arouterlog.ArouterLogHolder and routing.ArouterLogHolder): hands each
// call on to that launcher. inject, register and setHelper all fill a target's @Autowired fields.
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import logging.Logger;

public final class ArouterLogHolder {
    public static volatile boolean hasInit;
    public static volatile Logger logger = RouterCore.logger;

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public static void register(Object target) {
        ARouter.getInstance().inject(target);
    }

    public static void setHelper(Object target) {
        ARouter.getInstance().inject(target);
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }
}
