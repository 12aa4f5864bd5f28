// Stand-in for ML Kit pose detection (com.google.mlkit:pose-detection, not served). Detects
// nothing: every detector returns the landmarks that a run or test puts in PoseDetection.landmarks
// (landmark type -> position in the frame's pixels), none by default.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;
import java.util.Collections;
import java.util.Map;

public final class PoseDetection {
    public static volatile Map<Integer, PointF> landmarks = Collections.emptyMap();

    private PoseDetection() {}

    public static PoseDetector getClient(PoseDetectorOptions options) {
        // Ignores options, which in ML Kit set the detection mode.
        return new PoseDetector();
    }
}
