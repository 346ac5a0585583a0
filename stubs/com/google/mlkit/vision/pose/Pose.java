// Stand-in for ML Kit pose detection's result (com.google.mlkit.vision.pose), which no registry serves: only the
// members this app calls. The landmarks found for one person.
package com.google.mlkit.vision.pose;

import java.util.List;

public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = landmarks;
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return landmarks;
    }

    /** The landmark of the type, or null when it was not found. */
    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) return landmark;
        }
        return null;
    }
}
