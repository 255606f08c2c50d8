/*
 * Compile-time constants for the telemetry package name, debug flag, build type and version
 * string.
 */
package aai;

public final class TelemetryConfig {

    public static final String TELEMETRY_PACKAGE = "aai.telemetry";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";


    public static final String VERSION_NAME = "1.3.0";

}
