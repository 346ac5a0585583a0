package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/** Android-specific Schedulers. */
public final class AndroidSchedulers {
  /**
   * MainHolder is initialized only when call() first reads MAIN_SCHEDULER, so the main-looper
   * Handler is not built when this class loads.
   */
  public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override public Scheduler call() throws Exception {
      return MainHolder.MAIN_SCHEDULER;
    }
  });

  /** A {@link Scheduler} which executes actions on the Android UI thread. */
  public static Scheduler mainThread() {
    return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  /**
   * A {@link Scheduler} which executes actions on {@code looper}.
   *
   * @param looper the looper to schedule work on
   */
  public static Scheduler from(Looper looper) {
    return fromLooper(looper, false);
  }

  /**
   * A {@link Scheduler} which executes actions on {@code looper}.
   *
   * @param looper the looper to schedule work on
   * @param async if true, messages are sent as asynchronous; falls back to sync mode if that is
   * unsupported on the current API.
   */
  @SuppressLint("NewApi") // Checking for an async handler.
  public static Scheduler fromLooper(Looper looper, boolean async) {
    // A null looper fails here with a clear message instead of inside the Handler constructor.
    if (looper == null) throw new NullPointerException("looper == null");
    int sdkInt = Build.VERSION.SDK_INT;
    // Below API 22, setAsynchronous may not exist. A trial call on a throwaway message decides,
    // and NoSuchMethodError falls back to sync.
    if (async && sdkInt < 22) {
      // Confirm that we can support async execution before attempting it.
      Message message = Message.obtain();
      try {
        message.setAsynchronous(true);
      } catch (NoSuchMethodError e) {
        async = false;
      }
      // The probe message is never sent, so it is recycled whether or not the call succeeded.
      message.recycle();
    }
    return new HandlerScheduler(new Handler(looper), async);
  }

  public static final class MainHolder {
    public static final Scheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()),
        false);
  }

  /**
   * Throwing keeps the class static-only even though the constructor is public.
   */
  public AndroidSchedulers() {
    throw new AssertionError("No instances.");
  }
}
