// Stand-in for ML Kit pose detection (not served): see PoseDetection.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;
import java.util.Map;

public class Pose {
    private final Map<Integer, PointF> landmarks;

    Pose(Map<Integer, PointF> landmarks) {
        this.landmarks = landmarks;
    }

    public PoseLandmark getPoseLandmark(int landmarkType) {
        PointF position = landmarks.get(landmarkType);
        return position == null ? null : new PoseLandmark(landmarkType, position);
    }
}
