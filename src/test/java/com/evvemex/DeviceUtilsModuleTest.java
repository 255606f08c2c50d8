/*
 * Tests the AppUtils and DeviceUtils native modules under Robolectric. Each test sets up shadows,
 * settings or broadcasts, calls a method with a test promise, and checks last(): either the
 * resolved value or "reject:" followed by the code. Several tests change one condition at a time,
 * such as granting one permission or enabling a provider, so each reject code is seen in turn
 * before the value resolves.
 */
package com.evvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

public class DeviceUtilsModuleTest extends ReactModuleTest {

    private DeviceUtilsModule device() {
        return module("DeviceUtils");
    }

    @Test
    public void installedAppsCarryTheSystemFlag() {
        PackageInfo system = new PackageInfo();
        system.packageName = "com.android.settings";
        system.versionName = "15";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Only this package is flagged FLAG_SYSTEM, so exactly one entry may report isSystem as 1
        // and every other entry reports 0.
        shadowOf(app.getPackageManager()).installPackage(system);
        ((AppUtilsModule) module("AppUtils")).getInstalledApps(promise());
        ReadableArray apps = (ReadableArray) last();
        int systemFlags = 0;
        for (int i = 0; i < apps.size(); i++) {
            ReadableMap entry = apps.getMap(i);
            if (entry.getString("packageName").equals("com.android.settings")) {
                assertEquals("15", entry.getString("versionName"));
                systemFlags += entry.getInt("isSystem");
            } else {
                assertEquals(0, entry.getInt("isSystem"));
            }
        }
        assertEquals(1, systemFlags);
    }

    @Test
    public void clockAndLocale() {
        // Sets the wall clock to one hour after the epoch, so the boot time is now minus elapsed
        // realtime.
        SystemClock.setCurrentTimeMillis(3_600_000);
        long before = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        device().getLastBootTimestamp(promise());
        long boot = Long.parseLong((String) last());
        // The module reads the clocks itself, so its boot time is checked against the values taken
        // just before and just after the call.
        assertTrue(boot >= before && boot <= System.currentTimeMillis() - SystemClock.elapsedRealtime());
        device().getRunningTime(promise());
        // Exact equality holds only while the clock does not move between the call and the assert.
        assertEquals(String.valueOf(SystemClock.elapsedRealtime()), last());
        device().getTimeZoneId(promise());
        assertEquals(TimeZone.getDefault().getID(), last());
        app.getResources().getConfiguration().setLocale(Locale.SIMPLIFIED_CHINESE);
        device().getSystemLanguage(promise());
        // Only the language part of the Simplified Chinese locale, zh, is returned.
        assertEquals("zh", last());
    }

    @Test
    public void storageOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stats are 15 000 000 blocks in all, 3 000 000 free and 2 000 000 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15_000_000, 3_000_000, 2_000_000);
        device().getSdCardTotalSize(promise());
        // At the shadow's block size of 4096 bytes, 15 000 000 blocks make 61 440 000 000 bytes,
        // returned as a string.
        assertEquals("61440000000", last());
        device().getSdCardAvailableSize(promise());
        // 2 000 000 × 4096 is 8 192 000 000, so the available size counts the available blocks,
        // not the 3 000 000 free ones.
        assertEquals("8192000000", last());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        device().getSdCardTotalSize(promise());
        // A read-only mount is rejected the same way as a missing card.
        assertEquals("reject:SDCARD_NOT_MOUNTED", last());
    }

    @Test
    public void network() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The active network reports only a cellular transport, so it is neither Wi-Fi nor a VPN.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setNetworkOperatorName("China Mobile");
        device().getNetworkType(promise());
        // An LTE cellular network is reported as 4G.
        assertEquals("4G", last());
        device().isUsingVpn(promise());
        assertEquals(false, last());
        device().isUsingProxyPort(promise());
        assertEquals(false, last());
        device().getNetworkOperatorName(promise());
        // The operator name needs READ_PHONE_STATE; it resolves once that permission is granted.
        assertEquals("reject:OPERATOR_PERMISSION_DENIED", last());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        device().getNetworkOperatorName(promise());
        assertEquals("China Mobile", last());

        device().getWifiName(promise());
        // The Wi-Fi name is checked in steps: the Wi-Fi state permission, then fine location, then
        // a connection. Each missing step has its own reject code.
        assertEquals("reject:WIFI_PERMISSION_DENIED", last());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        device().getWifiName(promise());
        assertEquals("reject:WIFI_LOCATION_PERMISSION_DENIED", last());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        device().getWifiName(promise());
        assertEquals("reject:WIFI_NOT_CONNECTED", last());
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ShadowWifiInfo wifiInfo = shadowOf(wifi.getConnectionInfo());
        // The SSID is set in quotes, as Android reports it, and comes back without them.
        wifiInfo.setSSID("\"HomeNet\"");
        wifiInfo.setMacAddress("02:00:00:44:55:66");
        device().getWifiName(promise());
        assertEquals("HomeNet", last());
        device().getMacAddress(promise());
        assertEquals("02:00:00:44:55:66", last());
        device().getDeviceIp(promise());
        Object ip = last();
        // The IP depends on the test machine, so it may be null or any dotted IPv4 address outside
        // 127.
        assertTrue(ip == null || ((String) ip).matches("\\d+\\.\\d+\\.\\d+\\.\\d+") && !((String) ip).startsWith("127."));
    }

    @Test
    public void power() {
        // The sticky broadcast reports charging over USB, so USB charging reads true and AC
        // charging false.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        device().isCharging(promise());
        assertEquals(true, last());
        device().isUsbCharge(promise());
        assertEquals(true, last());
        device().isAcCharge(promise());
        assertEquals(false, last());
    }

    @Test
    public void hardware() {
        device().getCpuType(promise());
        assertEquals(android.os.Build.HARDWARE, last());
        device().getDeviceArch(promise());
        // The architecture is the first and most preferred supported ABI.
        assertEquals(android.os.Build.SUPPORTED_ABIS[0], last());
        device().getCpuCores(promise());
        assertTrue((Integer) last() > 0);
        device().getCpuSpeed(promise());
        assertTrue((Double) last() >= 0);
        device().getRamSize(promise());
        assertTrue(((ReadableMap) last()).hasKey("total"));
        device().getScreenResolution(promise());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels + "x"
                + app.getResources().getDisplayMetrics().heightPixels, last());
        device().getScreenBrightness(promise());
        // No brightness is stored in settings yet, so the read is rejected; once 120 is written,
        // it resolves as that integer.
        assertEquals("reject:BRIGHTNESS_ERROR", last());
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        device().getScreenBrightness(promise());
        assertEquals(120, last());
    }

    @Test
    public void deviceSecurity() {
        device().isUsbDebug(promise());
        assertEquals(false, last());
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        device().isUsbDebug(promise());
        // With ADB and developer settings both set to 1, USB debugging and developer options both
        // read true.
        assertEquals(true, last());
        device().getDeveloperOptionsState(promise());
        assertEquals(true, last());

        ShadowBuild.setTags("release-keys");
        device().isRooted(promise());
        // With release-keys build tags and no extra packages, the device reads as not rooted.
        assertEquals(false, last());
        PackageInfo superuser = new PackageInfo();
        superuser.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(superuser);
        device().isRooted(promise());
        // Installing that one package is enough to turn the result to true.
        assertEquals(true, last());
    }

    @Test
    public void coarseLocation() {
        device().getCoarseLocation(promise());
        // Steps: no coarse location permission, then a disabled network provider, then no fix
        // within the wait, then a last known fix.
        assertEquals("reject:LOCATION_PERMISSION_DENIED", last());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        device().getCoarseLocation(promise());
        assertEquals("reject:LOCATION_PROVIDER_DISABLED", last());
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device().getCoarseLocation(promise());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Idling a minute passes the module's wait, so it rejects with LOCATION_TIMEOUT and
        // removes its update listener.
        assertEquals("reject:LOCATION_TIMEOUT", last());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(25f);
        fix.setTime(1_700_000_000_000L);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        device().getCoarseLocation(promise());
        ReadableMap location = (ReadableMap) last();
        assertEquals(39.9, location.getDouble("latitude"), 0);
        assertEquals(116.4, location.getDouble("longitude"), 0);
        // The timestamp comes back as a double holding the fix time in milliseconds.
        assertEquals(1_700_000_000_000.0, location.getDouble("timestamp"), 0);
    }
}
