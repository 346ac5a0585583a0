/*
 * Lists the Activity operations that shared code needs, so that BaseActivity and BaseFragment can
 * both be passed wherever code needs a Context or must start another screen.
 */
package com.brimemex.dls.marble.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The Context of an Activity
 */

public interface ActivityContext {
    Context getContext();

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);
}
