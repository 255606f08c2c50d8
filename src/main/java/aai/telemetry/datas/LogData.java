/*
 * A named log with its properties, put together by a Builder; unlike an event it also carries a
 * channel. A key repeated in addProperty keeps its last value.
 */
package aai.telemetry.datas;

import java.util.HashMap;
import java.util.Map;

/**
 * 로그: 이름, 속성과 채널.
 */
public class LogData {

    /**
     * The channel that the liveness part's logs are written to.
     */
    public static final String DEFAULT_CHANNEL = "liveness";

    private final String logName;

    private final Map<String, Object> propertyMap;

    private final String channel;

    private LogData(Builder builder) {
        logName = builder.logName;
        // Shared with the builder, not copied, so later addProperty calls on that builder change
        // this log too.
        propertyMap = builder.propertyMap;
        // The builder has no channel setting, so every log goes to DEFAULT_CHANNEL.
        channel = DEFAULT_CHANNEL;
    }

    public String getLogName() {
        return logName;
    }

    public Map<String, Object> getPropertyMap() {
        return propertyMap;
    }

    public String getChannel() {
        return channel;
    }

    public static class Builder {
        private final String logName;

        private final Map<String, Object> propertyMap = new HashMap<>();

        public Builder(String logName) {
            this.logName = logName;
        }

        public Builder addProperty(String key, Object value) {
            propertyMap.put(key, value);
            return this;
        }

        public LogData build() {
            return new LogData(this);
        }
    }
}
