/*
 * Single no-argument callback, annotated to run on the UI thread.
 */
package app.callback3;

import androidx.annotation.UiThread;

public interface ClickListener {
    @UiThread
    void onClick();
}
