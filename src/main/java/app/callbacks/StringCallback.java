/*
 * Callback that receives an optional message, alone or together with a URL.
 */
package app.callbacks;

import app.annotation2.Nullable;

public interface StringCallback {

    void onMessage(@Nullable String message);

    void onMessagePair(@Nullable String message, @Nullable String url);
}
