// Stand-in for the liveness maker's event library, which no registry serves: the device's facts
// from Build, as JSON.
package ai.advance.event;

import ai.advance.common.utils.JsonUtils;

import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static JSONObject getMobileInfo() {
        JSONObject info = new JSONObject();
        JsonUtils.putOpt(info, "manufacturer", Build.MANUFACTURER);
        JsonUtils.putOpt(info, "brand", Build.BRAND);
        JsonUtils.putOpt(info, "model", Build.MODEL);
        JsonUtils.putOpt(info, "device", Build.DEVICE);
        JsonUtils.putOpt(info, "os_version", Build.VERSION.RELEASE);
        JsonUtils.putOpt(info, "sdk_int", Build.VERSION.SDK_INT);
        JsonUtils.putOpt(info, "abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
        return info;
    }
}
