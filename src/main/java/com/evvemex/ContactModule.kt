/*
 * Lets JS pick one phone entry from a contacts picker. The result is a map holding canEdit=false
 * plus contactName and mobileNum when a row was read, or canEdit=true alone when nothing usable
 * came back. pickContact stores the promise in contactPromise and starts the picker. The listener
 * registered in init later reads the chosen row, then resolves and clears that same promise, so
 * only one pick is pending at a time.
 */
package com.evvemex

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ContactModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  private val REQUEST_CODE_PICK_CONTACT = 101
  /**
   * Holds the promise of the pick in progress; every path that settles it sets it back to null so
   * it is settled only once.
   */
  private var contactPromise: Promise? = null // 存储 JS 端的回调句柄

  private val activityEventListener = object : BaseActivityEventListener() {
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
      // Results of every activity launch reach this listener, so only the request code used by
      // pickContact is handled here.
      if (requestCode == REQUEST_CODE_PICK_CONTACT) {
        // A cancelled pick carries no URI and takes the same path as a result without one.
        val contactUri: Uri? = if (resultCode == Activity.RESULT_OK) data?.data else null
        val resultMap = Arguments.createMap()
        var cursor: Cursor? = null
        try {
          if (contactUri == null) {
            // 没有 URI 时返回 canEdit=true
            resultMap.putBoolean("canEdit", true)
            contactPromise?.resolve(resultMap)
            contactPromise = null
            return
          }

          // The fixed indexes 0 and 1 below depend on this column order.
          val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
          cursor = reactApplicationContext.contentResolver.query(contactUri, columns, null, null, null)

          // On an empty cursor the position stays before the first row, so getString throws and
          // the catch answers canEdit=true. A null cursor instead yields empty name and number
          // strings.
          cursor?.moveToFirst()
          val nameIndex = 0
          val numberIndex = 1
          val displayName = cursor?.getString(nameIndex) ?: ""

          // 滤掉号码中所有非数字字符
          val number = cursor?.getString(numberIndex)?.replace(Regex("\\D"), "") ?: ""

          resultMap.putBoolean("canEdit", false)
          resultMap.putString("contactName", displayName)
          resultMap.putString("mobileNum", number)
        } catch (e: Exception) {
          e.printStackTrace()
          resultMap.putBoolean("canEdit", true)
        } finally {
          // The early return above also passes through this block, but contactPromise is already
          // null by then, so the promise is not resolved twice.
          cursor?.close()
          // ✅ 无论哪种情况，都 resolve
          contactPromise?.resolve(resultMap)
          contactPromise = null
        }
      }
    }
  }

  init {
    reactApplicationContext.addActivityEventListener(activityEventListener)
  }

  override fun getName(): String {
    return "ContactModule"
  }

  @ReactMethod
  fun pickContact(promise: Promise) {
    // 上一次尚未返回的选择按 canEdit=true 结束，JS 端不会一直等待
    contactPromise?.resolve(Arguments.createMap().apply { putBoolean("canEdit", true) })
    contactPromise = promise
    val activity = currentActivity ?: run {
      promise.reject("ACTIVITY_NULL", "当前无 Activity 实例")
      return
    }

    try {
      // 尝试唤醒系统原生联系人容器
      val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI).setPackage("com.android.contacts")
      activity.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT)
    } catch (e: Exception) {
      try {
        // 兜底：不限定包名
        val fallbackIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        activity.startActivityForResult(fallbackIntent, REQUEST_CODE_PICK_CONTACT)
      } catch (e2: Exception) {
        // 所有联系人选择器都无法调用时，
        // 给 JS 层返回 canEdit=true 的 map 对象，而不是 reject
        val fallbackMap = Arguments.createMap()
        fallbackMap.putBoolean("canEdit", true)
        contactPromise?.resolve(fallbackMap)
        contactPromise = null
      }
    }
  }
}
