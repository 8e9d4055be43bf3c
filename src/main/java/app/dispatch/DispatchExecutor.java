/*
 * Executor whose behaviour is fixed at construction by an integer strategy: 0 starts a new thread
 * per task, 2 hands the task to the ArchTaskExecutor disk-IO executor, 4 posts it to the handler
 * from BitmapUtils.mainHandler(), and any other value runs it inline.
 */
package app.dispatch;

import androidx.arch.core.executor.ArchTaskExecutor;

import imaging.BitmapUtils;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
   public final int strategy;

   public DispatchExecutor(int strategy) {
      this.strategy = strategy;
   }

   @Override
   public final void execute(Runnable runnable) {
      // Cases 3, 5, 6 and default all run synchronously on the caller's thread, so an unlisted
      // value such as 1 behaves the same way.
      switch (this.strategy) {
      case 0:
         new Thread(runnable).start();
         return;
      case 2:
         ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
         return;
      case 3:
         runnable.run();
         return;
      case 4:
         BitmapUtils.mainHandler().post(runnable);
         return;
      case 5:
         runnable.run();
         return;
      case 6:
         runnable.run();
         return;
      default:
         runnable.run();
         return;
      }
   }
}
