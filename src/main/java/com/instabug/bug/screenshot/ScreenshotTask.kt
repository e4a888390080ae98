/*
 * Runs one of three housekeeping jobs, chosen by taskType, on whatever thread runs this Runnable:
 * 0 removes the view-hierarchy directory, 1 checks connectivity, and every other value prepares
 * the vusf attachment directory. The context is nullable; branch 1 checks it, while branches 0 and
 * else use it without a check.
 */
package com.instabug.bug.screenshot

import android.content.Context
import android.net.ConnectivityManager
import androidx.media3.exoplayer.analytics.l
import com.braze.ui.inappmessage.f
import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewUtils
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.FileCallable
import com.instabug.library.util.threading.PoolProvider
import io.reactivexport.Observable
import io.reactivexport.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * Any taskType other than 0 or 1, such as 2 or -1, falls through to the else branch.
 */
class ScreenshotTask(val context: Context?, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            // Delete the stored view-hierarchy files
            0 -> {
                // Context must be non-null here, since !! throws NullPointerException on null.
                DiskUtils.deleteFile(ViewUtils.viewHierarchyDirectory(context!!))
            }

            // React to a network state change
            1 -> {
                InstabugSDKLogger.d("IBG-Core", "Network state changed")
                if (context != null) {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager != null && connectivityManager.activeNetworkInfo != null) {
                        // Background work is posted only when a network is active and Instabug is
                        // enabled.
                        if (Instabug.isEnabled()) {
                            PoolProvider.postBackgroundTask(f(12))
                        }
                    }
                } else {
                    InstabugSDKLogger.e(
                        "IBG-Core",
                        "Context was null while checking for network info"
                    )
                }
            }

            // Prepare the video directory and process the "vusf" directories in the background
            else -> {
                // The path is the attachment directory followed by "/vusf/".
                val videoDirectory = File(
                    "${AttachmentManager.getAttachmentDirectory(context)}/vusf/"
                )
                // The .nomedia file is created only when the directory itself is created here, so
                // it is not recreated for an existing directory.
                if (!videoDirectory.exists()) {
                    videoDirectory.mkdirs()
                    val nomedia = File(videoDirectory, ".nomedia")
                    try {
                        nomedia.createNewFile()
                    } catch (e: IOException) {
                        // The IOException is printed, not rethrown, so both tasks below are still
                        // set up.
                        e.printStackTrace()
                    }
                }
                val clearTempDirTask = Observable.i(
                    FileCallable(
                        videoDirectory,
                        1
                    )
                )
                clearTempDirTask
                    .p(Schedulers.b_3)
                    .l(
                        l(
                            26
                        )
                    )
                // This task uses the path from getSubdirectory instead of the videoDirectory built
                // above.
                val clearCacheTask = Observable.i(
                    FileCallable(
                        AttachmentManager.getSubdirectory(
                            context,
                            "vusf"
                        ), 1
                    )
                )
                clearCacheTask
                    .p(Schedulers.b_3)
                    .l(
                        l(
                            27
                        )
                    )
            }
        }
    }
}
