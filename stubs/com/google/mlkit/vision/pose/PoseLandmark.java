// Stand-in for ML Kit pose detection's landmark (com.google.mlkit.vision.pose), which no registry serves: only the
// members this app calls. Types are the body points of the 33-point pose model.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;

public class PoseLandmark {
    public static final int NOSE = 0;
    public static final int LEFT_EYE = 2;
    public static final int RIGHT_EYE = 5;
    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;
    public static final int LEFT_HIP = 23;
    public static final int RIGHT_HIP = 24;
    public static final int LEFT_KNEE = 25;
    public static final int RIGHT_KNEE = 26;
    public static final int LEFT_ANKLE = 27;
    public static final int RIGHT_ANKLE = 28;

    private final int landmarkType;
    private final PointF position;
    private final float inFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF position, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position = position;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return position;
    }

    /** How likely the point lies inside the image (0-1). */
    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }
}
