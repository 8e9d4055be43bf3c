package listeners;

import tasks.SuccessListener;

/**
 * Success listeners of the app's tasks, merged; kind picks what is done with the target. 1: the
 * target runs.
 */
public final class Callback implements SuccessListener<Object> {
    public final Object target;
    public final int kind;

    public Callback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 1:
                ((Runnable) target).run();
                return;
            default:
                throw new IllegalArgumentException("Callback kind " + kind);
        }
    }
}
