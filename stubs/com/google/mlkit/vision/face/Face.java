// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), which no registry serves (Google's own
// repository only): only the members this app calls. A detected face: its box and head angles in degrees.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }
}
