/*
 * Liveness detector that adds no behavior of its own: the constructor hands the activity and
 * session to DetectorCore, and the nested types define the contract around it. DetectionListener
 * receives per-frame results, face readiness, a DetectionFailedType on failure and a timeout in
 * milliseconds, and its onDetectionSuccess returns a DetectionType to the caller.
 * DetectorInitCallback reports the start of initialization, then its outcome with a message and
 * session id. WarnCode lists the face-state codes, from placement and lighting warnings to error
 * and OK states.
 */
package aai.liveness;

import livenesscore.DetectorCore;
import livenesscore.FrameDetectionResult;

import aai.telemetry.datas.SessionData;

import android.app.Activity;

/**
 * 活体检测器。
 */
public class Detector extends DetectorCore {

    /**
     * 构造函数。
     * @param activity 当前使用的 Activity。
     * @param sessionData 活体会话。
     */
    public Detector(Activity activity, SessionData sessionData) {
        // Nothing else is set up here; DetectorCore receives the activity and session unchanged
        // and does all the initialization.
        super(activity, sessionData);
    }

    /**
     * 活体检测动作
     */
    public enum DetectionType {

        /**
         * Map integers through mInterValue, not ordinal(): the two agree for every constant except
         * DONE, whose ordinal is 4 but whose value is 6, and no constant holds the value 4.
         */
        NONE(0),

        BLINK(1),

        MOUTH(2),

        POS_YAW(3),

        /**
         * Declared before AIMLESS but given the larger value, so ordering by ordinal() and
         * ordering by mInterValue disagree for these two.
         */
        DONE(6),

        AIMLESS(5);


        /**
         * 活体检测类型的内部值。
         */
        public int mInterValue;

        /**
         * Stores the value from each constant's declaration; for example, POS_YAW(3) sets
         * mInterValue to 3.
         */
        DetectionType(int value) {
            mInterValue = value;
        }
    }

    /**
     * 活体检测回调。
     */
    public interface DetectionListener {

        /**
         * 检测器进行到某个动作。
         * @param result 检测结果。
         */
        DetectionType onDetectionSuccess(FrameDetectionResult result);

        /**
         * 显示检测预览。
         */
        public void onFaceReady();

        /**
         * 单帧检测结果
         */
        public void onFrameDetected(FrameDetectionResult result);

        /**
         * 活体检测失败。
         * @param type {@link DetectionFailedType}
         */
        public void onDetectionFailed(DetectionFailedType type);

        /**
         * 检测超时。
         */
        public void onDetectionTimeout(long timeoutMillis);
    }

    /**
     * 检测器初始化回调。
     */
    public interface DetectorInitCallback {

        /**
         * 初始化开始回调。
         */
        public void onDetectorInitStart();

        /**
         * 初始化结束回调。
         * @param success 是否初始化成功。
         * @param msg 返回信息。
         * @param sessionId 活体会话 ID。
         */
        public void onDetectorInitComplete(boolean success, String msg, String sessionId);
    }

    /**
     * 活体检测失败的原因。
     */
    public enum DetectionFailedType {
        /**
         * 超时。
         */
        TIMEOUT,
        /**
         * 光线太弱。
         */
        WEAKLIGHT,
        /**
         * 光线太强。
         */
        STRONGLIGHT,
        /**
         * 人脸丢失。
         */
        FACEMISSING,
        /**
         * 多人脸。
         */
        MULTIPLEFACE,
        /**
         * 移动太多。
         */
        MUCHMOTION
    }

    /**
     * 人脸状态。
     */
    public enum WarnCode {
        /**
         * 未检测到人脸。
         */
        FACEMISSING,
        /**
         * 人脸太大。
         */
        FACELARGE,
        /**
         * 人脸太小。
         */
        FACESMALL,
        /**
         * 人脸不居中。
         */
        FACENOTCENTER,
        /**
         * 人脸不是正面。
         */
        FACENOTFRONTAL,
        /**
         * 人脸不静止。
         */
        FACENOTSTILL,
        /**
         * 正面角度过大。
         */
        CHECK_FACE_FRONTAL,
        /**
         * 多人脸。
         */
        WARN_MULTIPLEFACES,
        /**
         * 眼睛被遮挡。
         */
        WARN_EYE_OCCLUSION,
        /**
         * 嘴被遮挡。
         */
        WARN_MOUTH_OCCLUSION,
        /**
         * 人脸捕获。
         */
        FACECAPTURE,
        /**
         * 正在做动作。
         */
        FACEINACTION,
        /**
         * 动作完成。
         */
        OK_ACTIONDONE,
        /**
         * 错误：多人脸。
         */
        ERROR_MULTIPLEFACES,
        /**
         * 错误：未检测到人脸。
         */
        ERROR_FACEMISSING,
        /**
         * 错误：移动幅度过大。
         */
        ERROR_MUCHMOTION,
        /**
         * 继续进行下一步。
         */
        OK_COUNTING,
        /**
         * 人脸正常
         */
        OK_DEFAULT,
        /**
         * 请保持面部静止
         */
        WARN_MOTION,
        /**
         * 超出侧脸检测阈值
         */
        WARN_LARGE_YAW,
        /**
         * 请勿完全遮挡您的嘴部
         */
        WARN_MOUTH_OCCLUSION_IN_MOTION,
        /**
         * 请将面部向页面右方靠拢
         */
        WARN_FACE_BIAS_RIGHT,
        /**
         * 请将面部向页面左方靠拢
         */
        WARN_FACE_BIAS_LEFT,
        /**
         * 请将面部向页面上方靠拢
         */
        WARN_FACE_BIAS_BOTTOM,
        /**
         * 请将面部向页面下方靠拢
         */
        WARN_FACE_BIAS_UP,
        /**
         * 环境光线较暗
         */
        WARN_WEAKLIGHT,
        /**
         * 环境光线较亮
         */
        WARN_TOOLIGHT,

        /**
         * OK
         */
        OK,

        /**
         * 请眨眼
         */
        PLEASE_BLINK,

        /**
         * MOVE TOO FAST
         */
        MOVE_TOO_FAST
    }
}
