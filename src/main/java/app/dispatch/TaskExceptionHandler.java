/*
 * Handles uncaught exceptions by logging one info line with the failing thread's name and the
 * throwable's message, without rethrowing.
 */
package app.dispatch;

import router.ArouterLogHolder;

public final class TaskExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final Object source;

   public TaskExceptionHandler(Object source) {
      this.source = source;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      ArouterLogHolder.logger.info("ARouter::",
              "Running task appeared exception! Thread [" + thread.getName() + "], because [" + error.getMessage() + "]");
   }
}
