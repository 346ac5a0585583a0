/*
 * Forwards posted values and integer state codes to one callback bound to a lifecycle owner, and
 * silently drops them before any bind and after that owner is destroyed.
 */
package app.livedata;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ValueTrigger<T> {
  public static final int STATE_ONE = 0x1;
  public static final int STATE_TWO = 0x2;
  public static final int STATE_THREE = 0x3;
  public static final int STATE_FOUR = 0x4;
  public static final int STATE_FIVE = 0x5;
  public static final int STATE_SIX = 0x6;
  /**
   * Each bind replaces this; while it is null, every post is dropped.
   */
  public TriggerCallback<T> trigger;

  public void bind(@NonNull LifecycleOwner owner, @NonNull TriggerCallback<T> value) {
    trigger = value;
    owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onDestroy(@NonNull LifecycleOwner owner) {
        // Clearing the reference stops later posts from reaching a destroyed owner's callback.
        trigger = null;
      }
    });
  }

  public void post(T value) {
    if (trigger != null) trigger.onPost(value);
  }

  public void postFlagged(T value, int state) {
    if (trigger != null) trigger.onPostFlagged(value, state);
  }

  public void postState(@StateFlag int state) {
    if (trigger != null) trigger.onState(state);
  }

  /**
   * A bare marker with no members; it does not limit the int to the STATE_ constants.
   */
  public @interface StateFlag {}

  public static abstract class TriggerCallback<T> {
    public abstract void onPost(T what);
    public abstract void onPostFlagged(T what, int state);
    public abstract void onState(@StateFlag int state);
    /**
     * An optional hook with an empty default; nothing in ValueTrigger calls it.
     */
    public void onSet(@Nullable T what) {}
  }
}
