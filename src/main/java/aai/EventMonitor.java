/*
 * Turns app events into encoded telemetry files. trackEvent builds a JSON property object from
 * timing fields and caller properties, encodes it with the lowercased event name and session
 * through TelemetryEncoder, and writes it with the base writeFile. trackEventByName and
 * trackEventOnce wrap it. trackEventOnce uses the first-time markers in SessionData, which
 * LogMonitor.writeLogOnce also reads and sets under the same names.
 */
package aai;

import aai.telemetry.TelemetryEncoder;
import aai.telemetry.datas.EventData;
import aai.telemetry.datas.SessionData;
import aai.telemetry.enums.MonitorType;

import ai.advance.common.utils.JsonUtils;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class EventMonitor extends BaseMonitor {
    private static volatile EventMonitor instance;

    public static EventMonitor getInstance() {
        if (instance == null) {
            synchronized (EventMonitor.class) {
                if (instance == null) {
                    instance = new EventMonitor();
                }
            }
        }
        return instance;
    }

    private JSONObject buildProperties(Map<String, Object> data, SessionData sessionData) {
        JSONObject object = new JSONObject();
        // Time since session init, or 0 when no init time is set; for example, init 1000 and now
        // 4500 give 3500. Caller keys are added afterwards, so a caller key with the same name
        // replaces a timing value.
        JsonUtils.putOpt(object, "relative_time_in_milli_seconds",
                sessionData.getInitTime() == null ? 0 : System.currentTimeMillis() - sessionData.getInitTime());
        if (sessionData.getDetectionStartTime() != null) {
            JsonUtils.putOpt(object, "relative_detection_time_in_milli_seconds",
                    System.currentTimeMillis() - sessionData.getDetectionStartTime());
        }
        if (data != null) {
            for (Object key : data.keySet()) {
                JsonUtils.putOpt(object, key.toString(), data.get(key));
            }
        }
        return object;
    }

    /**
     * 세션에서 처음 발생한 이벤트만 기록한다.
     */
    public void trackEventOnce(String eventName, SessionData sessionData, Context context) {
        if (eventName == null) {
            return;
        }
        // The marker is set before tracking, so the event is tried only once per session even if
        // writing it fails.
        if (sessionData.getFirstTimeEventTimestamp(eventName) == null) {
            sessionData.setFirstTimeShown(eventName);
            trackEventByName(eventName, sessionData, context);
        }
    }

    @Override
    MonitorType getMonitorType() {
        return MonitorType.EVENT;
    }

    public void trackEvent(EventData eventData, SessionData sessionData, Context context) {
        if (sessionData == null) {
            return;
        }
        // Any failure here is swallowed and nothing is written, including the exception that a
        // null event name raises.
        try {
            String eventName = eventData.getEventName();
            JSONObject properties = buildProperties(eventData.getPropertyMap(), sessionData);
            byte[] eventBytes = TelemetryEncoder.encodeEvent(eventName.toLowerCase(), properties.toString(), sessionData);
            writeFile(eventName.toLowerCase(), eventBytes, context);
        } catch (Exception e) {
        }
    }

    public void trackEventByName(String eventName, SessionData sessionData, Context context) {
        trackEvent(new EventData.Builder(eventName).build(), sessionData, context);
    }
}
