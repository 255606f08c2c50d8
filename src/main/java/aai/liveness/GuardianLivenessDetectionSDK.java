package aai.liveness;

import livenesscore.BaseLivenessDetectionSDK;

/**
 * 活体检测 SDK。
 */
public class GuardianLivenessDetectionSDK extends BaseLivenessDetectionSDK {

    /**
     * 活体检测难度级别。
     */
    public enum DetectionLevel {
        /**
         * 活体检测难度级别：简单。
         */
        EASY,

        /**
         * 活体检测难度级别：普通。
         */
        NORMAL,

        /**
         * 活体检测难度级别：困难。
         */
        HARD
    }
}
