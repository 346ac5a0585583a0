/*
 * Abstraction over an Android host's context and its activity-start calls, with and without a
 * request code and an options bundle.
 */
package app.ui.host;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ActivityLauncher {
    android.content.Context getContext();

    void startActivity(android.content.Intent intent);

    void startActivityForResult(android.content.Intent intent, int requestCode);

    void startActivityForResult(android.content.Intent intent, int requestCode, @Nullable Bundle options);
}
