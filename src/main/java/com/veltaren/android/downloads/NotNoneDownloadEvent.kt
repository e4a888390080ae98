/*
 * Predicate that accepts every download event except DownloadEvent.None.
 */
package com.veltaren.android.downloads

internal object NotNoneDownloadEvent : (DownloadEvent) -> Boolean {

  override fun invoke(event: DownloadEvent) = event != DownloadEvent.None
}
