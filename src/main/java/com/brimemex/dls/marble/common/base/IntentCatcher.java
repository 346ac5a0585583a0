/*
 * Stands in for an activity context and records intents instead of launching them: the
 * ActivityContext start methods and the single-argument startActivity of the wrapped context all
 * store their intent in one field, which getIntent returns.
 */
package com.brimemex.dls.marble.common.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class IntentCatcher implements ActivityContext {

    /**
     * Holds only the latest captured intent; each start call overwrites it, and it stays null
     * until the first one.
     */
    public Intent intent;

    public final Context contextWrapper;

    public IntentCatcher(Context context) {
        this.contextWrapper = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                IntentCatcher.this.intent = intent;
            }
        };
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void startActivity(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        this.intent = intent;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        this.intent = intent;
    }
}
