package com.evvemex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class UtilsPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    val modules = mutableListOf<NativeModule>()
    // These expose the modules to JS under the names returned by their getName: "AppUtils",
    // "DeviceUtils", "ImagePickerModule" and "PhotoPickerModule".
    modules.add(AppUtilsModule(reactContext))
    modules.add(DeviceUtilsModule(reactContext))
    modules.add(ImagePickerModule(reactContext))
    modules.add(PhotoPickerModule(reactContext))
    return modules
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
    // This package provides no native views.
    return mutableListOf()
  }
}
