/*
 * Loads the ebook behind an external Dropbox url through EbookDataManager and reports the outcome
 * as an ebook state. A successful load hides the progress indicator and emits EbookLoaded with the
 * result. Failures are logged and mapped to a network or a non-recoverable error.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook.dropbox

import android.content.Context
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.coursetaking.nonvideo.ebook.AbstractEbookViewModel
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookDataManager
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookLoaded
import com.veltaren.android.coursetaking.nonvideo.ebook.NetworkError
import com.veltaren.android.coursetaking.nonvideo.ebook.NonRecoverableError
import com.veltaren.android.util.UdemyRuntimeException
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DropboxPdfViewModel(context: Context, private val dataManager: EbookDataManager, private val externalUrl: String) : AbstractEbookViewModel() {

    /**
     * Starts the download on an IO thread with retry backoff and delivers the result on the main
     * thread. If the url were null, it would emit NonRecoverableError instead.
     */
    override fun runLoad(onStart: (() -> Unit)?, load: () -> Any) {
        externalUrl?.also {
            // The subscription is disposed when the view model is destroyed. The negated url hash
            // serves as the file id. A UdemyRuntimeException is treated as a network error, and
            // any other error as non-recoverable.
            disposeOnDestroy(
                    // The negated url hash is passed as the file id
                    dataManager.getDropboxFile(externalUrl, -externalUrl.hashCode().toLong(), context)
                            .singleIoToMain()
                            .singleWithBackoff()
                            .subscribeBy(onError = {
                                Timber.e(it)
                                if (it is UdemyRuntimeException) handleErrorEvent(NetworkError) else handleErrorEvent(NonRecoverableError)
                            }, onSuccess = {
                                showProgress.set(false)
                                emit(EbookLoaded(it))
                            })
            )
        } ?: emit(NonRecoverableError)
    }
}
