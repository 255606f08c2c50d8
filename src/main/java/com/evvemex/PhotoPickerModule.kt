/*
 * Lets JS pick an image through a chooser of content providers. It resolves with the URI string,
 * or with null when the user cancels or a later call replaces a pending pick. launchImagePicker
 * stores the promise, and the anonymous listener registered in init settles it when a result with
 * REQUEST_CODE arrives, then clears it. Unlike ImagePickerModule, cancellation here is not an
 * error.
 */
package com.evvemex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class PhotoPickerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private var promise: Promise? = null
    private val REQUEST_CODE = 12345 //  任意唯一值

    init {
        reactContext.addActivityEventListener(object : com.facebook.react.bridge.ActivityEventListener {
            override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
                // The null check makes results arriving with no pending call a no-op.
                if (requestCode == REQUEST_CODE && promise != null) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        val uri: Uri? = data.data
                        // RESULT_OK with an intent that carries no data resolves with null, the
                        // same value a cancel gives.
                        promise?.resolve(uri?.toString()) //  返回图片 URI
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        promise?.resolve(null) //  用户取消选择
                    } else {
                        // Any other result code rejects, with the code written into the message;
                        // for example, a code of 2 ends the message with 2.
                        promise?.reject("PICKER_ERROR", "图片选择失败，结果码: $resultCode")
                    }
                    promise = null //  释放 Promise
                }
            }

            override fun onNewIntent(intent: Intent?) {
                // 这里不需要处理，可保持空
            }
        })
    }

    override fun getName(): String {
        return "PhotoPickerModule"
    }

    @ReactMethod
    fun launchImagePicker(promise: Promise) {
        // A pick still pending is settled first as canceled (null), so its caller does not wait forever.
        this.promise?.resolve(null)
        this.promise = promise
        val activity = currentActivity
        if (activity == null) {
            promise.reject("ACTIVITY_NOT_FOUND", "当前活动不存在")
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // CATEGORY_OPENABLE limits the results to content that can be opened as a stream through a
        // ContentResolver.
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        try {
            // The chooser wraps the intent so the user picks among matching apps; the result still
            // returns under REQUEST_CODE.
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE)
        } catch (e: Exception) {
            promise.reject("INTENT_ERROR", "无法打开图片选择器: ${e.message}")
        }
    }
}
