/*
 * Exposes device and environment facts to JavaScript as a React Native native module. Each
 * @ReactMethod takes a Promise and reads one value from a system service, a settings table, Build
 * constants or a file under /proc or /sys. It then resolves that value, or rejects with a fixed
 * error code and a message that carries the exception text. Byte counts and millisecond clock
 * values are resolved as decimal strings, while RAM sizes and location fields go out as doubles in
 * a map. The methods share no mutable state, each private helper serves one public method, and
 * getCoarseLocation is the only method that may settle its promise later, from a location callback
 * or a timeout.
 */
package com.evvemex

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Holds the React application context used for system services, the content resolver and
 * permission checks; some methods use the base class's reactApplicationContext for the same
 * purpose.
 */
class DeviceUtilsModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript reaches this module under this string, so renaming it breaks every caller.
   */
  override fun getName(): String {
    return "DeviceUtils"
  }

  /**
   * Derives the boot time on the wall clock by subtracting time since boot, deep sleep included,
   * from the current time: at 1,700,000,000,000 ms with 3,600,000 ms of uptime it resolves
   * "1699996400000". Changing the wall clock moves the result, because elapsedRealtime does not
   * follow such changes.
   */
  @ReactMethod
  fun getLastBootTimestamp(promise: Promise) {
    try {
      val uptimeMillis = SystemClock.elapsedRealtime()
      val bootTimestampMillis = System.currentTimeMillis() - uptimeMillis
      promise.resolve(bootTimestampMillis.toString())
    } catch (e: Exception) {
      promise.reject("BOOT_TIME_ERROR", "获取开机时间戳失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getTimeZoneId(promise: Promise) {
    try {
      // The JVM default zone normally follows the device's time zone setting, so the result is an
      // ID such as "Asia/Shanghai" rather than an offset.
      val tz = java.util.TimeZone.getDefault()
      promise.resolve(tz.id)
    } catch (e: Exception) {
      promise.reject("TIMEZONE_ERROR", "获取时区ID失败: ${e.message}")
    }
  }

  /**
   * Resolves the total bytes of the primary external storage volume as block size times block
   * count: 4096-byte blocks times 15,000,000 blocks resolves "61440000000". Only the exact
   * MEDIA_MOUNTED state passes the check, so a volume that is mounted read-only is also rejected
   * with SDCARD_NOT_MOUNTED.
   */
  @ReactMethod
  fun getSdCardTotalSize(promise: Promise) {
    try {
      if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
        promise.reject("SDCARD_NOT_MOUNTED", "内存卡未挂载")
        return
      }
      val path = Environment.getExternalStorageDirectory().absolutePath
      val stat = StatFs(path)
      val blockSize = stat.blockSizeLong
      val blockCount = stat.blockCountLong
      promise.resolve((blockSize * blockCount).toString())
    } catch (e: Exception) {
      promise.reject("SDCARD_TOTAL_ERROR", "获取内存卡总大小失败: ${e.message}")
    }
  }

/**
 * Uses the same mount check and path as getSdCardTotalSize, but counts only the blocks available
 * to this app, which leaves out blocks reserved for the system.
 */
@ReactMethod
fun getSdCardAvailableSize(promise: Promise) {
    try {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            promise.reject("SDCARD_NOT_MOUNTED", "内存卡未挂载")
            return
        }
        val path = Environment.getExternalStorageDirectory().absolutePath
        val stat = StatFs(path)
        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSizeLong
        val availableBytes = availableBlocks * blockSize
        promise.resolve(availableBytes.toString())
    } catch (e: Exception) {
        promise.reject("SDCARD_AVAILABLE_ERROR", "获取内存卡可用大小失败: ${e.message}")
    }
}

  @ReactMethod
  fun isUsingVpn(promise: Promise) {
    try {
      val connectivityManager = reactContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetwork
      val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
      // Gives true only when the default network carries the VPN transport; with no active network
      // the capabilities are null and the elvis falls back to false rather than rejecting.
      val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
      promise.resolve(isVpn)
    } catch (e: Exception) {
      promise.reject("VPN_ERROR", "检测VPN状态失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getNetworkOperatorName(promise: Promise) {
    try {
      // The permission is checked before TelephonyManager is touched, so a missing grant rejects
      // with its own code instead of ending in OPERATOR_ERROR.
      if (reactContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        promise.reject("OPERATOR_PERMISSION_DENIED", "缺少READ_PHONE_STATE权限")
        return
      }
      val telephonyManager = reactContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      val operatorName = telephonyManager.networkOperatorName
      // This is the name of the registered network, which can differ from the SIM issuer while
      // roaming; null becomes an empty string.
      promise.resolve(operatorName ?: "")
    } catch (e: Exception) {
      promise.reject("OPERATOR_ERROR", "获取运营商名称失败: ${e.message}")
    }
  }

  @ReactMethod
  fun isUsingProxyPort(promise: Promise) {
    try {
      val connectivityManager = reactContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetwork
      val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
      // Capabilities only test that an active network exists. The answer comes from the link's
      // HTTP proxy, which counts only when it has a host and a port other than -1.
      val isProxied = if (capabilities != null) {
        // 检查是否使用 HTTP 代理
        val httpProxy = connectivityManager.getLinkProperties(activeNetwork)?.httpProxy
        httpProxy != null && httpProxy.host != null && httpProxy.port != -1
      } else {
        false
      }
      promise.resolve(isProxied)
    } catch (e: Exception) {
      promise.reject("PROXY_ERROR", "检测代理端口失败: ${e.message}")
    }
  }

  @ReactMethod
  fun isCharging(promise: Promise) {
    try {
      // Registering a null receiver for the sticky battery broadcast returns the latest battery
      // intent without subscribing, so there is nothing to unregister here or in the two
      // charge-source methods.
      val batteryStatus = reactContext.registerReceiver(null, android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED))
      val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
      // Only the CHARGING status counts, so FULL while plugged in gives false, and a missing
      // intent maps to -1 and therefore also to false.
      val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
      promise.resolve(isCharging)
    } catch (e: Exception) {
      promise.reject("CHARGING_ERROR", "获取充电状态失败: ${e.message}")
    }
  }

  @ReactMethod
  fun isUsbDebug(promise: Promise) {
    try {
      // A missing entry defaults to 0 and reads as disabled, and only the value 1 counts as
      // enabled.
      val adbEnabled = Settings.Global.getInt(reactContext.contentResolver, Settings.Global.ADB_ENABLED, 0)
      promise.resolve(adbEnabled == 1)
    } catch (e: Exception) {
      promise.reject("USB_DEBUG_ERROR", "获取USB调试状态失败: ${e.message}")
    }
  }

  // 判断设备是否通过USB充电
  @ReactMethod
  fun isUsbCharge(promise: Promise) {
    try {
      val batteryStatus = reactContext.registerReceiver(null, android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED))
      val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
      // The plug value is 0 when running on battery, and only the exact USB code matches here, so
      // wireless or dock power gives false.
      val isUsbCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
      promise.resolve(isUsbCharging)
    } catch (e: Exception) {
      promise.reject("USB_CHARGE_ERROR", "获取USB充电状态失败: ${e.message}")
    }
  }

  // 判断设备是否通过交流电充电
  @ReactMethod
  fun isAcCharge(promise: Promise) {
    try {
      val batteryStatus = reactContext.registerReceiver(null, android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED))
      val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
      // Mirrors isUsbCharge with the AC code, so both methods can give false while the device
      // charges from another source.
      val isAcCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
      promise.resolve(isAcCharging)
    } catch (e: Exception) {
      promise.reject("AC_CHARGE_ERROR", "获取交流电充电状态失败: ${e.message}")
    }
  }

  // ===== 获取CPU类型 =====
  @ReactMethod
  fun getCpuType(promise: Promise) {
    try {
      // Reports the hardware name from the build properties rather than parsing /proc/cpuinfo.
      promise.resolve(android.os.Build.HARDWARE)
    } catch (e: Exception) {
      promise.reject("CPU_TYPE_ERROR", "获取CPU类型失败: ${e.message}")
    }
  }

  // ===== 获取CPU架构 =====
  @ReactMethod
  fun getDeviceArch(promise: Promise) {
    try {
      // SUPPORTED_ABIS is ordered by preference, so the first entry is the primary ABI, for
      // example "arm64-v8a"; an empty array gives "UNKNOWN".
      promise.resolve(android.os.Build.SUPPORTED_ABIS.firstOrNull() ?: "UNKNOWN")
    } catch (e: Exception) {
      promise.reject("DEVICE_ARCH_ERROR", "获取CPU架构失败: ${e.message}")
    }
  }

  // ===== 获取网络类型 =====
  @ReactMethod
  fun getNetworkType(promise: Promise) {
    try {
      val connectivityManager = reactContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

      val activeNetwork = connectivityManager.activeNetwork
      val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

      val telephonyManager = reactContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

      // Wi-Fi is tested first and wins when the default network has both transports. For cellular,
      // the telephony network type picks a generation label. Types that are not listed, such as
      // HSPA or HSPA+, give "CELLULAR". No active network, or another transport such as Ethernet,
      // gives "OTHER".
      val type = when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WIFI"
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
          // On newer releases this getter requires phone-state permission, and a SecurityException
          // thrown here ends in NETWORK_TYPE_ERROR through the outer catch.
          when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "CELLULAR"
          }
        }
        else -> "OTHER"
      }
      promise.resolve(type)
    } catch (e: Exception) {
      promise.reject("NETWORK_TYPE_ERROR", "获取网络类型失败: ${e.message}")
    }
  }
@ReactMethod
fun getMacAddress(promise: Promise) {
    // Rejects with MAC_PERMISSION_DENIED before WifiManager is queried. Otherwise it resolves
    // whatever MAC string the current connection info reports, and a null connection info rejects
    // with MAC_ERROR.
    val context = reactApplicationContext
    // 检查 WiFi 权限
    if (context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
        promise.reject("MAC_PERMISSION_DENIED", "缺少ACCESS_WIFI_STATE权限")
        return
    }
    try {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (wifiInfo != null) {
            promise.resolve(wifiInfo.macAddress) // 直接返回获取的 MAC
        } else {
            promise.reject("MAC_ERROR", "获取WiFi信息失败")
        }
    } catch (e: Exception) {
        promise.reject("MAC_ERROR", "获取MAC地址失败: ${e.message}")
    }
}


  // ===== 获取运行内存大小（总内存和可用内存）=====
  @ReactMethod
  fun getRamSize(promise: Promise) {
    try {
      val activityManager = reactContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memInfo)
      // Both fields are in bytes and are sent as doubles, for example total 8.0E9 and available
      // 3.2E9; getMemoryInfo fills memInfo in place, so it must run before the map is built.
      val result = Arguments.createMap().apply {
        putDouble("total", memInfo.totalMem.toDouble())
        putDouble("available", memInfo.availMem.toDouble())
      }
      promise.resolve(result)
    } catch (e: Exception) {
      promise.reject("RAM_SIZE_ERROR", "获取运行内存大小失败: ${e.message}")
    }
  }

  // 获取屏幕亮度
  @ReactMethod
  fun getScreenBrightness(promise: Promise) {
    try {
      // Reads the raw system brightness value, documented in the range 0 to 255. With no default
      // given, a missing setting throws SettingNotFoundException, which becomes BRIGHTNESS_ERROR.
      val brightness = Settings.System.getInt(
        reactContext.contentResolver,
        Settings.System.SCREEN_BRIGHTNESS
      )
      promise.resolve(brightness)
    } catch (e: Exception) {
      promise.reject("BRIGHTNESS_ERROR", "获取屏幕亮度失败: ${e.message}")
    }
  }

  // 获取开发者模式状态（是否开启）
  @ReactMethod
  fun getDeveloperOptionsState(promise: Promise) {
    try {
      // The default of 0 makes devices that never had the setting written resolve false.
      val state = Settings.Global.getInt(
        reactContext.contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
        0
      )
      promise.resolve(state == 1) // 1表示开发者模式开启，0表示关闭
    } catch (e: Exception) {
      promise.reject("DEVELOPER_OPTIONS_ERROR", "获取开发者模式状态失败: ${e.message}")
    }
  }

  // 获取屏幕分辨率（返回格式：宽x高 像素）
  @ReactMethod
  fun getScreenResolution(promise: Promise) {
    try {
      val displayMetrics: DisplayMetrics = reactApplicationContext.resources.displayMetrics
      // Width and height follow the current orientation, so a device rotated to landscape reports
      // "1920x1080" rather than "1080x1920".
      val widthPixels = displayMetrics.widthPixels
      val heightPixels = displayMetrics.heightPixels
      val resolution = "${widthPixels}x${heightPixels}" // 例如："1080x1920"
      promise.resolve(resolution)
    } catch (e: Exception) {
      promise.reject("SCREEN_RESOLUTION_ERROR", "获取屏幕分辨率失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getWifiName(promise: Promise) {
    val context = reactApplicationContext

    // 1. 检查 ACCESS_WIFI_STATE 权限
    if (context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
      promise.reject("WIFI_PERMISSION_DENIED", "缺少ACCESS_WIFI_STATE权限")
      return
    }

    // 2. Android 10+ 检查位置权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
              context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        promise.reject("WIFI_LOCATION_PERMISSION_DENIED", "Android 10+ 需要位置权限（ACCESS_FINE_LOCATION或ACCESS_COARSE_LOCATION）")
        return
      }
    }

    // 3. 获取 SSID
    try {
      val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
      val wifiInfo = wifiManager.connectionInfo
      // Without a connection (or with location services off) the SSID is the unknown-SSID placeholder.
      if (wifiInfo != null && wifiInfo.ssid != null && wifiInfo.ssid != WifiManager.UNKNOWN_SSID) {
        val ssid = wifiInfo.ssid
        // The platform wraps a UTF-8 SSID in double quotes, so a network named Home resolves as
        // Home; every quote character is removed, including any inside the name.
        promise.resolve(ssid.replace("\"", ""))
      } else {
        promise.reject("WIFI_NOT_CONNECTED", "未连接到WiFi")
      }
    } catch (e: Exception) {
      promise.reject("WIFI_ERROR", "获取WiFi名称失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getRunningTime(promise: Promise) {
    try {
      // Milliseconds since boot, deep sleep included, sent as a decimal string.
      // getLastBootTimestamp uses the same clock, and both methods reject with BOOT_TIME_ERROR, so
      // that code alone does not tell the two apart.
      val elapsedRealtime = SystemClock.elapsedRealtime()
      promise.resolve(elapsedRealtime.toString())
    } catch (e: Exception) {
      promise.reject("BOOT_TIME_ERROR", "获取开机到现在时间戳失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getDeviceIp(promise: Promise) {
    try {
      // Resolves null when no address qualifies, and an exception thrown while enumerating
      // interfaces becomes IP_ERROR.
      promise.resolve(getLocalIpAddress())
    } catch (e: Exception) {
      promise.reject("IP_ERROR", "获取 IP 地址失败: ${e.message}")
    }
  }

  @ReactMethod
  fun isRooted(promise: Promise) {
    try {
      val isRooted = checkRoot()
      promise.resolve(isRooted)
    } catch (e: Exception) {
      promise.reject("ROOT_ERROR", "检测root失败: ${e.message}")
    }
  }

  /**
   * Returns true at the first hit from three checks in order: an su file at any listed path,
   * "test-keys" in the build tags, then any listed package being installed. A package that is
   * absent makes getPackageInfo throw, and the empty catch moves the loop on. Packages hidden by
   * package visibility rules also read as absent.
   */
  private fun checkRoot(): Boolean {
    val rootPaths = arrayOf(
      "/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/local/xbin/su",
      "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
    )
    for (path in rootPaths) {
      if (File(path).exists()) return true
    }
    // "test-keys" marks a build signed with the public test keys instead of release keys.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true

    val packageManager = reactApplicationContext.packageManager
    val rootPackages = listOf(
      "com.noshufou.android.su", "com.thirdparty.superuser", "eu.chainfire.supersu",
      "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
      "com.amphoras.hidemyrootadfree", "com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
      "com.magiskmanager"
    )
    for (pkg in rootPackages) {
      try {
        packageManager.getPackageInfo(pkg, 0)
        return true
      } catch (e: Exception) { }
    }
    return false
  }

  /**
   * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
   * that is not loopback, so with several interfaces up, the result depends on that order.
   */
  private fun getLocalIpAddress(): String? {
    val interfaces = NetworkInterface.getNetworkInterfaces()
    for (networkInterface in interfaces) {
      val addresses = networkInterface.inetAddresses
      for (address in addresses) {
        if (!address.isLoopbackAddress && address is Inet4Address) {
          return address.hostAddress
        }
      }
    }
    return null
  }

  @ReactMethod
fun getCpuCores(promise: Promise) {
    try {
      // The count goes to JavaScript as a number, not as a string like the byte counts.
      val cores = getNumberOfCores()
      promise.resolve(cores)
    } catch (e: Exception) {
      promise.reject("CPU_CORE_ERROR", "获取CPU核心数失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getSystemLanguage(promise: Promise) {
    try {
      // Takes the first locale of the resource configuration, which is the user's top preference,
      // and sends only its language code, for example "zh" for zh-CN.
      val locale = reactApplicationContext.resources.configuration.locales[0]
      promise.resolve(locale.language)
    } catch (e: Exception) {
      promise.reject("LANGUAGE_ERROR", "获取系统语言失败: ${e.message}")
    }
  }

  @ReactMethod
  fun getCpuSpeed(promise: Promise) {
    try {
      // A read or parse failure resolves 0.0 instead of rejecting, because getCpuSpeedFromFile
      // catches its own exceptions.
      val cpuSpeed = getCpuSpeedFromFile()
      promise.resolve(cpuSpeed)
    } catch (e: Exception) {
      promise.reject("CPU_SPEED_ERROR", "获取处理器速度失败: ${e.message}")
    }
  }

  private fun getCpuSpeedFromFile(): Double {
    return try {
      val cpuInfo = java.io.File("/proc/cpuinfo").readText()
      // Only the first line containing "cpu MHz" is used, and the value is the text after its last
      // colon. "cpu MHz : 1800.000" gives 1800.0. Without that line (ARM kernels have none), the
      // first core's maximum frequency in kHz is read from cpufreq: "1800000" gives 1800.0. Neither
      // source, or text that does not parse, gives 0.0 instead of an error.
      val line = cpuInfo.lines().firstOrNull { it.contains("cpu MHz") }
      // A "cpu MHz" line whose value fails to parse ends at 0.0 without trying cpufreq, because
      // the exception skips the elvis branch and goes straight to the catch.
      line?.split(":")?.lastOrNull()?.trim()?.toDouble()
        ?: (java.io.File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").readText().trim().toDouble() / 1000)
    } catch (e: Exception) {
      0.0
    }
  }

  /**
   * Resolves latitude, longitude, accuracy in meters and the fix time in epoch milliseconds from
   * the network provider. It prefers the cached last fix and otherwise asks for one fresh fix. A
   * missing coarse permission or a disabled network provider rejects first, and fine location
   * permission alone does not pass this check.
   */
  @ReactMethod
  fun getCoarseLocation(promise: Promise) {
    val context = reactApplicationContext

    // 检查 ACCESS_COARSE_LOCATION 权限
    if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      promise.reject("LOCATION_PERMISSION_DENIED", "缺少粗略定位权限（ACCESS_COARSE_LOCATION）")
      return
    }

    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      promise.reject("LOCATION_PROVIDER_DISABLED", "网络定位未启用")
      return
    }

    try {
      // The cached fix is returned however old it is, and its timestamp lets the caller judge its
      // age.
      val lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
      if (lastLocation != null) {
          val result = Arguments.createMap()
          result.putDouble("latitude", lastLocation.latitude)
          result.putDouble("longitude", lastLocation.longitude)
          result.putDouble("accuracy", lastLocation.accuracy.toDouble())
          result.putDouble("timestamp", lastLocation.time.toDouble())
          Log.d("Location", "返回最后一次已知位置: $result")
          promise.resolve(result)
          return // 成功获取，直接返回
        }

      // The listener resolves on the UI queue thread and then unregisters itself, so it delivers
      // one result. Without a fix within 30 seconds it unregisters and rejects instead.
      val mainHandler = Handler(Looper.getMainLooper())
      val singlePassListener = object : LocationListener {
        // Inside the Runnable lambda, this refers to the listener object, so removeUpdates cancels
        // the same request that onLocationChanged would.
        val timeout = Runnable {
          locationManager.removeUpdates(this)
          promise.reject("LOCATION_TIMEOUT", "获取位置超时")
        }
        override fun onLocationChanged(location: Location) {
          // Removing the pending timeout first keeps it from rejecting a promise that this
          // callback is about to resolve.
          mainHandler.removeCallbacks(timeout)
          reactApplicationContext.runOnUiQueueThread {
            val res = Arguments.createMap()
            res.putDouble("latitude", location.latitude)
            res.putDouble("longitude", location.longitude)
            res.putDouble("accuracy", location.accuracy.toDouble())
            res.putDouble("timestamp", location.time.toDouble())
            Log.d("Location", "主动获取到新位置: $res")
            promise.resolve(res)
            locationManager.removeUpdates(this)
          }
        }
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
      }
      // A null looper delivers the callback on the calling thread's looper.
      locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, singlePassListener, null)
      // The 30,000 ms timer races the fix: whichever runs first cancels the other, the fix by
      // removing the timer and the timer by removing the location updates.
      mainHandler.postDelayed(singlePassListener.timeout, 30_000)
    } catch (e: Exception) {
      promise.reject("LOCATION_ERROR", "获取位置失败: ${e.message}")
    }
  }

  /**
   * Prefers a count parsed from /proc/cpuinfo and falls back to the JVM's available processor
   * count when the file cannot be read or has no matches.
   */
  private fun getNumberOfCores(): Int {
    // 方法1：使用 Runtime
    val runtimeCores = Runtime.getRuntime().availableProcessors()

    // 方法2：通过 /proc/cpuinfo 解析
    try {
      val cpuInfo = java.io.File("/proc/cpuinfo").readText()
      // Splitting on "processor" yields one more piece than there are matches, so eight
      // "processor" lines give 9 pieces and a count of 8.
      val cores = cpuInfo.split("processor").size - 1
      return if (cores > 0) cores else runtimeCores
    } catch (e: Exception) {
      return runtimeCores
    }
  }

}
