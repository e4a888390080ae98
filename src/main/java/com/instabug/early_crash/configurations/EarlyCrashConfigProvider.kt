package com.instabug.early_crash.configurations

/** Whether early crashes are captured (available from the features response and crash reporting on). */
internal interface EarlyCrashConfigProvider {
    fun isMetadataImmediateSyncAvailable(): Boolean
    fun reset()
    fun isEarlyCaptureEnabled(): Boolean
    fun isEarlyCaptureAvailable(): Boolean
    fun setEarlyCaptureAvailable(isEnabled: Boolean)
}
