package app.livedata;

import androidx.lifecycle.LiveData;

/**
 * Grants access to {@link LiveData#postValue} and {@link LiveData#setValue} methods
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MutableEventData<T> extends LiveData<T> {

  // postValue may be called from any thread; setValue must run on the main thread.
  public void postValue(T value) {
    super.postValue(value);
  }

  public void setValue(T value) {
    super.setValue(value);
  }

}
