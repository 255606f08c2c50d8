/*
 * Writes named log entries as encoded telemetry files. writeLog builds a JSON property object,
 * encodes it through TelemetryEncoder with the lowercased log name, the session id and the entry's
 * channel, and saves it with the base writeFile. writeLogOnce wraps writeLog with the first-time
 * marker in SessionData.
 */
package aai;

import aai.telemetry.TelemetryEncoder;
import aai.telemetry.datas.LogData;
import aai.telemetry.datas.SessionData;
import aai.telemetry.enums.MonitorType;

import ai.advance.common.utils.JsonUtils;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class LogMonitor extends BaseMonitor {

    private static volatile LogMonitor instance;

    private JSONObject buildProperties(Map<String, Object> map, SessionData sessionData) {
        JSONObject object = new JSONObject();
        Long initTime = sessionData.getInitTime();
        // Unlike the event monitor, which writes 0, this leaves out the relative time key entirely
        // when the session has no init time.
        if (initTime != null) {
            JsonUtils.putOpt(object, "relative_time_in_milli_seconds", System.currentTimeMillis() - initTime);
        }
        if (map != null) {
            for (Object key : map.keySet()) {
                JsonUtils.putOpt(object, key.toString(), map.get(key));
            }
        }
        return object;
    }

    @Override
    MonitorType getMonitorType() {
        return MonitorType.LOG;
    }

    public void writeLog(LogData logData, SessionData sessionData, Context context) {
        if (sessionData == null) {
            return;
        }
        try {
            String logName = logData.getLogName();
            JSONObject object = buildProperties(logData.getPropertyMap(), sessionData);
            byte[] logBytes = TelemetryEncoder.encodeLog(
                    logName.toLowerCase(), object.toString(), sessionData.getSessionId(), logData.getChannel());
            // Passes the name in its original case, but writeFile lowercases it for the file name
            // anyway.
            writeFile(logName, logBytes, context);
        } catch (Exception e) {
        }
    }

    /**
     * 세션에서 처음 발생한 로그만 기록한다.
     */
    public void writeLogOnce(String logName, SessionData sessionData, Context context) {
        if (logName == null) {
            return;
        }
        // Shares the marker names with EventMonitor.trackEventOnce, so an event and a log with the
        // same name suppress each other.
        if (sessionData.getFirstTimeEventTimestamp(logName) == null) {
            sessionData.setFirstTimeShown(logName);
            writeLog(new LogData.Builder(logName).build(), sessionData, context);
        }
    }

    public static LogMonitor getInstance() {
        if (instance == null) {
            synchronized (LogMonitor.class) {
                if (instance == null) {
                    instance = new LogMonitor();
                }
            }
        }
        return instance;
    }
}
