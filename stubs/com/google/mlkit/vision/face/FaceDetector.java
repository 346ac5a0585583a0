// Stand-in for ML Kit's face detector (com.google.mlkit.vision.face), which no registry serves: only the members
// this app calls. The face model runs on the device's ML Kit runtime, which is absent here, so it finds no face.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("detector is closed"));
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    @Override
    public void close() {
        closed = true;
    }
}
