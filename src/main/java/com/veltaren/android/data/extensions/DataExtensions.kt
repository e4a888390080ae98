/*
 * Extension functions that load the asset, course and extras of a lecture, and the instructors,
 * lectures, promo asset and subscription courses related to a course or user. Each lookup hands a
 * loader lambda to an internal helper, which calls it with a key; the loaders reach the data
 * models through ModelInjectHelper.current(). Most lookups come as a suspend version and a
 * blocking Sync version. The yes-or-no checks below build on these lookups, so each call may read
 * storage.
 */
@file:JvmName("DataExtensions")

package com.veltaren.android.data.extensions

import com.veltaren.android.core.data.model.isPromoId
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.util.ModelInjectHelper
import com.veltaren.android.dynamic.variables.Variables
import kotlinx.coroutines.runBlocking

suspend fun Lecture.getAsset(): Asset? = this.internalAsset {
    ModelInjectHelper.current().assetModel.loadById(it)
}

fun Lecture.getAssetSync(): Asset? = this.internalAssetSync {
    ModelInjectHelper.current().assetModel.loadById(it)
}

suspend fun Lecture.getCourse(): Course? = this.internalCourse {
    ModelInjectHelper.current().courseModel.loadById(it)
} as Course?

fun Lecture.getCourseSync(): Course? = this.internalCourseSync {
    ModelInjectHelper.current().courseModel.loadById(it)
} as Course?

suspend fun Lecture.getExtras(): List<Asset>? = this.internalExtras {
    ModelInjectHelper.current().assetModel.assetDao.getByResourceLectureId(it)
}

suspend fun Course.getInstructors(): List<Instructor> = this.internalInstructors {
    ModelInjectHelper.current().instructorModel.courseInstructorDao.getInstructorsByCourseId(it)
} as List<Instructor>

fun Course.getInstructorsSync(): List<Instructor> = this.internalInstructorsSync {
    ModelInjectHelper.current().instructorModel.courseInstructorDao.getInstructorsByCourseId(it)
} as List<Instructor>

suspend fun Course.getLectures(): List<Lecture>? = this.internalLectures {
    ModelInjectHelper.current().lectureModel.loadByCourseId(it)
}

fun Course.getLecturesSync(): List<Lecture> = this.internalLecturesSync {
    ModelInjectHelper.current().lectureModel.loadByCourseId(it)
}

/**
 * Reads the "presentation" entry of the asset's offline path map, and returns an empty list when
 * the asset, the map or the entry is missing.
 */
fun Lecture.getPresentationPaths(): List<String> {
    val asset = getAssetSync()
    return asset?.offlinePath?.get("presentation") ?: emptyList()
}

/**
 * For keys that isPromoId rejects, the loader returns null without loading anything.
 */
fun Course.getPromoAssetSync(): Asset? = this.internalPromoAssetSync {
    if (isPromoId(it)) ModelInjectHelper.current().assetModel.loadById(it) else null
}

suspend fun User.getSubscriptionCourses() = this.internalSubscriptionPlans { _ ->
    ModelInjectHelper.current().subscriptionPlanModel.loadSubscriptionCourses()
}

/** As getSubscriptionCourses, for callers off a coroutine; it blocks until the plans are read. */
fun User.getSubscriptionCoursesSync() = runBlocking { getSubscriptionCourses() }

fun Lecture.isDownloaded(): Boolean {
    val asset = getAssetSync()
    return asset != null && asset.downloadState == DownloadState.DOWNLOADED
}

fun Lecture.isArticle(): Boolean {
    val asset = getAssetSync()
    return asset?.isArticle() ?: false
}

/**
 * True only when all of these hold: the lecture flag is set, the asset loads, its type is not
 * Upcoming, the course loads with the user subscribed, and the asset is downloaded. A downloaded
 * asset whose course fails to load still gives false.
 */
fun Lecture.isAvailableOffline(): Boolean {
    val asset = if (isLecture) getAssetSync() else null

    if (asset != null) {
        val course = getCourseSync()
        val isSubscribed = course != null && course.isUserSubscribed
        if (asset.type != AssetType.Upcoming && isSubscribed && asset.downloadState == DownloadState.DOWNLOADED) {
            return true
        }
    }

    return false
}

suspend fun Lecture.isDownloadable(): Boolean {
    return when {
        // Checking the type first means non-lectures never load an asset. The preview check comes
        // last because it may also load the course.
        type != LectureType.LECTURE -> false
        // A null asset gives null here, which is not true, so it also counts as not downloadable.
        getAssetSync()?.isDownloadable() != true -> false
        isPreviewLecture() -> false
        else -> true
    }
}

fun Lecture.isDownloading(): Boolean {
    // When the isDownloaded property is true, the asset is not loaded and the result is false. A
    // QUEUED asset counts as downloading.
    val asset = if (!isDownloaded) getAssetSync() else null

    if (asset == null) return false

    return asset.downloadState == DownloadState.DOWNLOADING ||
            asset.downloadState == DownloadState.QUEUED
}

fun Asset.isExpired(): Boolean {
    val timeLectureToExpire = Variables.currentAssignments.TimeLectureToExpire
    // A null updatedAt counts as epoch zero. Example: with a threshold of 3,600,000 ms and an
    // update two hours ago, 7,200,000 > 3,600,000, so the asset is expired.
    return Clock.now() - (updatedAt?.toEpochMilli() ?: 0L) > timeLectureToExpire
}

fun Asset.isStale(): Boolean {
    return !hasSourceInfo() || isExpired()
}

/**
 * Uses the same rules as isFreePreview, but with suspend lookups.
 */
suspend fun Lecture.isPreviewLecture(): Boolean {
    return when {
        uniqueId.isPromo -> true
        !isLecture -> false
        !isFree -> false
        // The test != false turns away both a course that fails to load (null) and a subscribed
        // user. Only a loaded course without a subscription goes on to the media check.
        getCourse()?.isUserSubscribed != false -> false
        else -> isVideoOrAudioOrMashupType()
    }
}

fun Lecture.isFreePreview(): Boolean {
    return when {
        uniqueId.isPromo -> true
        !isLecture -> false
        !isFree -> false
        getCourseSync()?.isUserSubscribed != false -> false
        else -> isVideoOrAudioOrMashup()
    }
}

fun Lecture.isVideo(): Boolean {
    val asset = getAssetSync()
    return asset?.isVideo() ?: false
}

suspend fun Lecture.isVideoOrAudioOrMashupType(): Boolean {
    val asset = getAsset()
    return asset != null && asset.isVideoOrAudioOrMashup()
}

fun Lecture.isVideoOrAudioOrMashup(): Boolean {
    val asset = getAssetSync()
    return asset != null && asset.isVideoOrAudioOrMashup()
}
