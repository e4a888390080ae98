/*
 * Loads the PDF for one ebook lecture and reports the outcome as events. runLoad reads the lecture
 * from local storage on a background coroutine and takes its asset. If the asset is not downloaded
 * and has expired, the lecture is fetched again before use; otherwise the stored asset goes
 * straight to fetchEbook. fetchEbook checks the asset's download URL, downloads the PDF through
 * the data manager, and then emits either EbookLoaded or an error event. Coroutine children are
 * cancelled and Rx subscriptions are disposed on destroy, and a reconnect after an error calls
 * refresh.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook

import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.commonui.extensions.onPropertyChanged
import com.veltaren.android.commonui.extensions.singleIoToMain
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isExpired
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.downloads.Downloads
import com.veltaren.android.util.UdemyRuntimeException
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EbookViewModel(
    val lectureModel: LectureModel,
    val lectureCompositeId: LectureCompositeId,
    val dataManager: EbookDataManager,
    val dispatcher: FirebaseDispatcher,
    ) : AbstractEbookViewModel() {

    /**
     * The SupervisorJob stops one failed launch from cancelling the scope, so later loads can
     * still start. The handler logs uncaught throwables instead of letting them crash the app.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    })

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        // Only the scope's children are cancelled, so in-flight loads stop while the scope itself
        // remains usable.
        disposeOnDestroy(Disposables.fromAction { scope.coroutineContext.cancelChildren() })

        isConnected.onPropertyChanged {
            // A retry happens only when the connection comes back and an earlier error is
            // recorded. A reconnect without a prior error does nothing.
            if (it.get()) {
                if (errorOccurred) {
                    //We're re-trying a fetch if there is a network change and we have errored before.
                    refresh(false, false)
                }
            }
        }
    }

    override fun runLoad(onSuccess: (() -> Unit)?, onError: () -> Any) {
        scope.launch {
            // This runs on the IO dispatcher. A null lecture leaves lectureAsset null, which leads
            // to NonRecoverableError.
            val lecture = lectureModel.loadByCompositeId(lectureCompositeId)
            var lectureAsset = lecture?.getAsset()
            if (lectureAsset == null) {
                withContext(Dispatchers.Main) { handleErrorEvent(NonRecoverableError) }
            } else if (lectureAsset.downloadState != DownloadState.DOWNLOADED && lectureAsset.isExpired()) {
                // This branch runs only for an expired asset that is not downloaded. The lecture
                // is non-null here because the asset came from it. It is fetched again with
                // backoff, and the result is observed on main.
                lecture?.let {
                    disposeOnDestroy(
                        dataManager.fetchLecture(it)
                                .singleWithBackoff()
                                .singleIoToMain()
                                .singleWithBackoff()
                                .doOnSuccess {
                                    // The asset read from the freshly fetched lecture replaces the
                                    // expired one before the PDF download starts.
                                    lectureAsset = it.getAssetSync()
                                    fetchEbook(it, lectureAsset)
                                }
                                .subscribeBy(onError = {
                                    loge(it)
                                    when (it) {
                                        is UdemyRuntimeException -> handleErrorEvent(NetworkError)
                                        else -> handleErrorEvent(NonRecoverableError)
                                    }
                                })
                    )
                }
            } else {
                // This switches to Main so that fetchEbook's error events and subscription start
                // from the main thread, as they do on the refetch path.
                withContext(Dispatchers.Main) { fetchEbook(lecture, lectureAsset) }
            }
        }
    }

    fun fetchEbook(lecture: Lecture?, asset: Asset?) {
        // A null asset returns silently, and no event is emitted.
        if (asset == null) return
        val downloadedUrl = asset.downloadUrl?.download

        // If the URL is missing or Downloads.isPdf rejects it, the code sends an analytics event
        // and a NonRecoverableError instead of trying the download.
        if (downloadedUrl == null || !Downloads.isPdf(downloadedUrl)) {
            dispatcher.sendEvent("investigate invalid PDF. lectureId:${lecture?.id}, url:${downloadedUrl}")
            handleErrorEvent(NonRecoverableError)
            return
        }

        // A UdemyRuntimeException maps to NetworkError, and any other failure maps to
        // NonRecoverableError. Success clears errorOccurred, so later reconnects do not trigger a
        // retry.
        disposeOnDestroy(
            dataManager.downloadPdf(downloadedUrl, asset.id, context)
                    .singleIoToMain()
                    .singleWithBackoff()
                    .subscribeBy(
                            onError = {
                                Timber.e(it)
                                when (it) {
                                    is UdemyRuntimeException -> handleErrorEvent(NetworkError)
                                    else -> handleErrorEvent(NonRecoverableError)
                                }
                            },
                            onSuccess = {
                                errorOccurred = false
                                emit(EbookLoaded(it))
                            }
                    )
        )
    }
}
