/*
 * Turns one crash, event or log into the bytes of a single JSON object. Each encoder starts from
 * record, which sets type, session_id, the encoding time and the SDK version, then adds its own
 * fields. The properties and device-info arguments must be JSON object text, since they are parsed
 * into nested objects. Any JSONException, including unparsable object text, makes the encoder
 * return null.
 */
package aai.telemetry;

import aai.TelemetryConfig;
import aai.telemetry.datas.SessionData;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 모니터 기록을 JSON 레코드 하나로 인코딩한다. Each record is UTF-8 JSON; the uploader packs the
 * records of a batch into data.json.
 */
public final class TelemetryEncoder {

    private TelemetryEncoder() {
    }

    public static byte[] encodeCrash(String className, String message, String sessionId, String appName,
                                     String appVersion, String deviceInfo) {
        try {
            JSONObject record = record("crash", sessionId);
            record.put("class_name", className);
            // JSONObject.put removes the key when the value is null, so a null message or app name
            // leaves that field out.
            record.put("message", message);
            record.put("app_name", appName);
            record.put("app_version", appVersion);
            record.put("device_info", new JSONObject(deviceInfo));
            return bytes(record);
        } catch (JSONException e) {
            return null;
        }
    }

    public static byte[] encodeEvent(String eventName, String properties, SessionData sessionData) {
        try {
            // Only JSONException is caught, so sessionData must not be null.
            JSONObject record = record("event", sessionData.getSessionId());
            record.put("name", eventName);
            record.put("properties", new JSONObject(properties));
            return bytes(record);
        } catch (JSONException e) {
            return null;
        }
    }

    public static byte[] encodeLog(String logName, String properties, String sessionId, String channel) {
        try {
            JSONObject record = record("log", sessionId);
            record.put("name", logName);
            record.put("channel", channel);
            record.put("properties", new JSONObject(properties));
            return bytes(record);
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject record(String type, String sessionId) throws JSONException {
        JSONObject record = new JSONObject();
        record.put("type", type);
        record.put("session_id", sessionId);
        // The timestamp is taken when the record is encoded; the caller does not supply it.
        record.put("timestamp", System.currentTimeMillis());
        record.put("sdk_version", TelemetryConfig.VERSION_NAME);
        return record;
    }

    private static byte[] bytes(JSONObject record) {
        return record.toString().getBytes(StandardCharsets.UTF_8);
    }
}
