package aai.telemetry.enums;

import aai.UrlType;

/**
 * 모니터 유형. Each type keeps its files in its own directory under the app's files dir, with its
 * own extension, and uploads them in batches of at most maxBatchFileCount files.
 */
public enum MonitorType {
    CRASH(".crash", "aai_telemetry_crash", 10, UrlType.CRASH),
    EVENT(".event", "aai_telemetry_event", 50, UrlType.EVENT),
    LOG(".log", "aai_telemetry_log", 50, UrlType.LOG);

    public final String fileExtension;

    public final String fileDir;

    public final int maxBatchFileCount;

    public final UrlType urlType;

    MonitorType(String fileExtension, String fileDir, int maxBatchFileCount, UrlType urlType) {
        this.fileExtension = fileExtension;
        this.fileDir = fileDir;
        this.maxBatchFileCount = maxBatchFileCount;
        this.urlType = urlType;
    }
}
