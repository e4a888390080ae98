/*
 * Computes storage figures for internal storage and the SD card off the main thread, returning
 * each as a Deferred StorageModel. Each loader reads used space, the app's own space and usable
 * free space from DeviceStorageUtil, then adds the three into a total. The async builders run in
 * the view model's own coroutine scope on Dispatchers.Default, so callers await the Deferred to
 * get the model.
 */
package com.veltaren.android.viewmodel

import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.util.SecurePreferences
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DownloadOptionsViewModel @Inject constructor(
    val preferences: SecurePreferences,
    val deviceSpaceUtil: DeviceStorageUtil
) : RxViewModel<NextFragmentEvent>() {

    fun loadInternalStorageAsync(): Deferred<StorageModel> = async(Dispatchers.Default) {
        val totalUsedStorage = deviceSpaceUtil.totalUsedDeviceStorage.value
        val udemyStorage = deviceSpaceUtil.getAppAndDownloadsSize()
        val availableStorage = deviceSpaceUtil.getUsableInternalSpace()
        // The total is the sum of the three readings; for example, 40 + 2 + 18 gives 60 in
        // whatever unit the util reports.
        val totalStorage = deviceSpaceUtil.totalUsedDeviceStorage.value + deviceSpaceUtil.getUsableInternalSpace() + deviceSpaceUtil.getAppAndDownloadsSize()
        StorageModel(totalUsedStorage, udemyStorage, availableStorage, totalStorage)
    }

    fun loadSdStorageAsync(): Deferred<StorageModel> = async(Dispatchers.Default) {
        val totalUsedStorage = deviceSpaceUtil.totalUsedSdCardStorage.value
        val udemyStorage = deviceSpaceUtil.udemySdCardStorage.value
        val availableStorage = deviceSpaceUtil.getUsableExternalSpace()
        val totalStorage =
            deviceSpaceUtil.totalUsedSdCardStorage.value + deviceSpaceUtil.getUsableExternalSpace() + deviceSpaceUtil.udemySdCardStorage.value
        StorageModel(totalUsedStorage, udemyStorage, availableStorage, totalStorage)
    }

    /**
     * Both loaders build totalStorage from the other three readings, so a view can show each part
     * as a share of it.
     */
    data class StorageModel(
        val totalUsedStorage: Long,
        val udemyStorage: Long,
        val availableStorage: Long,
        val totalStorage: Long
    )
}
