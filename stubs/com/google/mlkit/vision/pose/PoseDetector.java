// Stand-in for ML Kit's pose detector (com.google.mlkit.vision.pose), which no registry serves: only the members
// this app calls. The pose model runs on the device's ML Kit runtime, which is absent here, so it finds no landmark.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.Collections;

public class PoseDetector implements Closeable {
    private final PoseDetectorOptionsBase options;
    private boolean closed;

    PoseDetector(PoseDetectorOptionsBase options) {
        this.options = options;
    }

    public Task<Pose> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("detector is closed"));
        return Tasks.forResult(new Pose(Collections.<PoseLandmark>emptyList()));
    }

    @Override
    public void close() {
        closed = true;
    }
}
