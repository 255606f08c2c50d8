package aai.liveness;

import livenesscore.BaseLivenessResult;

/**
 * 活体检测结果。
 */
public class LivenessResult extends BaseLivenessResult {

}
