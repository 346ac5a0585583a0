/*
 * Exposes data, a status and a loading flag as three LiveData streams, which observeAll routes
 * into one StatusListener. Every setter uses postValue, so it may be called from any thread and is
 * delivered later on the main thread, where quick repeated posts to one stream can collapse into
 * the last one.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;

/**
 * LiveData that also carries a loading flag and a status for the view
 */
@SuppressWarnings("unused")
public class ViewState<T> extends MutableEventData<T> {
  public final MutableEventData<Status> status = new MutableEventData<>();
  /**
   * Because this is a SingleLiveData, a loading value posted before observeAll is not replayed,
   * while the last status and data are.
   */
  public final SingleLiveData<Boolean> loading = new SingleLiveData<>();

  public enum Status {
    SUCCESS,
    ERROR,
    EMPTY;

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static Status[] allValues() {
      return new Status[]{ SUCCESS, ERROR, EMPTY};
    }
  }

  public interface StatusListener<T> {

    void onData(T data);

    void onSuccess();

    void onError();

    void onEmpty();

    void onHidden();

    void onLoading();

  }

  public void observeAll(LifecycleOwner owner, ViewState.StatusListener<T> handler) {
    observe(owner, handler::onData);
    loading.observe(owner, state -> applyLoading(handler, state));
    status.observe(owner, state -> applyStatus(handler, state));
  }

  public static void applyLoading(ViewState.StatusListener handler, Boolean loading) {
    if (loading) {
      handler.onLoading();
    } else {
      handler.onHidden();
    }
  }

  public static void applyStatus(ViewState.StatusListener handler, ViewState.Status state) {
    switch (state) {
      case EMPTY:
        handler.onEmpty();
        break;
      case SUCCESS:
        handler.onSuccess();
        break;
      case ERROR:
        handler.onError();
        break;
    }
  }

  public void setEmpty() {
    status.postValue(Status.EMPTY);
  }

  public void setError() {
    status.postValue(Status.ERROR);
  }

  public void showLoading() {
    loading.postValue(true);
  }

  public void hideLoading() {
    loading.postValue(false);
  }

  public void setSuccess(T data) {
    // Status is posted before the data, each on its own stream.
    status.postValue(Status.SUCCESS);
    postValue(data);
  }

}
