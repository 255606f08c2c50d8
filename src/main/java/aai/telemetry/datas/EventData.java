/*
 * An event name with its properties, put together by a Builder; calling addProperty again with the
 * same key replaces the earlier value.
 */
package aai.telemetry.datas;

import java.util.HashMap;
import java.util.Map;

/**
 * 이벤트: 이름과 속성.
 */
public class EventData {

    private final String eventName;

    private final Map<String, Object> propertyMap;

    private EventData(Builder builder) {
        eventName = builder.eventName;
        // The builder's own map is taken, not copied, so properties added to the builder after
        // build also appear in this event.
        propertyMap = builder.propertyMap;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getPropertyMap() {
        return propertyMap;
    }

    public static class Builder {
        private final String eventName;

        private final Map<String, Object> propertyMap = new HashMap<>();

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder addProperty(String key, Object value) {
            propertyMap.put(key, value);
            return this;
        }

        public EventData build() {
            return new EventData(this);
        }
    }
}
