/*
 * Collects every package the PackageManager returns into a JS array of maps and resolves the
 * promise with it. If any step throws, the promise is rejected once, so JS receives either the
 * full list or an error, never a partial list. Each map carries the label, package name, version
 * name and code, install and update times, and a system flag.
 */
package com.evvemex

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AppUtilsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = "AppUtils"

  @ReactMethod
  fun getInstalledApps(promise: Promise) {
    try {
      val pm: PackageManager = reactApplicationContext.packageManager
      val flags = PackageManager.GET_META_DATA

      val installedPackages: List<PackageInfo> = pm.getInstalledPackages(flags)
      val list = Arguments.createArray()

      for (packageInfo in installedPackages) {
        // FLAG_SYSTEM is a single bit in the flags mask, so any nonzero AND result means the bit
        // is set.
        val isSystemApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

        val appMap = Arguments.createMap().apply {
          putString("appLabel", packageInfo.applicationInfo.loadLabel(pm).toString())
          putString("packageName", packageInfo.packageName)
          putString("versionName", packageInfo.versionName ?: "")
          putInt("versionCode", packageInfo.versionCode)
          // Bridge maps have no long type, and epoch milliseconds exceed the Int range, so both
          // times travel to JS as doubles.
          putDouble("firstInstallTime", packageInfo.firstInstallTime.toDouble())
          putDouble("lastUpdateTime", packageInfo.lastUpdateTime.toDouble())
          // A set flag is sent as 1 and a clear one as 0.
          putInt("isSystem", if (isSystemApp) 1 else 0) // 👈 回传 1 或 0
        }
        list.pushMap(appMap)
      }

      promise.resolve(list)
    } catch (e: Exception) {
      promise.reject("GET_APPS_ERROR", e.message, e)
    }
  }
}
