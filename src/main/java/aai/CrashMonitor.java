/*
 * Records one crash as a file. recordCrash gets the app name and version code from
 * RiskInfoInterfaceImpl and the device info, then encodes them with the class name, message and
 * session id through TelemetryEncoder. The bytes go to the base writeFile, and the method returns
 * whatever writeFile returns.
 */
package aai;

import aai.telemetry.TelemetryEncoder;
import aai.telemetry.datas.SessionData;
import aai.telemetry.enums.MonitorType;

import ai.advance.core.RiskInfoInterfaceImpl;
import ai.advance.event.DeviceInfo;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 *감지 오류(예외) 정보 모니터.
 */
public class CrashMonitor extends BaseMonitor {
    private static volatile CrashMonitor instance;

    @Override
    MonitorType getMonitorType() {
        return MonitorType.CRASH;
    }

    /**
     * 감지 오류(예외) 정보 기록.
     */
    public File recordCrash(String className, String message, SessionData sessionData, Context context) {
        RiskInfoInterfaceImpl riskInfoInterfaceImpl = new RiskInfoInterfaceImpl(context);
        byte[] bytes = TelemetryEncoder
                .encodeCrash(className, message, sessionData.getSessionId(), riskInfoInterfaceImpl.getAppName(),
                        String.valueOf(riskInfoInterfaceImpl.getAppVersionCode()),
                        DeviceInfo.getMobileInfo().toString());
        // A random UUID keeps crash file names unique; the result is the written file, or null if
        // encoding gave null or writing failed.
        return writeFile(UUID.randomUUID().toString(), bytes, context);
    }

    public static CrashMonitor getInstance() {
        if (instance == null) {
            synchronized (CrashMonitor.class) {
                if (instance == null) {
                    instance = new CrashMonitor();
                }
            }
        }
        return instance;
    }
}
