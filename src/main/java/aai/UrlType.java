package aai;

/**
 * Where a monitor type's records are uploaded. TelemetryUploader hands the name to the native
 * path call.
 */
public enum UrlType {
    CRASH,
    EVENT,
    LOG
}
