/*
 * Wraps one lecture with its download state and completion flag. Download eligibility and offline
 * availability are fixed at construction. downloadState can change later, and a differing value
 * sets dirty, so the next refresh recomputes completion. That refresh also reports the lecture in
 * the changed list when its state differs from the last reported one.
 */
package com.veltaren.android.dao.model

import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isAvailableOffline
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureType

class CurriculumLecture(override val lecture: Lecture) : InternalCurriculumItem {
    override val isChapter = false

    override var position: Int = 0

    override var isCompleted: Boolean = false

    override var dirty: Boolean = true

    override val isDownloaded: Boolean
        get() = downloadState == DownloadState.DOWNLOADED

    override val isDownloading: Boolean
        get() = downloadState == DownloadState.QUEUED || downloadState == DownloadState.DOWNLOADING

    /**
     * True for a lecture that is already downloaded, or for a LECTURE-type one whose asset is
     * downloadable and which is not a free preview.
     */
    override val isDownloadable: Boolean = lecture.isDownloaded
            || (lecture.type == LectureType.LECTURE
            && lecture.getAssetSync()?.isDownloadable() == true && !lecture.isFreePreview())

    override val hasOfflineContent: Boolean = lecture.isAvailableOffline()

    /**
     * Setting a value that differs from the current one marks this item dirty.
     */
    override var downloadState: DownloadState = lecture.getAssetSync()?.downloadState ?: DownloadState.NONE
        set(value) {
            dirty = dirty || field != value
            field = value
        }

    /**
     * Starts equal to the initial state, so construction itself is never reported as a change.
     */
    private var lastDownloadState: DownloadState = downloadState

    fun matches(downloadState: DownloadState) = this.downloadState == downloadState

    fun refresh(changed: MutableList<CurriculumItem>?) {
        if (!dirty) {
            return
        }

        isCompleted = lecture.isComplete()
        dirty = false

        // lastDownloadState advances only when the change is actually recorded in a list; a null
        // list leaves it untouched.
        if (changed != null && lastDownloadState != downloadState) {
            changed.add(this)
            lastDownloadState = downloadState
        }
    }

    override fun toString(): String {
        return "CurriculumLecture(lecture=$lecture, position=$position, isChapter=$isChapter, " +
                "hasOfflineContent=$hasOfflineContent, isDownloadable=$isDownloadable, " +
                "downloadState=$downloadState, dirty=$dirty, lastDownloadState=$lastDownloadState)"
    }

    override fun updatePosition(position: Int) {
        this.position = position
    }
}
