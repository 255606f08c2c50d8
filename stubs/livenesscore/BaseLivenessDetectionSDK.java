// Stand-in for the liveness maker's face engine library, which no registry serves: the base of
// the SDK's entry class, which the project's code calls nothing of.
package livenesscore;

public class BaseLivenessDetectionSDK {
}
