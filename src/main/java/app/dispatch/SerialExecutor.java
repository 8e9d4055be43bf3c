/*
 * Each submitted task is wrapped in a TaskRunnable that runs it and then, in a finally block,
 * calls back into scheduleNext. scheduleNext polls the next wrapper, records it as activeRunnable
 * and passes it to the delegate. A null activeRunnable means nothing is in flight, so only then
 * does execute start the chain itself. Every access to the queue and activeRunnable happens under
 * lock.
 */
package app.dispatch;

import checks.Checks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one after another on the delegate executor.
public final class SerialExecutor implements Executor {
   /**
    * Set while a wrapper has been handed to the delegate and not yet finished; scheduleNext writes
    * null here when the queue is empty.
    */
   public Runnable activeRunnable;
   public final Executor delegate;
   public final Object lock;
   public final int mode;
   public final ArrayDeque tasks;

   public SerialExecutor(DispatchExecutor delegate) {
      this.mode = 0;
      this.lock = new Object();
      this.tasks = new ArrayDeque<>();
      this.delegate = delegate;
   }

   private void enqueue(Runnable runnable) {
      synchronized (this.lock) {
         this.tasks.add(new TaskRunnable(0, this, runnable));
         if (this.activeRunnable == null) {
            this.scheduleNext();
         }
      }
   }

   private void runNextTask() {
      synchronized (this.lock) {
         Runnable next = (Runnable) this.tasks.poll();
         this.activeRunnable = next;
         if (next != null) {
            this.delegate.execute(next);
         }
      }
   }

   public final void scheduleNext() {
      switch (this.mode) {
      case 0:
         this.runNextTask();
         return;
      default:
         synchronized (this.lock) {
            Object next = this.tasks.poll();
            Runnable runnable = this.activeRunnable = (Runnable) next;
            if (next != null) {
               this.delegate.execute(runnable);
            }
         }
         return;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      // The only constructor fixes mode to 0, so enqueue with a kind 0 wrapper is the path taken;
      // the other branch adds a null check and builds a kind 3 wrapper.
      switch (this.mode) {
      case 0:
         this.enqueue(runnable);
         return;
      default:
         Checks.notNullParameter(runnable, "command");
         synchronized (this.lock) {
            this.tasks.offer(new TaskRunnable(this, runnable));
            if (this.activeRunnable == null) {
               this.scheduleNext();
            }
         }
         return;
      }
   }
}
