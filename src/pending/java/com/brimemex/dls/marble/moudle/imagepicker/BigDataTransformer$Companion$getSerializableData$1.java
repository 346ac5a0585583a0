/*
 * Cleanup observer that getSerializableData attaches to the calling activity's lifecycle,
 * capturing that activity and the file and index it reads. When the activity is destroyed while
 * finishing, the observer deletes the cached file and drops the index from
 * BigDataTransformer.dataMap. Its other callbacks delegate to the empty DefaultLifecycleObserver
 * defaults.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BigDataTransformer$Companion$getSerializableData$1 implements DefaultLifecycleObserver {
    public final FragmentActivity $activity;
    public final File $file;
    public final int $index;

    public BigDataTransformer$Companion$getSerializableData$1(FragmentActivity fragmentActivity, File file, int i) {
        this.$activity = fragmentActivity;
        this.$file = file;
        this.$index = i;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Drop the cached data once the activity is really going away
        if (this.$activity.isFinishing()) {
            this.$file.delete();
            // Removing an index that is no longer in the SparseArray does nothing, so a second
            // observer for the same index is harmless.
            BigDataTransformer.dataMap.remove(this.$index);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
}
