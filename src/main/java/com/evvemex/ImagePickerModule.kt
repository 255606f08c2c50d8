/*
 * Opens the system image picker for JS and settles one promise per pick. On success it resolves
 * with the chosen image URI as a string. Otherwise it rejects with a code for no image,
 * cancellation, any other result code, or a launch failure. The module registers itself as an
 * activity event listener at construction, and pickerPromise links launchImagePicker to
 * onActivityResult. NAME feeds both the annotation and getName, so the two stay equal.
 */
package com.evvemex

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = ImagePickerModule.NAME)
class ImagePickerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    private var pickerPromise: Promise? = null
    /**
     * Results of other modules' launches also reach onActivityResult; this code keeps them apart
     * from this module's picks.
     */
    private val REQUEST_CODE_PICK_IMAGE = 1001

    init {
        reactContext.addActivityEventListener(this)
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun launchImagePicker(promise: Promise) {
        val currentActivity = reactApplicationContext.currentActivity
        if (currentActivity == null) {
            promise.reject("E_ACTIVITY_NOT_AVAILABLE", "Activity not available")
            return
        }

        // The promise is stored only after the activity check. The catch below clears it if the
        // launch fails. A pick still pending is settled first, as canceled, so its caller does not
        // wait forever.
        pickerPromise?.reject("E_PICKER_CANCELED", "Image picker was canceled")
        pickerPromise = promise

        // 唤出系统图片选择器
        try {
            val intent = Intent(Intent.ACTION_PICK)
            // The MIME filter limits the picker to images of any subtype.
            intent.type = "image/*"
            currentActivity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
        } catch (e: Exception) {
            pickerPromise?.reject("E_ERROR_LAUNCHING_PICKER", e.message)
            pickerPromise = null
        }
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // RESULT_OK with a null intent or an intent without data still ends in the
                    // E_NO_IMAGE_SELECTED rejection.
                    val uri = data?.data
                    if (uri != null) {
                        pickerPromise?.resolve(uri.toString()) // 返回图片 URI
                    } else {
                        pickerPromise?.reject("E_NO_IMAGE_SELECTED", "No image selected")
                    }
                }
                Activity.RESULT_CANCELED -> {
                    pickerPromise?.reject("E_PICKER_CANCELED", "Image picker was canceled")
                }
                else -> {
                    pickerPromise?.reject("E_PICKER_ERROR", "Image picker returned error")
                }
            }
            // The promise is cleared after every branch, so a late or repeated result for this
            // request code finds no promise and does nothing.
            pickerPromise = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Not used
    }

    companion object {
        const val NAME = "ImagePickerModule"
    }
}
