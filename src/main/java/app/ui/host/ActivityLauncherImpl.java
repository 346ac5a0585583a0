/*
 * Records intents instead of launching them. Each start call on this object, and
 * startActivity(Intent) on the context it hands out, stores the intent as lastIntent and
 * overwrites any earlier one. Request codes and options are dropped.
 */
package app.ui.host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ActivityLauncherImpl implements ActivityLauncher {

    public final Context wrappedContext;
    /**
     * Stays null until the first start call.
     */
    public Intent lastIntent;

    public Intent getLastIntent() {
        return lastIntent;
    }

    public ActivityLauncherImpl(Context context) {
        // Every other Context call goes to the given context; only startActivity(Intent) is
        // captured.
        wrappedContext = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                lastIntent = intent;
            }
        };
    }

    @Override
    public Context getContext() {
        return wrappedContext;
    }

    @Override
    public void startActivity(Intent intent) {
        lastIntent = intent;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        lastIntent = intent;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        lastIntent = intent;
    }
}
