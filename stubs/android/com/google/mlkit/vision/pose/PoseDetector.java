// Stand-in for ML Kit pose detection (not served): see PoseDetection.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class PoseDetector {
    PoseDetector() {}

    public Task<Pose> process(InputImage image) {
        // Ignores the image, unlike ML Kit.
        return Tasks.forResult(new Pose(PoseDetection.landmarks));
    }
}
