/*
 * Keeps each owner-bound observer behind an ObserverWrapper registered with observeForever, so it
 * gets every change until its owner is destroyed, not only while the owner is started. The
 * observers map ties each observer to its wrapper, and removeObserver and removeObservers use it
 * to find the object LiveData actually holds. Forever observers pass through unwrapped.
 */
package app.livedata;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LiveData whose owner-bound observers stay subscribed until their {@link LifecycleOwner} is destroyed
 */
public class SingleLiveData<T> extends MutableEventData<T> {

  /**
   * Maps each observer to its lifecycle wrapper
   */
  public final LinkedHashMap<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();

  @CallSuper
  @Override
  public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
    // Observing again with the same owner does nothing; owners are compared by identity.
    ObserverWrapper wrapper = observers.get(observer);
    if (wrapper != null) {
      if (wrapper.getOwner() != owner)
        throw new IllegalArgumentException("observer cannot observe for different owner");
      return;
    } else {
      wrapper = new ObserverWrapper(owner, observer);
    }
    // A destroyed owner never sends the event that cleans up the wrapper, so nothing is
    // registered.
    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    observers.put(observer, wrapper);
    owner.getLifecycle().addObserver(wrapper);
    // Calling super skips this class's own observeForever check. Any value already held is
    // delivered during this call while active is still false, so the wrapper drops it and only
    // later values reach the observer.
    super.observeForever(wrapper);
    wrapper.active = true;
  }

  @CallSuper
  @Override
  public void observeForever(@NonNull Observer<? super T> observer) {
    if (observers.get(observer) != null)
      throw new IllegalArgumentException("observer cannot observe for different owner");
    super.observeForever(observer);
  }

  @CallSuper
  @Override
  public void removeObserver(@NonNull Observer<? super T> observer) {
    // Owner-bound observers are known to LiveData only through their wrapper; an observer not in
    // the map is removed as given.
    ObserverWrapper remove = observers.remove(observer);
    if (remove != null) {
      super.removeObserver(remove);
    } else {
      super.removeObserver(observer);
    }
  }

  @CallSuper
  @Override
  public void removeObservers(@NonNull LifecycleOwner owner) {
    Iterator<Map.Entry<Observer<? super T>, ObserverWrapper>> iterator = observers.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Observer<? super T>, ObserverWrapper> entry = iterator.next();
      if (entry.getValue().getOwner() == owner) {
        super.removeObserver(entry.getValue());
        // Removing through the iterator keeps the loop valid while entries are deleted.
        iterator.remove();
      }
    }
  }

  public class ObserverWrapper implements Observer<T>, LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final Observer<? super T> observer;
    public boolean active;

    public ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
      this.owner = owner;
      this.observer = observer;
    }

    public LifecycleOwner getOwner() {
      return owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, @NonNull Lifecycle.Event event) {
      // The identity check stops a wrapper that has left the map, after a remove and re-observe,
      // from removing the observer's newer registration.
      if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
          && observers.get(observer) == this) {
        removeObserver(observer);
      }
    }

    @Override
    public void onChanged(T t) {
      if (active) observer.onChanged(t);
    }
  }
}
