package com.veltaren.android.downloads

import io.reactivex.Flowable

/**
 * The stream of download changes, for screens that list downloaded courses.
 */
interface DownloadStatus {
    fun getDownloadEvents(): Flowable<DownloadEvent>
}
