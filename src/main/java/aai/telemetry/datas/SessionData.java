package aai.telemetry.datas;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 활체 감지 세션. Times are epoch milliseconds and stay null until set.
 */
public class SessionData {

    private final String sessionId;

    private final Long initTime;

    private Long detectionStartTime;

    // 이름별 첫 발생 시각. Events and logs share these markers.
    private final Map<String, Long> firstTimeShown = new ConcurrentHashMap<>();

    public SessionData(String sessionId, Long initTime) {
        this.sessionId = sessionId;
        this.initTime = initTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getInitTime() {
        return initTime;
    }

    public Long getDetectionStartTime() {
        return detectionStartTime;
    }

    public void setDetectionStartTime(Long detectionStartTime) {
        this.detectionStartTime = detectionStartTime;
    }

    public Long getFirstTimeEventTimestamp(String name) {
        return firstTimeShown.get(name);
    }

    public void setFirstTimeShown(String name) {
        firstTimeShown.put(name, System.currentTimeMillis());
    }
}
