package com.veltaren.android.data.model

import com.veltaren.android.core.extensions.age
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isArticle
import com.veltaren.android.data.extensions.isVideo
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.lecture.ApiLecture
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.data.model.support.Hydratable
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class Lecture(
    uniqueId: LectureUniqueId,
    courseId: Long,
    assetId: Long,
    type: LectureType,
    subType: LectureSubType?,
    title: String,
    description: String?,
    contextInfo: String?,
    sortOrder: Int,
    isFree: Boolean,
    progressStatusServer: ProgressStatus?,
    startPositionServer: Int,
    startPositionServerTimestamp: Long,
    hasCaption: Boolean,
    numSupplementaryAssets: Int,
    numSourceCodeAssets: Int,
    objectIndex: Int,
    url: String?,
    numNotes: Int,
) : StandardEntity<Lecture, ApiLecture> {
    /**
     * The unique id is built from the lecture id and the type reported by the API.
     */
    constructor(
        lectureId: Long,
        courseId: Long,
        api: ApiLecture,
    ) : this(LectureUniqueId(lectureId, api.type), courseId, api)

    constructor(
        uniqueId: LectureUniqueId,
        courseId: Long,
        api: ApiLecture,
    ) : this(
        uniqueId = uniqueId,
        courseId = courseId,
        assetId = api.assetId,
        type = uniqueId.lectureType,
        subType = api.subType,

        title = api.title ?: "",
        description = api.description,
        contextInfo = api.contextInfo,
        sortOrder = api.sortOrder.coerceAtLeast(0),

        isFree = api.isFree ?: false,
        progressStatusServer = api.progressStatusServer,
        startPositionServer = api.startPositionServer.coerceAtLeast(0),
        startPositionServerTimestamp = api.startPositionServerTimestamp.coerceAtLeast(0),
        hasCaption = api.hasCaption ?: false,

        numSupplementaryAssets = api.numSupplementaryAssets.coerceAtLeast(0),
        numSourceCodeAssets = api.numSourceCodeAssets.coerceAtLeast(0),
        objectIndex = api.objectIndex,
        url = api.url,
        numNotes = api.numNotes.coerceAtLeast(0),
    )

    companion object {
        const val ANALYTICS_VIDEO = "video"
        const val ANALYTICS_VIDEO_MASHUP = "video_mashup"
        const val ANALYTICS_ARTICLE = "article"
        const val ANALYTICS_AUDIO = "audio"
        const val ANALYTICS_FILE = "file"
        const val ANALYTICS_PRESENTATION = "presentation"
        const val ANALYTICS_EXTERNAL_LINK = "external_link"
        const val ANALYTICS_MISSING_CONTENT = "missing_content"

        const val DIRECTION_FORWARD = 1
        const val DIRECTION_BACKWARD = -1

        @JvmStatic
        fun createPromoLecture(
            courseId: Long,
            assetId: Long,
        ): Lecture {
            // A promo lecture is marked free so that it is viewable without buying the course.
            val id = LectureUniqueId.createPromoId(courseId)
            val api = ApiLecture().apply {
                this.assetId = assetId
                title = "Promo Video"
                isFree = true
            }
            return Lecture(id, courseId, api)
        }

        // This is a shared placeholder with courseId -1 and default API values.
        val INVALID = Lecture(LectureUniqueId.INVALID, -1, ApiLecture())
    }

    var uniqueId: LectureUniqueId = uniqueId
    override var databaseId: Long
        get() = uniqueId.value
        set(value) {
            // databaseId is the packed form of uniqueId, so setting it replaces uniqueId with the
            // decoded value.
            uniqueId = LectureUniqueId.valueOf(value)
        }

    override var id: Long = uniqueId.lectureId

    var courseId: Long = courseId
        set(value) {
            if (field != value) {
                field = value

                // Since composite id is cached from uniqueId + course_id,
                // need to mark it as dirty if course_id is updated
                _compositeId = null
            }
        }

    var assetId: Long = assetId
        private set

    var type: LectureType = type
        private set

    var title: String = title
        private set

    var description: String? = description
        private set

    var contextInfo: String? = contextInfo
        private set

    /** Indicates the order in which the lecture should appear in the curriculum. */
    var sortOrder: Int = sortOrder
        private set

    /** Indicates if this lecture is viewable without purchasing a course. */
    var isFree: Boolean = isFree
        private set

    /** The progressStatusServer of this Lecture, fetched from server. */
    var progressStatusServer: ProgressStatus? = progressStatusServer

    /** Where the user left off on this lecture, saved on the server. */
    var startPositionServer = startPositionServer
        internal set

    /**
     * A timestamp representing the last time [startPositionServer] was
     * fetched from server
     */
    var startPositionServerTimestamp = startPositionServerTimestamp
        internal set

    /** Where the user left off on this lecture, saved locally. */
    var startPositionLocal = -1

    /** A timestamp representing the last time [startPositionLocal] was updated locally */
    var startPositionLocalTimestamp: Long = -1

    /** Indicates if this lecture has closed captions associated with it. */
    var hasCaption: Boolean = hasCaption
        private set

    /** The number of supplementary assets (resources) associated with this lecture. */
    var numSupplementaryAssets: Int = numSupplementaryAssets
        private set

    /** The number of source code assets associated with this lecture. */
    var numSourceCodeAssets: Int = numSourceCodeAssets
        private set

    /** The order of a lecture in the curriculum; chapters also use it as their chapter index. */
    var objectIndex = objectIndex

    var url: String? = url
        private set

    var subType: LectureSubType? = subType
        private set

    var numNotes: Int = numNotes
        private set

    /**
     * Chapters report their objectIndex as chapter index; every other item
     * reports the stored value.
     */
    private var storedChapterIndex = -1
    /**
     * For chapters, objectIndex is the chapter index, and any value set here is stored but not
     * returned.
     */
    var chapterIndex: Int
        get() = if (isChapter) objectIndex else storedChapterIndex
        set(value) {
            storedChapterIndex = value
        }

    var isDownloaded = false

    /** Call Mark As Complete on the Next Sync with a saved lectureId */
    var needsOfflineMarkAsCompleteSync: Boolean = false

    /** The progressStatusServer of this Lecture, fetched locally. */
    var progressStatusLocal: ProgressStatus? = null

    override fun updateNotNull(other: ApiLecture) {
        // A payload for another lecture is ignored entirely.
        if (this.databaseId != other.databaseId) {
            return
        }

        // assetId and type are always overwritten, unlike the other fields. A new assetId makes
        // the cached asset rehydrate on its next read.
        assetId = other.assetId
        type = other.type
        other.title?.let {
            this.title = it
        }
        other.description?.let { description = it }
        other.contextInfo?.let { contextInfo = it }
        // A negative number in the payload means absent, so the current value is kept.
        if (other.sortOrder >= 0) {
            sortOrder = other.sortOrder
        }
        other.isFree?.let { isFree = it }
        other.progressStatusServer?.let { progressStatusServer = it }
        if (other.startPositionServer >= 0) {
            startPositionServer = other.startPositionServer
        }
        // The server timestamp only moves forward. For example, a current value of 500 and an
        // incoming 300 leaves 500.
        startPositionServerTimestamp = startPositionServerTimestamp.coerceAtLeast(other.startPositionServerTimestamp)
        other.hasCaption?.let { hasCaption = it }
        if (other.numSupplementaryAssets >= 0) {
            numSupplementaryAssets = other.numSupplementaryAssets
        }
        if (other.numSourceCodeAssets >= 0) {
            numSourceCodeAssets = other.numSourceCodeAssets
        }
        if (other.objectIndex >= 0) {
            objectIndex = other.objectIndex
        }
        other.url?.let { url = it }
        other.subType?.let { subType = it }
        if (other.numNotes >= 0) {
            numNotes = other.numNotes
        }
    }

    /**
     * Handles concurrent updates [other] as sometimes 2 different functions
     * fetch the same server data. We need to avoid updating some fields (e.g progress status)
     * 'unnecessarily' if which data is more up to date is unclear.
     */
    override fun updateNotNull(other: Lecture) {
        if (this === other) return
        // A mismatched id does not stop the update.
        if (id != other.id) {
            Timber.e(UnspecifiedException(), "Attempting to update a different Lecture")
        }

        other.progressStatusServer?.let {
            progressStatusServer = it
        }

        // We always take the other progress status when updating
        // as we want connectivity to be the source of truth for local
        // progress status
        progressStatusLocal = other.progressStatusLocal

        if (other.objectIndex >= 0) {
            objectIndex = other.objectIndex
        }

        // The local position is taken only with a strictly newer timestamp. On a tie, this
        // instance keeps its own position.
        if (other.startPositionLocalTimestamp > startPositionLocalTimestamp) {
            startPositionLocalTimestamp = other.startPositionLocalTimestamp
            startPositionLocal = other.startPositionLocal
        }

        if (other.objectIndex > 0) {
            objectIndex = other.objectIndex
        }

        isDownloaded = other.isDownloaded

        // We always take the other offline markAsComplete status
        // as a finished markAsComplete status will be updated from
        // connectivity while markAsComplete analytics are sent
        needsOfflineMarkAsCompleteSync = other.needsOfflineMarkAsCompleteSync
    }

    /**
     * The branches are checked in order and the first match wins. Reordering them changes the
     * label reported for a lecture where more than one check holds, such as an asset that is both
     * a file and a presentation.
     */
    val analyticsLectureType: String
        get() = when {
            isVideo() -> {
                ANALYTICS_VIDEO
            }

            getAssetSync()?.isAudio() == true -> {
                ANALYTICS_AUDIO
            }

            getAssetSync()?.isMashup() == true -> {
                ANALYTICS_VIDEO_MASHUP
            }

            getAssetSync()?.isFile() == true || getAssetSync()?.isEBook() == true -> {
                ANALYTICS_FILE
            }

            isArticle() -> {
                ANALYTICS_ARTICLE
            }

            getAssetSync()?.isPresentation() == true -> {
                ANALYTICS_PRESENTATION
            }

            // A blank or null external URL does not count as a link, so such a lecture falls
            // through to missing content.
            !getAssetSync()?.externalUrl.isNullOrBlank() -> {
                ANALYTICS_EXTERNAL_LINK
            }

            else -> {
                ANALYTICS_MISSING_CONTENT
            }
        }

    val isChapter: Boolean
        get() = type == LectureType.CHAPTER

    val isLecture: Boolean
        get() = type == LectureType.LECTURE

    val isQuiz: Boolean
        get() = type == LectureType.QUIZ

    val isAssignment: Boolean
        get() = type == LectureType.PRACTICE

    val isCheckpoint: Boolean
        get() = type == LectureType.CHECKPOINT

    val isCodingExercise: Boolean
        get() = isQuiz && subType == LectureSubType.CODING_EXERCISE

    val isPracticeTest: Boolean
        get() = isQuiz && subType == LectureSubType.PRACTICE_TEST

    /**
     * A quiz with no subType counts as unavailable, the same as UNSUPPORTED.
     */
    val isQuizTypeAvailableOnMobile: Boolean
        get() = isQuiz && subType != null && subType != LectureSubType.UNSUPPORTED

    /**
     * This is built lazily and cached. The courseId setter clears the cache so the next read
     * rebuilds it.
     */
    val compositeId: LectureCompositeId
        get() = _compositeId ?: LectureCompositeId(
            courseId = courseId,
            lectureId = uniqueId,
        ).also {
            _compositeId = it
        }

    fun markCourseDirty() {
        _course = null
    }

    fun markAssetDirty() {
        _asset = null
    }

    fun markExtrasDirty() {
        _extras = null
    }

    internal suspend fun internalAsset(hydrate: suspend (Long) -> Asset?): Asset? {
        // The cache is keyed by assetId. If assetId changed after hydration, the stored asset's id
        // no longer matches and it is fetched again.
        val hydratable = _asset ?: Hydratable(hydrate).also { _asset = it }
        val value = hydratable.value
        // Reuse the cached asset only while it still matches the current assetId
        if (hydratable.isHydrated && value != null && value.id == assetId) {
            return value
        }
        return hydratable.hydrate(assetId)
    }

    @Deprecated("Blocks the calling thread; use internalAsset")
    internal fun internalAssetSync(hydrate: suspend (Long) -> Asset?): Asset? {
        val hydratable = _asset ?: Hydratable(hydrate).also { _asset = it }
        val value = hydratable.value
        return if (!hydratable.isHydrated || value == null || value.id != assetId) {
            runBlocking { hydratable.hydrate(assetId) }
        } else {
            value
        }
    }

    internal suspend fun internalCourse(hydrate: suspend (Long) -> Any?): Any? {
        // Once hydrated, the course value is returned even if it is null, until markCourseDirty
        // clears the cache.
        val hydratable = _course ?: Hydratable(hydrate).also { _course = it }
        if (hydratable.isHydrated) {
            return hydratable.value
        }
        return hydratable.hydrate(courseId)
    }

    @Deprecated("Blocks the calling thread; use internalCourse")
    internal fun internalCourseSync(hydrate: suspend (Long) -> Any?): Any? {
        val hydratable = _course ?: Hydratable(hydrate).also { _course = it }
        return if (hydratable.isHydrated) {
            hydratable.value
        } else {
            runBlocking { hydratable.hydrate(courseId) }
        }
    }

    internal suspend fun internalExtras(hydrate: suspend (LectureCompositeId) -> List<Asset>?): List<Asset> {
        // A null result is reported as an empty list. The compositeId used is the one current at
        // hydration time.
        val hydratable = _extras ?: Hydratable(hydrate).also { _extras = it }
        if (hydratable.isHydrated) {
            return hydratable.value ?: emptyList()
        }
        return hydratable.hydrate(compositeId) ?: emptyList()
    }

    @Deprecated("Blocks the calling thread; use internalExtras")
    internal fun internalExtrasSync(hydrate: suspend (LectureCompositeId) -> List<Asset>?): List<Asset> {
        val hydratable = _extras ?: Hydratable(hydrate).also { _extras = it }
        return if (hydratable.isHydrated) {
            hydratable.value ?: emptyList()
        } else {
            runBlocking { hydratable.hydrate(compositeId) ?: emptyList() }
        }
    }

    fun isStarted() = getProgressStatus() == ProgressStatus.STARTED

    fun isComplete() = getProgressStatus() == ProgressStatus.COMPLETED

    fun isNotComplete() = !isComplete()

    fun getProgressStatus(): ProgressStatus {
        // A local status takes precedence over the server status. NOT_STARTED applies only when
        // neither is set.
        return progressStatusLocal ?: progressStatusServer ?: ProgressStatus.NOT_STARTED
    }

    fun getStartPositionMillis(): Long {
        // Seconds to milliseconds; for example, a start position of 90 becomes 90000.
        return TimeUnit.SECONDS.toMillis(startPositionSeconds.toLong())
    }

    /** The amount of time that the user should be moved into the Lecture */
    val startPosition: Duration
        get() = startPositionSeconds.toDuration(DurationUnit.SECONDS)

    /**
     * A negative position means unset. startPositionLocal starts at -1, and the constructor clamps
     * the server value to at least 0.
     */
    val startPositionSeconds: Int
        get() {
            return when {
                // With neither position set, playback starts from the beginning.
                startPositionLocal < 0 && startPositionServer < 0 -> {
                    0
                }

                startPositionLocal < 0 -> {
                    startPositionServer
                }

                startPositionServer < 0 -> {
                    startPositionLocal
                }

                else -> {
                    // Both are initialized so we compare their timestamp and take the
                    // most recent
                    val serverTime = startPositionServerTimestamp.age()
                    val localTime = startPositionLocalTimestamp.age()

                    if (serverTime < 0 || localTime < 0) {
                        // shouldn't happen but if one is initialized,
                        // we should use it
                        return when {
                            serverTime < 0 -> startPositionLocal
                            else -> startPositionServer
                        }
                    }

                    if (serverTime < localTime) {
                        startPositionServer
                    } else {
                        startPositionLocal
                    }
                }
            }
        }

    /**
     * Equality and hashCode use only uniqueId. Two instances with different courseId or fields are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Lecture

        if (uniqueId != other.uniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        return uniqueId.hashCode()
    }

    override fun toString(): String {
        return "Lecture(uniqueId=$uniqueId, courseId=$courseId, assetId=$assetId, type=$type, title='$title')"
    }

    // region hydratables
    private var _compositeId: LectureCompositeId? = null
    private var _course: Hydratable<Long, Any>? = null // course_id
    private var _asset: Hydratable<Long, Asset>? = null // asset_id
    private var _extras: Hydratable<LectureCompositeId, List<Asset>>? = null // compositeId
    // endregion hydratables
}
