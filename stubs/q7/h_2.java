// Stand-in for shrunk library helpers merged into one class: D0 refreshes Google Mobile Ads'
// debug-logging state (nothing to refresh here); u0 is Kotlin's ResultKt.throwOnFailure.
package q7;

import android.content.Context;

import kotlin.Result;

public final class h_2 {
    public static void D0(Context context) {
    }

    public static void u0(Object result) {
        if (result instanceof Result.Failure) {
            Throwable failure = ((Result.Failure) result).exception;
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            }
            if (failure instanceof Error) {
                throw (Error) failure;
            }
            throw new RuntimeException(failure);
        }
    }
}
