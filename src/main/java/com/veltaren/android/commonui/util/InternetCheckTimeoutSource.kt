package com.veltaren.android.commonui.util

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import timber.log.Timber

/**
 *  Used when checking the internet connection times out: logs the timeout and disposes the pending
 *  internet check of [NetworkStatus].
 */
internal class InternetCheckTimeoutSource : SingleSource<Boolean> {
    /**
     * The observer is never notified; subscribing only logs and drops the pending check.
     */
    override fun subscribe(observer: SingleObserver<in Boolean>) {
        Timber.e("checkInternetConnection timed out")
        NetworkStatus.checkInternetDisposable?.dispose()
        NetworkStatus.checkInternetDisposable = null
    }
}
