package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposables;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  /**
   * Each call returns a new worker on the same handler; disposing a worker leaves tasks scheduled
   * through scheduleDirect untouched.
   */
  @Override public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = RxJavaPlugins.onSchedule(run);
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    // The runnable becomes the message callback, so the handler runs it directly and
    // removeCallbacks(scheduled) can find it.
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // Sub-millisecond delays truncate: 1500 microseconds becomes 1 ms. The Handler treats negative
    // delays as 0.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    return scheduled;
  }

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * volatile so a dispose() on one thread is seen by schedule() on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batched disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // dispose() may have run between the first check and the send, clearing the queue before
      // this message arrived, so it is removed here.
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override public void dispose() {
      disposed = true;
      // Removes every pending message whose obj is this worker, in one call. Messages from scheduleDirect()
      // carry no token and stay queued.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    /**
     * Only a pending run is removed; a task already running still completes.
     */
    @Override public void dispose() {
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    /**
     * Every throwable from the task is caught and handed to RxJavaPlugins.onError.
     */
    @Override public void run() {
      try {
        task.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }
}
