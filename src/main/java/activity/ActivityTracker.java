package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps the app's activities and how many are started. MyApplication registers it for every
 * activity's lifecycle. SupportActivity also adds itself to activityStack, reports its start and
 * counts down startedCount on its stop, so its count stays balanced: the last stop of any
 * activity brings startedCount to zero and posts AppEvents.BackgroundEvent.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /** Created by the first activity; weak references so finished activities can be collected. */
    public static LinkedList<WeakReference<Activity>> activityStack;

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /** Activities started and not yet stopped. */
    public int startedCount;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Going from no started activity to one means the app came to the foreground. */
    public void onActivityStarted() {
        if (startedCount++ == 0) {
            EventBus.getDefault().post(new AppEvents.AppearEvent());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activityStack == null) {
            activityStack = new LinkedList<>();
        }
        activityStack.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onActivityStarted();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            EventBus.getDefault().post(new AppEvents.BackgroundEvent());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityStack == null) {
            return;
        }
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getCurrentActivity() {
        if (activityStack == null) {
            return null;
        }
        Iterator<WeakReference<Activity>> it = activityStack.descendingIterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** Same as getCurrentActivity: the top of the stack. */
    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /** Finishes every tracked activity of the given class. */
    public void finishActivity(Class<? extends Activity> cls) {
        if (activityStack == null) {
            return;
        }
        for (WeakReference<Activity> ref : new ArrayList<>(activityStack)) {
            Activity a = ref.get();
            if (a != null && a.getClass() == cls) {
                a.finish();
            }
        }
    }
}
