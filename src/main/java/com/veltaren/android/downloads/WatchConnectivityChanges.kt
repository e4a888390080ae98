/*
 * On each network state change, it launches the resume check on the IO dispatcher in the manager's
 * main scope. The new state itself is never inspected.
 */
package com.veltaren.android.downloads

import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import kotlinx.coroutines.launch

internal class WatchConnectivityChanges(private val downloadManager: DownloadManager) : (NetworkState) -> Unit {

  override fun invoke(networkState: NetworkState) {
    downloadManager.mainScope.launch(CoroutineDispatchers.IO) {
      ConsiderResumingDownloadsAction(downloadManager).execute()
    }
  }
}
