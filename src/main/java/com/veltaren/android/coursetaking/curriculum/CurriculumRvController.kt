/*
 * Builds the Epoxy model list for a course curriculum screen, with chapter rows, lecture rows, an
 * optional header, loading placeholders and an offline spacer, all driven by the curriculum list.
 * When a row is bound or unbound, its data binding is added to or removed from boundModels, keyed
 * by lecture id value. The setters and update methods use that map to patch visible rows in place
 * for connectivity, active lecture, completion and download changes. The update methods also write
 * completion and download changes back into the cached curriculum entries, which is what the bind
 * listeners read when rows are rebound. Setting curriculum does not itself request a model build;
 * only the networkState setter does.
 */
package com.veltaren.android.coursetaking.curriculum

import android.content.Context
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.commonui.util.LazyString
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.extensions.getAssetTypeName
import com.veltaren.android.legacy.CurriculumChapterBindingModel_
import com.veltaren.android.legacy.CurriculumLectureBindingModel_
import com.veltaren.android.legacy.CurriculumLoadingBindingModel_
import com.veltaren.android.legacy.SpaceForOfflineNotificationBarViewBindingModel_
import com.veltaren.android.legacy.databinding.ViewHolderCurriculumChapterBinding
import com.veltaren.android.legacy.databinding.ViewHolderCurriculumLectureBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.DownloadIndicator
import javax.inject.Inject

/**
 * A controller for the curriculum screen.
 */
class CurriculumRvController @Inject constructor(
    private val context: Context,
    private val navigator: CourseTakingNavigator,
    private val downloadClickListener: DownloadClickListener,
    private val curriculumHeaderProvider: CurriculumHeaderProvider?
) : RvController(filterDuplicates = true) {

    /**
     * Holds only the bindings of rows currently on screen, keyed by lectureId.value, the same
     * value passed to id() when a model is built. Rows off screen are absent, so updates to them
     * reach only the curriculum cache.
     */
    private val boundModels = LongSparseArray<ViewDataBinding>()

    // Whether all course taking data has been populated. If false, a loading model is shown at
    // the bottom of the list.
    var isFullyPopulated = false

    /**
     * Null and every non-connected state differ here: null maps to null and a non-connected state
     * maps to false, so a change from null to offline still counts as a change.
     */
    var networkState: NetworkState? = null
        set(value) {
            val oldConnectivityStatus = field?.let { it is NetworkState.CONNECTED }
            field = value
            val newConnectivityStatus = field?.let { it is NetworkState.CONNECTED }

            // Only a flip in connectivity triggers work, so repeated states of the same kind never
            // rebuild the list.
            if (oldConnectivityStatus == newConnectivityStatus) {
                // no need to rebuild items if there was no change in connectivity
                return
            }

            // first, pass in the new connection state to all active models
            for (index in 0 until boundModels.size()) {
                val id = boundModels.keyAt(index)
                val binding = boundModels.valueAt(index)
                // Chapter bindings are skipped because only lecture rows carry the connectivity
                // alpha.
                if (binding is ViewHolderCurriculumLectureBinding) {
                    // Reads the state currently shown by the row's indicator, not the cached
                    // curriculum entry.
                    applyConnectivityAlpha(binding, binding.downloadIndicator.downloadState)
                }
            }
            // then rebuild all items
            requestModelBuild()
        }

    /**
     * The list of lecture models to render.
     */
    var curriculum: List<CurriculumRvModel> = emptyList()

    /**
     * The currently active lecture id to highlight.
     */
    var activeLectureId: LectureUniqueId = LectureUniqueId.INVALID
        set(value) {
            // The new id is stored even when it is invalid, so rows bound later compare against it
            // and none of them is marked active.
            val oldId = field
            field = value
            if (value.isNotValid() || oldId == value) {
                return
            }
            for (index in 0 until boundModels.size()) {
                val id = boundModels.keyAt(index)
                val binding = boundModels.valueAt(index)
                if (binding is ViewHolderCurriculumLectureBinding) {
                    // The locked flag marks the active row here: the previously active row is
                    // unlocked and set back to the normal font, and the row matching the new id is
                    // locked and set to bold.
                    if (binding.locked && id != value.value) {
                        binding.locked = false
                        binding.boldTypeface = normalFont
                    } else if (!binding.locked && id == value.value) {
                        binding.locked = true
                        binding.boldTypeface = boldFont
                    }
                    // Quiz and practice rows show their index as a glyph, so they get the icon
                    // typeface back after each change.
                    when (binding.lectureType) {
                        LectureType.QUIZ, LectureType.PRACTICE -> {
                            binding.regularTypeface = fontAwesome
                        }
                        else -> {
                            binding.regularTypeface = binding.regularTypeface
                        }
                    }
                }
            }
        }

    private val normalFont: Typeface
    private val boldFont: Typeface
    private val fontAwesome: Typeface

    /**
     * Fonts are loaded once at construction, and the !! makes construction throw if a font
     * resource yields null.
     */
    init {
        normalFont = ResourcesCompat.getFont(context, R.font.udemysans_regular)!!
        boldFont = ResourcesCompat.getFont(context, R.font.udemysans_bold)!!
        fontAwesome = Typeface.createFromAsset(context.assets, "fontawesome-webfont.ttf")
    }

    /**
     * Records the chapter binding, then looks up the chapter's cached entry to set its download
     * indicator and accessibility text.
     */
    private val chapterMbl =
        OnModelBoundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, holder, position ->
            (holder.dataBinding as ViewHolderCurriculumChapterBinding).run {
                boundModels.put(bindingModel.compositeId.lectureId.value, holder.dataBinding)

                // Apply the download state of the chapter at this position
                (curriculum.find { it.compositeId.lectureId == bindingModel.compositeId.lectureId } as? CurriculumChapterRvModel)?.run {
                    // The indicator shows only downloaded or nothing. A QUEUED chapter shows NONE,
                    // while its description below still offers to cancel.
                    if (downloadState == DownloadState.DOWNLOADED) {
                        downloadIndicator.downloadState = DownloadState.DOWNLOADED
                    } else {
                        downloadIndicator.downloadState = DownloadState.NONE
                    }

                    downloadIndicator.contentDescription = when (downloadState) {
                        DownloadState.NONE -> context.getString(R.string.download_chapter_param_description, index, title)
                        DownloadState.QUEUED, DownloadState.DOWNLOADING -> context.getString(R.string.cancel_download_chapter_param_description, index, title)
                        DownloadState.DOWNLOADED -> context.getString(R.string.remove_download_chapter_param_description, index, title)
                    }
                }
                // Applies the pending binding changes immediately, so the row is drawn with these
                // values rather than stale ones from a recycled holder.
                executePendingBindings()
            }
        }
    /**
     * Unbinding drops the entry, so later updates for this id return early or touch only the
     * cache.
     */
    private val chapterMul =
        OnModelUnboundListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, _ ->
            boundModels.remove(bindingModel.compositeId.lectureId.value)
        }
    /**
     * Lecture rows are recycled across lectures, so every visible property is re-derived here from
     * activeLectureId and the cached curriculum entry.
     */
    private val lectureMbl =
        OnModelBoundListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, holder, positionInModel ->
            (holder.dataBinding as ViewHolderCurriculumLectureBinding).run {
                boundModels.put(bindingModel.compositeId.lectureId.value, holder.dataBinding)

                val active = activeLectureId == bindingModel.compositeId.lectureId

                // Find the lecture this model refers to by id
                val model = curriculum.find { it.compositeId.lectureId == bindingModel.compositeId.lectureId } as? CurriculumLectureRvModel

                // Typefaces change only when the holder's locked flag disagrees with whether this
                // lecture is active. A recycled holder that was the active row is unlocked here.
                if (locked != active) {
                    locked = active
                    boldTypeface = if (active) boldFont else normalFont
                    when (model?.type) {
                        LectureType.QUIZ, LectureType.PRACTICE -> {
                            regularTypeface = fontAwesome
                        }
                        else -> {
                            regularTypeface = regularTypeface
                        }
                    }
                }

                // Without a matching cached entry, the download and completion values left over
                // from the holder's previous row stay as they are.
                if (model != null) {
                    applyConnectivityAlpha(this, model.downloadState)
                    downloadIndicator.run {
                        downloadState = model.downloadState
                        // Progress is shown only while downloading. For example, a DOWNLOADED
                        // lecture with a stored progress of 100 displays 0.
                        progress =
                                if (model.downloadState == DownloadState.DOWNLOADING) model.progress else 0
                        contentDescription = when (model.downloadState) {
                            DownloadState.NONE -> this@CurriculumRvController.context.getString(R.string.download_lecture_param_description, model.index, model.title)
                            DownloadState.QUEUED, DownloadState.DOWNLOADING -> this@CurriculumRvController.context.getString(R.string.cancel_download_lecture_param_description, model.index, model.title)
                            DownloadState.DOWNLOADED -> this@CurriculumRvController.context.getString(R.string.remove_download_lecture_param_description, model.index, model.title)
                        }
                    }
                    completed = model.completed
                }
                executePendingBindings()
            }
        }
    private val lectureMul =
        OnModelUnboundListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, _ ->
            boundModels.remove(bindingModel.compositeId.lectureId.value)
        }
    /**
     * Tapping a lecture row passes the inner lecture id to the navigator.
     */
    private val onClickListener =
        OnModelClickListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, _, _, _ ->
            navigator.onLectureSelected(bindingModel.compositeId.lectureId.lectureId)
        }
    /**
     * Casts the clicked view to DownloadIndicator, so this listener must be attached only to the
     * indicator view.
     */
    private val downloadLectureClickListener =
        OnModelClickListener<CurriculumLectureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, _, view, _ ->
            downloadClickListener.onDownloadClicked(
                view as DownloadIndicator,
                bindingModel.compositeId
            )
        }
    /**
     * Chapter downloads use the same callback as lectures, with the chapter's composite id.
     */
    private val downloadChapterClickListener =
        OnModelClickListener<CurriculumChapterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { bindingModel, _, view, _ ->
            downloadClickListener.onDownloadClicked(
                view as DownloadIndicator,
                bindingModel.compositeId
            )
        }

    /**
     * Offline rows fade unless already downloaded, and a null networkState counts as offline. For
     * example, offline and DOWNLOADING gives 0.3, while offline and DOWNLOADED gives 1.0.
     */
    private fun applyConnectivityAlpha(
        binding: ViewHolderCurriculumLectureBinding,
        downloadState: DownloadState
    ) {
        val isConnected = networkState?.let { it is NetworkState.CONNECTED } == true
        // The alpha value is stored in the binding's progress variable.
        binding.progress = if (isConnected || downloadState == DownloadState.DOWNLOADED)
            ALPHA_OPAQUE
        else
            ALPHA_TRANSLUCENT
    }

    /**
     * The model id matches the boundModels key, so the bound listener can find this chapter again
     * through its composite id.
     */
    private fun buildChapter(chapter: CurriculumChapterRvModel) {
        CurriculumChapterBindingModel_().apply {
            id(chapter.compositeId.lectureId.value)
            compositeId(chapter.compositeId)
            setTitle(chapter.title)
            index(chapter.index)
            setDownloadable(chapter.downloadable)
            downloadClickListener(downloadChapterClickListener)
            // Always starts with the download wording; chapterMbl replaces it with the cancel or
            // remove wording once the row is bound.
            downloadButtonContentDescription(
                context.getString(
                    R.string.download_chapter_param_description,
                    chapter.index,
                    chapter.title
                )
            )
            setOnBoundListener(chapterMbl)
            setOnUnboundListener(chapterMul)
        }.addTo(this)
    }

    private fun buildLecture(lecture: CurriculumLectureRvModel) {
        // Practice lectures are grouped with quizzes for display, so both show the bolt glyph in
        // the icon font.
        val isQuiz = (lecture.type == LectureType.QUIZ || lecture.type == LectureType.PRACTICE)
        val typeface = if (isQuiz) fontAwesome else normalFont
        // For example, a LECTURE with index 7 shows "7" in the normal font, and a QUIZ shows the
        // bolt string resource rendered in the icon font.
        val indexString =
            if (isQuiz) context.getString(R.string.fontawesome_bolt) else "${lecture.index}"

        CurriculumLectureBindingModel_().apply {
            id(lecture.compositeId.lectureId.value)
            compositeId(lecture.compositeId)
            title(lecture.title)
            index(indexString)
            type(lecture.type)
            // Passes descriptionString as a lambda, so the text is built from the lecture only
            // when LazyString evaluates it.
            contentInfo(LazyString(lecture.compositeId, { descriptionString(lecture) }, ""))
            hasCaption(lecture.hasCaption)
            textFont(normalFont)
            indexFont(typeface)
            isCompleted(lecture.completed)
            isDownloadable(lecture.downloadable)
            downloadClickListener(downloadLectureClickListener)
            // Like the chapter version, this placeholder description is replaced by lectureMbl
            // according to the download state.
            downloadButtonContentDescription(
                context.getString(
                    R.string.download_lecture_param_description,
                    lecture.index,
                    lecture.title
                )
            )
            this.onClickListener(onClickListener)
            onBind(lectureMbl)
            setOnModelUnboundListener(lectureMul)
        }.addTo(this)
    }

    /**
     * Builds the secondary line of a lecture row. Types other than quiz, practice and lecture get
     * an empty string.
     */
    internal fun descriptionString(lecture: CurriculumLectureRvModel): String {
        return when (lecture.type) {
            LectureType.QUIZ -> quizString(lecture)
            LectureType.PRACTICE -> context.getString(R.string.assignment)
            LectureType.LECTURE -> {
                // Starts from the asset type name and wraps it in up to two format strings. For
                // example, a video with description "Intro" and 2 resources becomes the resources
                // format applied to (the description format applied to (type name, "Intro"), 2).
                var typeStr = lecture.asset.getAssetTypeName(context)

                lecture.description.let { description ->
                    if (description.isNotBlank()) {
                        val descriptionStringResId =
                            if (lecture.asset is AssetType.EBook || lecture.asset == AssetType.Presentation) {
                                R.string.curriculum_row_ebook
                            } else {
                                R.string.curriculum_row_description
                            }
                        typeStr = context.getString(descriptionStringResId, typeStr, description)
                    }
                }

                // A resource count of zero or less adds nothing.
                lecture.resourceCount.let { count ->
                    if (count > 0) {
                        typeStr = context.getString(
                            R.string.curriculum_row_resources_count,
                            typeStr,
                            count
                        )
                    }
                }

                typeStr
            }
            else -> ""
        }
    }

    /**
     * The subtype picks the base label, and any subtype other than coding exercise or practice
     * test falls back to the quiz label.
     */
    private fun quizString(lecture: CurriculumLectureRvModel): String {
        var quizTitle = when (lecture.subType) {
            LectureSubType.CODING_EXERCISE -> context.getString(R.string.coding_exercise)
            LectureSubType.PRACTICE_TEST -> context.getString(R.string.practice_test)
            else -> context.getString(R.string.quiz)
        }

        // A blank description leaves the base label unwrapped.
        lecture.description.let { description ->
            if (description.isNotBlank()) {
                quizTitle = context.getString(R.string.curriculum_row_quiz, quizTitle, description)
            }
        }

        return quizTitle
    }

    /**
     * Each placeholder gets a distinct id, "loading0" through "loading9", so none collide with one
     * another.
     */
    private fun showLoading() {
        repeat(NUM_LOADING_LECTURES) {
            CurriculumLoadingBindingModel_()
                .id("loading$it")
                .addTo(this)
        }
    }

    /**
     * Order matters: the header comes first, then either placeholders or the real rows followed by
     * the loading row and the spacer.
     */
    override fun buildModels() {
        super.buildModels()

        // The header is added even while the curriculum is empty, when it receives the empty list.
        curriculumHeaderProvider?.addHeader(this, curriculum)

        // While the list is empty, only placeholders follow the header, with no loading row or
        // offline spacer.
        if (curriculum.isEmpty()) {
            // Build placeholders
            showLoading()
        } else {
            // Build actual models
            curriculum.forEach {
                // Entries that are neither chapters nor lectures produce no row.
                when (it) {
                    is CurriculumChapterRvModel -> buildChapter(it)
                    is CurriculumLectureRvModel -> buildLecture(it)
                }
            }

            if (!isFullyPopulated) {
                // Marks the curriculum as still loading with a row after the last entry.
                loadingModel(true)
            }

            // If we're offline, add spacing for the offline notification bar.
            if (NetworkStatus.isDisconnected()) {
                SpaceForOfflineNotificationBarViewBindingModel_()
                    .withSpace()
                    .addTo(this)
            }
        }
    }

    /**
     * Given a new completed state for a given lecture, updates our collection of lecture data to
     * reflect the state as well as the state of the view that is/may be currently bound.
     */
    fun updateCompletedState(
        compositeId: LectureCompositeId,
        isCompleted: Boolean
    ) {
        // Make sure we're caching the latest state of things so future reinflations reflect them.
        (curriculum.find { it.compositeId.lectureId == compositeId.lectureId } as? CurriculumLectureRvModel)
            ?.run { completed = isCompleted }

        // Then, if the lecture in question is currently bound, update it.
        (boundModels[compositeId.lectureId.value] as? ViewHolderCurriculumLectureBinding)
            ?.completed = isCompleted
    }

    /**
     * Updates only the visible indicator and not the cached entry, so a row bound later shows the
     * cached progress instead.
     */
    fun updateDownloadProgress(compositeId: LectureCompositeId, progress: Float) {
        val binding = boundModels[compositeId.lectureId.value] ?: return
        // The fraction is scaled to a percentage and truncated toward zero. For example, 0.427
        // becomes 42.
        getDownloadIndicator(binding)?.progress =
            (progress * PERCENTAGE_MULTIPLIER).toInt()
    }

    /**
     * Updates the download state of a lecture in the curriculum and in its bound view, if any.
     */
    fun updateDownloadState(
        compositeId: LectureCompositeId,
        state: DownloadState
    ) {
        (curriculum.find { it.compositeId.toString() == compositeId.toString() } as? CurriculumLectureRvModel)
            ?.run {
                // Matches by the full composite id string, and only lecture entries are updated,
                // so a chapter's cached state is not changed here.
                downloadState = state
                // Reset the progress when the download is queued
                if (state == DownloadState.QUEUED) {
                    progress = 0
                }
            }

        // Rows that are not on screen stop here, after the cache update, so they pick up the new
        // state when they are next bound.
        val binding = boundModels[compositeId.lectureId.value] ?: return

        // Applies to both chapter and lecture rows. A QUEUED state also clears the progress bar.
        getDownloadIndicator(binding)?.run {
            downloadState = state
            if (state == DownloadState.QUEUED) {
                progress = 0
            }
        }
        (binding as? ViewHolderCurriculumLectureBinding)
            ?.run {
                // Recomputes the fade, so a lecture that finishes downloading while offline
                // becomes opaque.
                applyConnectivityAlpha(this, state)
            }
    }

    /**
     * Returns null for any binding other than a chapter or lecture row, so callers skip it.
     */
    private fun getDownloadIndicator(binding: ViewDataBinding) =
        when (binding) {
            is ViewHolderCurriculumLectureBinding -> binding.downloadIndicator
            is ViewHolderCurriculumChapterBinding -> binding.downloadIndicator
            else -> null
        }

    /**
     * Receives the tapped indicator view and the composite id of the chapter or lecture it belongs
     * to.
     */
    interface DownloadClickListener {
        fun onDownloadClicked(view: View, compositeId: LectureCompositeId)
    }

    companion object {
        /**
         * Converts the fractional progress passed to updateDownloadProgress into the whole-number
         * percentage the indicator displays.
         */
        const val PERCENTAGE_MULTIPLIER = 100
        /**
         * The number of placeholder rows shown while the curriculum is empty.
         */
        private const val NUM_LOADING_LECTURES = 10
        /**
         * Alpha that denotes an enabled state.
         */
        private const val ALPHA_OPAQUE = 1.0f

        /**
         * Alpha that denotes a translucent state.
         * Applied when offline and the lecture is not downloaded.
         */
        private const val ALPHA_TRANSLUCENT = 0.3f
    }
}
