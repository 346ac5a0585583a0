/*
 * Shared contract for status handlers: four int states numbered 0 to 3, show methods to switch
 * among them, optional views for the states, and change listeners.
 */
package status.handler;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StatusHandler {

    int STATUS_CONTENT = 0;

    int STATUS_LOADING = 1;

    int STATUS_ERROR = 2;

    int STATUS_EMPTY = 3;

    /**
     * Source-only marker for status ints; it has no value list, so it does not restrict which ints
     * are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusDef {

    }

    void showError();

    void setLoadingView(View view);

    View getErrorView();

    void showEmpty();

    void setEmptyView(View view);

    View getEmptyView();

    void setErrorView(View view);

    void addStatusListener(StatusChangeListener listener);

    void removeStatusListener(StatusChangeListener listener);

    void showLoading();

    void clearListeners();

    View getLoadingView();

    @StatusDef
    int getStatus();

    void showContent();
}
