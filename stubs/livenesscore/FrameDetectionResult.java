// Stand-in for the liveness maker's face engine library, which no registry serves: what the
// engine saw in a frame, here only the action it detected.
package livenesscore;

import aai.liveness.Detector;

public class FrameDetectionResult {

    public final Detector.DetectionType detectionType;

    public FrameDetectionResult(Detector.DetectionType detectionType) {
        this.detectionType = detectionType;
    }
}
