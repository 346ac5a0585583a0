// Stand-in for ML Kit pose detection's entry point (com.google.mlkit.vision.pose), which no registry serves: only
// the members this app calls.
package com.google.mlkit.vision.pose;

public final class PoseDetection {
    private PoseDetection() {
    }

    public static PoseDetector getClient(PoseDetectorOptionsBase options) {
        return new PoseDetector(options);
    }
}
