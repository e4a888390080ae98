/*
 * Coordinates lecture downloads. Lecture ids queued by the public enqueue methods wait in a set
 * that a coroutine loop, started in init, drains one at a time. Each id is resolved to an asset,
 * written to the download queue table, and followed by a request for a single unique WorkManager
 * worker. Progress, completion, error and cancel calls update the stored asset and lecture, post
 * DownloadEvents through one replaying processor, and send analytics. The companion's folder
 * fields are shared by the whole process and must be set by initDownloadFolders before anything
 * reads them. The zombie scan matches asset folders on disk against asset records.
 */
package com.veltaren.android.downloads

import javax.inject.Singleton

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import androidx.collection.ArraySet
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.analytics.StreamType
import com.veltaren.android.analytics.datadog.ContentType
import com.veltaren.android.analytics.datadog.DownloadsDatadogLogger
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCompleteEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadFailEvent
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.LectureDownloadState
import com.veltaren.android.coursetaking.LectureDownloadStateUpdate
import com.veltaren.android.coursetaking.LecturesIdsOfflineContentDeleted
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseCollectionModel
import com.veltaren.android.data.dao.DownloadQueueModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.ZombieDownloadModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isDownloadable
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadQueueItem
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.ZombieDownload
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.asset.Caption
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.download.OfflineStatus
import com.veltaren.android.downloads.downloader.DownloadPaths
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadService
import com.veltaren.android.downloads.hls.CombinedLectureCompositeAssetId
import com.veltaren.android.downloads.hls.ExoplayerDownloadManagerProvider
import com.veltaren.android.extensions.getVideoDownloadQuality
import com.veltaren.android.extensions.isDownloadOnWifiOnly
import com.veltaren.android.extensions.isSdCardDownloadEnabled
import com.veltaren.android.videoshared.subtitles.Subtitles
import com.veltaren.eventtracking.EventTracker
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import org.apache.commons.io.FileUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * A singleton, so the queued-id set, its mutex, the wake channel and the event processor are one
 * shared instance for every caller. It also acts as the download-folder and caption source through
 * the interfaces it implements.
 */
@Suppress("LargeClass")

@Singleton
class DownloadManager @Inject constructor(
    internal val context: Context,
    internal val downloadQueueModel: DownloadQueueModel,
    private val downloadNotifications: DownloadNotifications,
    private val downloadSubtitles: DownloadSubtitles,
    private val assetModel: AssetModel,
    internal val lectureModel: LectureModel,
    private val zombieDownloadModel: ZombieDownloadModel,
    eventBus: EventBus,
    private val collectionModel: CourseCollectionModel,
    private val client: UdemyAPI20.UdemyAPI20Client,
    val securePreferences: SecurePreferences,
    private val articleDownloadHelper: ArticleDownloadHelper,
    private val exoplayerDownloadManagerProvider: ExoplayerDownloadManagerProvider,
    private val downloadsDatadogLogger: DownloadsDatadogLogger,
    private val deviceStorageUtil: DeviceStorageUtil,
    internal val courseTakingUiEvents: CourseTakingUiEvents  // todo move CourseTakingUiEvents out of course taking
) : IDownloadManager, DownloadStatus, Subtitles.Downloader, DownloadDirectorySource {

    /**
     * The set entry for a queued lecture. Only compositeId takes part in equality and hashing, so
     * the set keeps at most one entry per lecture. Adding the same lecture again with another
     * callback leaves the first entry and its callback in place. Removing with a null callback
     * still matches the queued entry.
     */
    class QueuedCompositeId(
        val compositeId: LectureCompositeId,
        val callback: ((Int) -> Unit)? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes stops a subclass instance from ever equalling a plain
            // QueuedCompositeId.
            if (other?.javaClass != QueuedCompositeId::class.java) return false
            other as QueuedCompositeId
            return compositeId == other.compositeId
        }

        override fun hashCode() = compositeId.hashCode()
    }

    /**
     * A BehaviorProcessor replays its latest value to each new subscriber, so a late observer
     * still sees the last download event.
     */
    private val downloadEvents = BehaviorProcessor.create<DownloadEvent>()
    /**
     * None is filtered out. Posting None therefore replaces the replayed value with one that no
     * subscriber receives, which deleteAllDownloads relies on. When a subscriber falls behind,
     * onBackpressureLatest keeps only the newest event.
     */
    val downloadEventFlow = downloadEvents
        .observeOn(RxSchedulers.computation())
        .filter { it !is DownloadEvent.None }
        .onBackpressureLatest()
    /**
     * SupervisorJob stops one failed child from cancelling its siblings, such as the drain loop
     * started in init.
     */
    internal val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Sending to an unlimited channel never suspends. Each send wakes the drain loop once, and
     * extra sends only cause passes that find the set already empty.
     */
    internal val wakeChannel = Channel<Unit>(Channel.UNLIMITED)
    /**
     * Insertion order is kept, so lectures are drained first in, first out. It is read and changed
     * under mutex.
     */
    internal val queuedCompositeIds = LinkedHashSet<QueuedCompositeId>()
    internal val mutex = Mutex()

    companion object {
        // These lateinit folders throw UninitializedPropertyAccessException if read before
        // initDownloadFolders has run.
        private lateinit var tmpDownloadFolder: File
        private lateinit var finalDownloadFolder: File
        lateinit var subtitleDownloadFolder: File
        private lateinit var finalExternalDownloadFolder: File
        lateinit var lectureImgDownloadFolder: File
        lateinit var filesDirectory: File
        // Every final-download folder ever used. It is persisted in preferences, scanned for
        // zombies and wiped by deleteAllDownloads.
        val historicalDownloadFolders = LinkedHashSet<String>()
        // Rebuilt by each zombie scan. buildOfflinePaths searches only these folders, so it finds
        // no files until findZombieDownloads has run at least once.
        private val checkedFolders = LinkedHashSet<File>()

        private var executor: ExecutorService? = null

        private val lock = Any()

        @JvmStatic
        fun initDownloadFolders(context: Context) {
            // The lock keeps concurrent callers from interleaving the assignments. Each call
            // resolves every folder again from Downloads.getDirectory. The final, external and
            // files folders share one subpath and differ only in directory type.
            synchronized(lock) {
                tmpDownloadFolder =
                    Downloads.getDirectory(
                        context,
                        "udemy-tmp-downloads",
                        Downloads.DownloadDirType.USER_SELECTED
                    )
                finalDownloadFolder =
                    Downloads.getDirectory(
                        context,
                        "udemy-final-downloads/encrypted",
                        Downloads.DownloadDirType.USER_SELECTED
                    )
                subtitleDownloadFolder =
                    Downloads.getDirectory(
                        context,
                        "udemy-subtitle-downloads",
                        Downloads.DownloadDirType.USER_SELECTED
                    )
                finalExternalDownloadFolder =
                    Downloads.getDirectory(
                        context,
                        "udemy-final-downloads/encrypted",
                        Downloads.DownloadDirType.EXTERNAL
                    )
                lectureImgDownloadFolder =
                    Downloads.getDirectory(
                        context,
                        "udemy-lecture-img-downloads",
                        Downloads.DownloadDirType.USER_SELECTED
                    )
                filesDirectory =
                    Downloads.getDirectory(
                        context,
                        "udemy-final-downloads/encrypted",
                        Downloads.DownloadDirType.FILES
                    )

                // Only the first call creates the executor, and later calls keep it.
                if (executor == null) executor = Executors.newSingleThreadExecutor()
            }
        }

        fun getFinalDownloadFolder() = finalDownloadFolder

        // the last .mp4 or .mp3 file next to the given path wins
        fun resolveMediaPath(path: String): String {
            var resolvedPath = path
            val files = File(path).parentFile.listFiles(FileFilter { it.isFile }) ?: return path
            files.forEach {
                if (it.exists() && (it.absolutePath.endsWith(".mp4") || it.absolutePath.endsWith(".mp3"))) {
                    resolvedPath = it.absolutePath
                }
            }
            return resolvedPath
        }
    }

    init {
        // Folders are set up first inside this IO coroutine. Everything after it, including the
        // drain loop, relies on the companion paths being assigned.
        mainScope.launch(Dispatchers.IO) {
            initDownloadFolders(context)
            historicalDownloadFolders.addAll(
                securePreferences.getStringSet("historical_download_folders", ArraySet<String>())
            )
            // On first use the history is seeded with the internal and external final folders and
            // saved, so later zombie scans and deletes cover both.
            if (historicalDownloadFolders.isEmpty()) {
                historicalDownloadFolders.add(getFinalDownloadFolder().absolutePath)
                historicalDownloadFolders.add(finalExternalDownloadFolder.absolutePath)
                securePreferences.putStringSet("historical_download_folders", historicalDownloadFolders)
            }

            // todo find better place for this
            NetworkStatus.fineGrainedState.subscribe { connectionState ->
                // user may have turned on/off mobile data. if download on wifi only pref is on, we should either pause or resume downloads.
                considerResumingDownloads()
            }

            // Suspends until a wake signal arrives and runs for the life of the singleton.
            for (wakeChannelObject in wakeChannel) {
                // Each wake drains the whole set. yield lets other coroutines run between items.
                // The mutex is held while one item is taken and its doEnqueue runs, including any
                // network fetch, so enqueue and cancel wait behind it.
                while (queuedCompositeIds.size > 0) {
                    yield()
                    mutex.withLock {
                        val iterator = queuedCompositeIds.iterator()
                        if (iterator.hasNext()) {
                            val next = iterator.next()
                            iterator.remove()
                            doEnqueue(next.compositeId, next.callback)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns quietly if the lecture is not stored. The lecture is fetched again from the API when
     * it has no asset, or when it should have captions but its asset lists none.
     */
    private suspend fun doEnqueue(compositeId: LectureCompositeId, progressCallback: ((Int) -> Unit)?) {
        var lecture = lectureModel.loadByCompositeId(compositeId) ?: return
        val missingCaptions = lecture.hasCaption && lecture.getAsset()?.captions?.isEmpty() == true
        if (lecture.getAsset() == null || missingCaptions) {
            try {
                val lectureInfoResponse = client.getLecture(lecture.courseId, lecture.id, true)
                // A null response throws at the non-null assertion and lands in the same catch.
                // After any failure the stored lecture is kept as it was.
                lecture = lectureModel.saveApiLecture(lectureInfoResponse!!)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        val asset = lecture.getAsset()

        if (asset == null) {
            // No asset even after the fetch: a Cancelled event is posted with -1 in place of an
            // asset id.
            postEvent(DownloadEvent.Cancelled(compositeId, -1L))
            return
        }

        // The callback gets the resolution of the best video available for the preferred quality,
        // falling back to the preferred quality itself. Non-video assets report 0.
        progressCallback?.let {
            if (asset.isVideo()) {
                val defaultQuality = securePreferences.getVideoDownloadQuality()
                val quality = asset.getBestAvailableVideo(defaultQuality)?.quality ?: defaultQuality
                it.invoke(quality.resolution)
            } else {
                it.invoke(0)
            }
        }
        // onEnqueue writes the queue row before the worker is requested, so the worker can see the
        // item. The request is made even when the asset turned out to be already complete.
        onEnqueue(asset)
        scheduleDownloadWorker()
    }

    @Suppress("NestedBlockDepth", "MagicNumber")
    private suspend fun findZombieDownloads() {
        // build list of checked file paths

        val zombieDownloads = ArraySet<String>()
        // Each collected entry later becomes an asset id through toLong. An entry that is not
        // numeric throws and ends the scan.
        zombieDownloads.addAll(Downloads.getFilePaths(getFinalDownloadFolder()))
        // checkedFolders is shared and cleared before each scan, so every folder is rescanned
        // and the rebuilt zombie records cover all of them.
        checkedFolders.clear()
        checkedFolders.add(getFinalDownloadFolder())
        // The contains checks skip a folder that resolves to a path already scanned. For example,
        // if filesDirectory equals the final folder, its files are not added twice.
        if (!checkedFolders.contains(finalExternalDownloadFolder)) {
            zombieDownloads.addAll(Downloads.getFilePaths(finalExternalDownloadFolder))
            checkedFolders.add(finalExternalDownloadFolder)
        }

        if (!checkedFolders.contains(filesDirectory)) {
            zombieDownloads.addAll(Downloads.getFilePaths(filesDirectory))
            checkedFolders.add(filesDirectory)
        }

        historicalDownloadFolders.forEach {
            val folder = File(it)
            if (!checkedFolders.contains(folder)) {
                zombieDownloads.addAll(Downloads.getFilePaths(folder))
                checkedFolders.add(folder)
            }
        }

        // With nothing on disk, the scan returns early and existing zombie records are left as
        // they are.
        if (zombieDownloads.isEmpty()) return

        // delete existing zombie downloads
        zombieDownloadModel.deleteAll()

        val zombieDownloadsToSave = ArrayList<ZombieDownload>()
        zombieDownloads.forEach { zombieDownload ->
            val assetId = zombieDownload.toLong()
            val asset: Asset? = assetModel.loadById(assetId)
            if (asset == null) {
                // if asset doesn't exist in db, it's a legit zombie download
                // unless a zombie download record already exists for it
                if (!zombieDownloadModel.zombieDownloadsAvailable(assetId)) {
                    val zombie = ZombieDownload()
                    zombie.assetId = assetId
                    zombieDownloadsToSave.add(zombie)
                }
            } else if (DownloadState.DOWNLOADED != asset.downloadState || asset.offlinePathOfInterest?.toString()?.let { File(it).exists() } != true) {
                asset.offlinePath = buildOfflinePaths(asset)
                updateAssetDownloadComplete(asset)
            }
        }

        // New zombie records are written in one batch.
        zombieDownloadModel.saveAllWithoutAssociations(zombieDownloadsToSave)
    }

    /**
     * Acts only when a zombie record exists for the lecture's assetId. It then rebuilds the
     * asset's paths, marks it complete and deletes the record.
     */
    private suspend fun restoreZombieDownloadForLecture(lecture: Lecture?) {
        if (lecture?.getAsset() == null) return
        val asset = lecture.getAsset()
        val zombieDownload = zombieDownloadModel.fetchZombieDownloadByAssetId(lecture.assetId)
        zombieDownload ?: return

        // if there's a zombie download associated with asset being downloaded, then it's not a zombie download
        if (asset != null) {
            asset.offlinePath = buildOfflinePaths(asset)
            updateAssetDownloadComplete(asset)
        }
        zombieDownloadModel.delete(zombieDownload)
    }

    /**
     * findZombieDownloads has to run first, because both the zombie table and checkedFolders,
     * which buildOfflinePaths reads, come from it. Only entries flagged isLecture are repaired.
     */
    fun restoreZombieDownloadsForCurriculum(lectures: List<Lecture>) {
        mainScope.launch {
            findZombieDownloads()
            if (zombieDownloadModel.dao.count3() <= 0) {
                return@launch
            }
            val zombieDownloadRepairs = lectures.filter { it.isLecture }
            zombieDownloadRepairs.forEach {
                restoreZombieDownloadForLecture(it)
            }
        }
    }

    /**
     * Sends one tracker event plus a Datadog log holding a snapshot of storage and download
     * preferences. contentType picks the level of the log: lecture, section or course.
     */
    fun logDownloadCompleted(
        asset: Asset,
        streamType: StreamType,
        contentType: ContentType
    ) {
        CourseTakingDownloadCompleteEvent.build(
            courseTakingHeader = CourseTakingHeader(courseId = asset.getCourseId()),
            curriculum = Curriculum("lecture", asset.getLectureId())
        ).also { EventTracker.track(it) }

        val courseId = asset.getCourseId()
        val hasExternalStorage = deviceStorageUtil.hasExternalStorage()
        val usableExternalSpace = deviceStorageUtil.getUsableExternalSpace()
        val usableExternalSpaceString = DeviceStorageUtil.formatBytes(usableExternalSpace)
        val usableInternalSpace = deviceStorageUtil.getUsableInternalSpace()
        val usableInternalSpaceString = DeviceStorageUtil.formatBytes(usableInternalSpace)
        val isDownloadOnWifi = securePreferences.isDownloadOnWifiOnly()
        val isSDCardEnabled = securePreferences.isSdCardDownloadEnabled()
        val streamTypeValue = streamType.value

        downloadsDatadogLogger.logDownloadCompleted(
            courseId,
            contentType,
            hasExternalStorage,
            usableExternalSpaceString,
            usableInternalSpaceString,
            isDownloadOnWifi,
            isSDCardEnabled,
            streamTypeValue
        )
    }

    /**
     * Widens step by step. The lecture is always logged. The section is logged when no other
     * pending lecture shares its chapterIndex, and the course when none is pending at all. For
     * example, finishing B in chapter 1 (A and B both done) while C in chapter 2 is pending logs
     * LECTURE and SECTION only. The asset must already be stored as DOWNLOADED, or its own lecture
     * counts as pending.
     */
    @Suppress("ReturnCount")
    suspend fun sendCompletionAnalytics(
        asset: Asset,
        streamType: StreamType
    ) {
        logDownloadCompleted(asset, streamType, ContentType.LECTURE)

        val lectures = lectureModel.loadLecturesByCourseId(asset.getCourseId())
        val lecture = lectures.find { it.id == asset.getLectureId() } ?: return
        val hasUnfinishedLecture = lectures.any { it.chapterIndex == lecture.chapterIndex && isPendingDownload(it) }
        if (hasUnfinishedLecture) return

        logDownloadCompleted(asset, streamType, ContentType.SECTION)

        val hasUnfinishedLecturesInCourse = lectures.any { isPendingDownload(it) }
        if (hasUnfinishedLecturesInCourse) return

        logDownloadCompleted(asset, streamType, ContentType.COURSE)
    }

    /**
     * A downloadable lecture with no asset counts as pending, since null never equals DOWNLOADED.
     */
    private suspend fun isPendingDownload(l: Lecture) = l.isDownloadable() && l.getAsset()?.downloadState != DownloadState.DOWNLOADED

    /**
     * KEEP drops this request while a worker with the same name is pending or running, so repeated
     * calls are cheap. The worker starts only on a connected network.
     */
    internal fun scheduleDownloadWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork("download_worker", ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * Maps each URL key from Downloads.buildUrls to the files that exist at
     * folder/assetId/fileName in any checked folder. A key whose search finds nothing still gets
     * an empty list. For example, one video URL and two checked folders give at most two paths.
     */
    @Suppress("ComplexMethod", "LongMethod", "NestedBlockDepth")
    internal fun buildOfflinePaths(asset: Asset): HashMap<String, List<String>> {
        val urls = Downloads.buildUrls(asset, articleDownloadHelper)
        val offlinePath = HashMap<String, List<String>>()
        for ((key, value) in urls) {
            if (value.isEmpty()) continue // some urls maps contain keys with null(empty) values
            val assetFiles = mutableListOf<String>()
            value.forEach {
                if (it.isBlank()) {
                    Timber.e(UnspecifiedException(), "download url is blank for courseId: ${asset.getCourseId()}, lectureId: ${asset.getLectureId()}")
                    return@forEach
                }

                for (fld in (checkedFolders)) {
                    val assetDirectory = File(fld, asset.id.toString())
                    val typeKey = Downloads.getTypeKey(asset.type)
                    // The media flag covers video, audio and any pdf that is not a Presentation,
                    // and it is passed to getFileName to pick the stored file name.
                    var isMediaFile = typeKey == "video" || typeKey == "audio" ||
                        (typeKey == "pdf" && asset.type != AssetType.Presentation)
                    // This tests whether the key is contained in "presentation". So "Presentation"
                    // or "present" match, and an empty key matches too.
                    if (asset.isMashup() && "presentation".contains(key, ignoreCase = true)) {
                        isMediaFile = false
                    }
                    var fullPath = assetDirectory.toString() + File.separator + Downloads.getFileName(it, isMediaFile)
                    // For video, the expected name is swapped for whichever .mp4 or .mp3 actually
                    // sits in that asset folder.
                    if (asset.isVideo()) {
                        fullPath = resolveMediaPath(fullPath)
                    }
                    val file = File(fullPath)
                    if (file.exists()) {
                        assetFiles.add(file.absolutePath)
                    }
                }
            }
            offlinePath[key] = assetFiles
        }

        return offlinePath
    }

    suspend fun onCancel(asset: Asset?) {
        try {
            // A null asset only resets the notification state, with false.
            if (asset == null) {
                downloadNotifications.clearState(false)
                return
            }

            downloadQueueModel.downloadQueueDao.getByAssetId(asset.id)?.let { downloadQueueModel.delete(it) }
            // The notification state is fully cleared only once the queue table is empty.
            if (downloadQueueModel.downloadQueueDao.count2() == 0) {
                downloadNotifications.clearState(true)
            }

            // The UI events read downloadState before clearAssetDownloadProgress resets it to
            // NONE. Moving them after the reset would stop them firing.
            if (DownloadState.DOWNLOADING == asset.downloadState) {
                courseTakingUiEvents.events.postValue(LectureDownloadStateUpdate(asset.getLectureId(), LectureDownloadState.CANCELED))
            }

            if (DownloadState.DOWNLOADED == asset.downloadState) {
                courseTakingUiEvents.events.postValue(LecturesIdsOfflineContentDeleted(listOf(asset.getLectureId())))
            }

            clearAssetDownloadProgress(asset)
            postEvent(DownloadEvent.Cancelled(asset.getCompositeId(), asset.id))
            removeDownload(asset)
        } catch (ex: Exception) {
            // Any failure is logged and the remaining cancel steps are skipped.
            Timber.e(ex, "DownloadManager onCancel() ${ex.message}")
        }
    }

    /**
     * Queues the lecture; the drain loop started in init enqueues it and hands the chosen
     * resolution to [callback]. A lecture already queued keeps its first callback.
     */
    fun enqueue(compositeId: LectureCompositeId, callback: (Int) -> Unit) {
        mainScope.launch { EnqueueWithResolutionAction(this@DownloadManager, compositeId, callback).execute() }
    }

    fun enqueue(compositeIds: List<LectureCompositeId>) {
        mainScope.launch { EnqueueCompositeIdsAction(this@DownloadManager, compositeIds).execute() }
    }

    /** Drops the lectures from the queue and cancels each one found locally. */
    fun cancel(compositeIds: List<LectureCompositeId>) {
        mainScope.launch(Dispatchers.IO) { CancelCompositeIdsAction(this@DownloadManager, compositeIds).execute() }
    }

    /**
     * The removal runs first, under the mutex, so the drain loop cannot pick the lecture up while
     * it is being cancelled.
     */
    suspend fun cancel(lecture: Lecture) {
        mutex.withLock {
            queuedCompositeIds.remove(QueuedCompositeId(lecture.compositeId, null))
        }
        onCancel(lecture.getAsset())
    }

    /**
     * Queue rows whose asset no longer exists are skipped and stay in the table. An exception
     * stops the loop and is only logged.
     */
    suspend fun cancelAllDownloads() {
        try {
            for (dlAsset in downloadQueueModel.downloadQueueDao.getAll()) {
                var asset: Asset? = assetModel.loadById(dlAsset.assetId)
                if (asset == null) continue
                onCancel(asset)
            }
            downloadNotifications.clearState(true)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Can be called from any thread. Delivery moves to the computation scheduler through
     * downloadEventFlow.
     */
    fun postEvent(event: DownloadEvent) {
        downloadEvents.onNext(event)
    }

    /**
     * Replaces the asset's whole offlinePath map. Each present field of DownloadPaths maps to one
     * key, and absent or empty fields add no key. Marking the asset complete comes before the
     * analytics, so the completeness checks see this lecture as done.
     */
    suspend fun onComplete(asset: Asset, usOffline: DownloadPaths) {
        val offlinePaths = mutableMapOf<String, List<String>>()
        usOffline.mp4?.let {
            offlinePaths["video"] = listOf(it.absolutePath)
        }
        usOffline.presentation.let {
            if (it.isNotEmpty()) {
                offlinePaths["presentation"] = it.map { file -> file.absolutePath }
            }
        }
        usOffline.ebook?.let {
            offlinePaths["pdf"] = listOf(it.absolutePath)
        }
        usOffline.article?.let {
            offlinePaths["article"] = listOf(it.absolutePath)
        }
        usOffline.audio?.let {
            offlinePaths["audio"] = listOf(it.absolutePath)
        }
        usOffline.extra.let {
            if (it.isNotEmpty()) {
                offlinePaths["extra"] = it.map { file -> file.absolutePath }
            }
        }
        asset.offlinePath = offlinePaths
        updateAssetDownloadComplete(asset)

        downloadNotifications.downloadedCount++
        sendCompletionAnalytics(asset, StreamType.MP4)
    }

    suspend fun onDownloadError(assetId: Long, errorReason: String?) {
        // An unknown asset id is ignored.
        val asset: Asset = assetModel.loadById(assetId) ?: return
        asset.lectureCompositeId?.let {
            // onCancel posts its own Cancelled event as well, so subscribers can receive two for
            // one failure.
            postEvent(DownloadEvent.Cancelled(it, asset.id))
        }
        onCancel(asset)
        CourseTakingDownloadFailEvent.build(
            courseTakingHeader = CourseTakingHeader(courseId = asset.getCourseId()),
            curriculum = Curriculum("lecture", asset.getLectureId())
        ).also { EventTracker.track(it) }

        val courseId: Long = asset.getCourseId()
        val hasExternalStorage = deviceStorageUtil.hasExternalStorage()
        val usableExternalSpace = deviceStorageUtil.getUsableExternalSpace()
        val usableExternalSpaceString = DeviceStorageUtil.formatBytes(usableExternalSpace)
        val usableInternalSpace = deviceStorageUtil.getUsableInternalSpace()
        val usableInternalSpaceString = DeviceStorageUtil.formatBytes(usableInternalSpace)
        val isDownloadOnWifi = securePreferences.isDownloadOnWifiOnly()
        val isSDCardEnabled = securePreferences.isSdCardDownloadEnabled()

        downloadsDatadogLogger.logDownloadError(
            courseId,
            ContentType.LECTURE,
            hasExternalStorage,
            usableExternalSpaceString,
            usableInternalSpaceString,
            isDownloadOnWifi,
            isSDCardEnabled,
            errorReason ?: "Download failed!"
        )
    }

    override fun considerResumingDownloads() {
        // Cancels the worker first, then asks for it again below if work remains. The worker's own
        // constraint stays CONNECTED either way. The Wi-Fi-only preference, true by default, is
        // applied here only to the ExoPlayer manager's requirements.
        WorkManager.getInstance(context).cancelUniqueWork("download_worker")
        val isDownloadOnWifiOnly =
            exoplayerDownloadManagerProvider.securePreferences.getBoolean(
                "download_on_wifi_only",
                true
            )
        exoplayerDownloadManagerProvider.getDownloadManager().requirements = if (isDownloadOnWifiOnly) {
            Requirements(Requirements.NETWORK_UNMETERED)
        } else {
            Requirements(Requirements.NETWORK)
        }
        mainScope.launch(Dispatchers.IO) {
            // The worker is requested again only when the queue table still holds items.
            if (downloadQueueModel.downloadQueueDao.count2() > 0) {
                scheduleDownloadWorker()
            }
        }
    }

    override fun getFinalDownloadFolder(): File = Companion.getFinalDownloadFolder()

    override fun getTmpDownloadFolder(): File = tmpDownloadFolder

    override fun cancelDownload(asset: Asset) {
        mainScope.launch(Dispatchers.IO) {
            onCancel(asset)
        }
    }

    override fun getDownloadEvents(): Flowable<DownloadEvent> = downloadEventFlow

    /**
     * Reports ready only for a DOWNLOADED asset whose first path under its type key, after media
     * resolution, exists. When that file is gone, the getter clears the in-memory paths, resets
     * stored progress in the background, logs, and returns OFFLINE_FILE_NOT_FOUND. Once that reset
     * has run, later calls return NOT_OFFLINE_READY.
     */
    override fun getOfflineStatus(asset: Asset?): OfflineStatus =
        if (asset == null) {
            OfflineStatus.NOT_OFFLINE_READY
        } else if (DownloadState.DOWNLOADED == asset.downloadState) {
            val key = Downloads.getTypeKey(asset.type)
            val offlinePaths = asset.offlinePath[key]
            val path = offlinePaths?.firstOrNull()?.let {
                resolveMediaPath(it)
            }
            if (path == null) OfflineStatus.NOT_OFFLINE_READY
            else {
                val file = File(path)
                if (file.exists()) {
                    OfflineStatus.OFFLINE_READY
                } else {
                    asset.offlinePath = emptyMap()
                    mainScope.launch(Dispatchers.IO) {
                        clearAssetDownloadProgress(asset)
                    }
                    Timber.e(
                        FileNotFoundException(),
                        "Asset not found,compositeId: ${asset.lectureCompositeId} path: ${file.absolutePath}"
                    )
                    OfflineStatus.OFFLINE_FILE_NOT_FOUND
                }
            }
        } else {
            OfflineStatus.NOT_OFFLINE_READY
        }

    /**
     * Returns the cached file when it exists. Otherwise it downloads one when both url and locale
     * are set, and returns null when either is missing.
     */
    override fun getCaptionFile(assetId: Long, caption: Caption): File? =
        with(downloadCaptionFile(assetId, caption)) {
            if (exists()) {
                this
            } else if (caption.url != null && caption.locale != null) {
                downloadSubtitles.downloadSubtitleFile(assetId, caption.url!!, caption.locale!!)
            } else {
                null
            }
        }

    /**
     * Only builds the path subtitleFolder/assetId/locale.srt and creates the asset's directory as
     * a side effect. It fetches nothing.
     */
    override fun downloadCaptionFile(assetId: Long, caption: Caption): File {
        val fileName = "${caption.locale}.srt"
        val path = File(subtitleDownloadFolder, "$assetId")
        if (!path.exists()) {
            path.mkdirs()
        }
        return File(path, fileName)
    }

    /**
     * Resets progress to 0 and state to NONE. The converted asset supplies the lectureCompositeId
     * used to find the lecture, whose isDownloaded flag is then cleared and saved.
     */
    suspend fun clearAssetDownloadProgress(asset: Asset) {
        asset.downloadProgress = 0
        asset.downloadState = DownloadState.NONE
        val savedAsset = assetModel.convertAsset(asset)
        lectureModel.loadByCompositeId(savedAsset.lectureCompositeId)?.let {
            it.isDownloaded = false
            lectureModel.saveWithValidation(it)
        }
    }

    fun deleteAllDownloads() {
        // The worker is cancelled first so it starts no new files during the wipe.
        WorkManager.getInstance(context).cancelUniqueWork("download_worker")
        downloadNotifications.clearState(true)
        // Replaces the replayed last event with None, which the filter hides from subscribers.
        postEvent(DownloadEvent.None)
        context.startService(
            Intent(context, AdaptiveStreamDownloadService::class.java)
                .setAction(DownloadService.ACTION_REMOVE_ALL_DOWNLOADS)
                .putExtra(DownloadService.KEY_FOREGROUND, false)
        )
        // Each historical folder is deleted recursively on the calling thread. The folder list
        // itself is kept. Collection rows are cleared afterwards on IO.
        historicalDownloadFolders.forEach { FileUtils.deleteDirectory(File(it)) }
        ioScope.launch {
            collectionModel.deleteAll()
        }
    }

    fun removeDownload(asset: Asset) {
        val compositeAssetId = CombinedLectureCompositeAssetId(asset.getCompositeId(), asset.id)
        // The ExoPlayer id is the string form of the combined lecture and asset id. It is checked
        // in both the stored index and the in-progress downloads.
        val downloadExists = exoplayerDownloadManagerProvider.getDownloadManager().downloadIndex.getDownload(compositeAssetId.toString()) != null
        val oldActiveDownload: Download? = exoplayerDownloadManagerProvider.getDownloadManager().currentDownloads.find { it.request.id == compositeAssetId.toString() }
        if (downloadExists || oldActiveDownload != null) {
            val downloadToRemove = CombinedLectureCompositeAssetId(asset.getCompositeId(), asset.id).toString()
            // When ExoPlayer knows the download, the removal goes through the download service.
            context.startService(
                Intent(context, AdaptiveStreamDownloadService::class.java)
                    .setAction(DownloadService.ACTION_REMOVE_DOWNLOAD)
                    .putExtra(DownloadService.KEY_FOREGROUND, false)
                    .putExtra(DownloadService.KEY_CONTENT_ID, downloadToRemove)
            )
        } else { // no exoplayer downloads, we should still try to delete directory
            FileUtils.deleteDirectory(getAssetDownloadDirectory(asset.id))
        }
    }
    /**
     * Progress is saved only at multiples of 5 to limit writes. For example, 37 is not saved but
     * 40 is. The notification flow and a Progress event still get every value, as a fraction: 40
     * becomes 0.4f.
     */
    suspend fun updateProgress(asset: Asset, percent: Int) {
        asset.downloadProgress = percent
        if (percent % 5 == 0) assetModel.saveWithoutAssociations(asset)
        downloadNotifications.updateFlow.emit(asset)
        postEvent(DownloadEvent.Progress(asset.getCompositeId(), asset.id, percent / 100f))
    }

    /**
     * The lecture is flagged downloaded only when it exists and its course loads. Otherwise it is
     * left untouched and the problem is logged.
     */
    suspend fun updateAssetDownloadComplete(asset: Asset) {
        asset.downloadProgress = 100
        asset.downloadState = DownloadState.DOWNLOADED
        val savedAsset = assetModel.convertAsset(asset)
        val lecture = lectureModel.loadByCompositeId(savedAsset.lectureCompositeId)
        if (lecture != null && lecture.getCourse() != null) {
            lecture.isDownloaded = true
            lectureModel.saveWithValidation(lecture)
        } else {
            Timber.e(
                UnspecifiedException(),
                "issue updating asset on download complete! lecture != null: ${lecture != null}"
            )
        }
    }

    suspend fun onEnqueue(asset: Asset) {
        // Files already complete on disk skip the queue. The asset is marked complete, a
        // Downloaded event is posted, and no queue row is written.
        if (Downloads.isCompleted(asset, articleDownloadHelper)) {
            updateAssetDownloadComplete(asset)
            postEvent(DownloadEvent.Downloaded(asset.getCompositeId(), asset.id))
            return
        }
        // Resets the asset's adaptive type before saving, then inserts a queue row with an empty
        // second argument and posts Queued.
        asset.adaptiveDownloadType = null
        assetModel.convertAsset(asset)
        val dlItem = DownloadQueueItem(asset.id, "")
        downloadQueueModel.insertDownload(asset, dlItem)
        postEvent(DownloadEvent.Queued(asset.getCompositeId(), asset.id))
    }
}
