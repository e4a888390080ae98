package com.veltaren.android.commonui.util

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Build.VERSION.SDK_INT
import com.veltaren.android.ufg.R
import timber.log.Timber

/**
 * Utility class for device related methods.
 */
object Device {
    /**
     * Must be set through init before orientation, isTablet or isPhone are read, or the lateinit
     * access throws.
     */
    lateinit var delegate: DeviceDelegate

    @JvmStatic
    fun init(context: Context) {
        // A second call only logs the error; the delegate is still replaced with a new one.
        if (this::delegate.isInitialized) Timber.e(IllegalStateException("Device has already been initialized!"))
        delegate = DeviceImpl(context)
    }

    /**
     * Returns true if SDK_INT matches minSDK or higher.
     */
    @JvmStatic
    fun isSdkAtLeast(minSdk: Int): Boolean {
        // For example, isSdkAtLeast(26) is true on API 26 and every later level.
        return SDK_INT >= minSdk
    }

    /**
     * Determines if the device is in portrait mode.
     */
    @JvmStatic
    fun isPortrait(): Boolean = orientation == ORIENTATION_PORTRAIT

    /**
     * Determines if the device is in landscape mode.
     */
    @JvmStatic
    fun isLandscape(): Boolean = orientation == ORIENTATION_LANDSCAPE

    /**
     * Determines if the device a tablet.
     */
    @JvmStatic
    fun isTablet(): Boolean {
            val deviceImpl = delegate as DeviceImpl
            val contextResources = deviceImpl.context.resources
            return contextResources.getBoolean(R.bool.is_tablet)
        }

    /**
     * Determines if the device a phone.
     */
    @JvmStatic
    fun isPhone(): Boolean {
            val deviceImpl = delegate as DeviceImpl
            val contextResources = deviceImpl.context.resources
            val isTablet = contextResources.getBoolean(R.bool.is_tablet)
            return !isTablet
        }

    /**
     * Device rotation state
     */
    @JvmStatic
    val orientation: Int
        get() = delegate.orientation
}
