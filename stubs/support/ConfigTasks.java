// Stands in for kotlin.ResultKt (Kotlin runtime), renamed: a suspend body resumed with a failure
// rethrows it before doing anything.
package support;

public final class ConfigTasks {
    private ConfigTasks() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Throwable exception = ((Failure) result).exception;
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            if (exception instanceof Error) {
                throw (Error) exception;
            }
            throw new RuntimeException(exception);
        }
    }

    /** A failed result handed to a resumed suspend body. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
