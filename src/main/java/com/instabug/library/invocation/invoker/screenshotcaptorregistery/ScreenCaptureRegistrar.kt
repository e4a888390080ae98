/*
 * Attaches and detaches the shared IBGRegistryScreenCaptureCallback on an activity through the
 * Android screen capture callback API, but only when DETECT_SCREEN_CAPTURE is granted or its check
 * throws. Registration delivers callbacks on the PoolProvider main executor. Any exception from
 * either call is caught, reported through InstabugCore and logged rather than passed on, so the
 * caller is not interrupted.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.buildErrorMessage
import com.instabug.library.util.threading.PoolProvider

internal class ScreenCaptureRegistrar(private val callback: IBGRegistryScreenCaptureCallback) : ScreenCaptureCallbackRegistry {

    override fun unregisterCallback(activity: Activity) {
        runCatching {
            if (hasScreenCapturePermission(activity)) {
                activity.unregisterScreenCaptureCallback(callback)
            }
        }.onFailure { e ->
            val message = buildErrorMessage("Error happened while unregistering ScreenCaptureCallback", e)
            InstabugCore.reportError(message, e)
            InstabugSDKLogger.e("IBG-Core", message, e)
        }
    }

    override fun registerCallback(activity: Activity) {
        runCatching {
            if (hasScreenCapturePermission(activity)) {
                // The same callback instance is passed to both register and unregister, so the
                // platform can match the two calls.
                activity.registerScreenCaptureCallback(
                    PoolProvider.getInstance().mainExecutor,
                    callback,
                )
            }
        }.onFailure { e ->
            val message = buildErrorMessage("Error happened while registering ScreenCaptureCallback", e)
            InstabugCore.reportError(message, e)
            InstabugSDKLogger.e("IBG-Core", message, e)
        }
    }

    private companion object {
        // A failing permission check is treated as granted
        fun hasScreenCapturePermission(activity: Activity): Boolean {
            val context = activity.applicationContext
            val hasPermission = try {
                val manifestPermission = Manifest.permission.DETECT_SCREEN_CAPTURE
                val result = ContextCompat.checkSelfPermission(context, manifestPermission) == PERMISSION_GRANTED
                val message = String.format("Permission %1\$s ", manifestPermission)
                InstabugSDKLogger.v(
                    "IBG-Core",
                    "${message}state is ${if (result) "" else "NOT "}granted"
                )
                result
            } catch (e: Exception) {
                true
            }
            // The warning comes only from a real denial; the exception path returns true without
            // logging anything.
            if (!hasPermission) {
                InstabugSDKLogger.w("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted")
            }
            return hasPermission
        }
    }
}
