/*
 * Hosts the course info screen: a view pager with a lectures tab and a "More" tab, plus a
 * bottom-sheet menu that downloads, cancels or deletes offline lectures for the whole course.
 * Arguments from newInstance are read in onAttach, the view-model stream is subscribed in
 * onCreate, views are bound in onCreateView, and the pager, tabs and event observer are set up in
 * onViewCreated. Each menu action changes download state and then posts a DownloadMessaging event
 * to the shared CourseTakingUiEvents. The observer receives it, refreshes the open menu and shows
 * a snackbar.
 */
package com.veltaren.android.view.coursetaking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCancelEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingLectureDownloadEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingMoreTabImpressionEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.view.BottomSheetMenu
import com.veltaren.android.commonui.view.showMenuForFragment
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.DownloadMessaging
import com.veltaren.android.coursetaking.DownloadMessagingType
import com.veltaren.android.coursetaking.LectureDownloadStateUpdate
import com.veltaren.android.coursetaking.LecturesIdsOfflineContentDeleted
import com.veltaren.android.coursetaking.UpdateLecture
import com.veltaren.android.coursetaking.curriculum.CurriculumUiListener
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.download.IDownloadManager
import com.veltaren.android.helper.DownloadMessagingHelper
import com.veltaren.android.learningassistant.LearningAssistantChatScreenActivity
import com.veltaren.android.legacy.databinding.FragmentCourseInfoBinding
import com.veltaren.android.subview.SwipeDetectViewPager
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.coursetaking.CourseInfoViewModel
import com.veltaren.android.viewmodel.coursetaking.DisplayCourseDownloadBottomSheet
import com.veltaren.android.viewmodel.coursetaking.OpenULAChatScreen
import com.veltaren.eventtracking.EventTracker

import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class CourseInfoFragment : RxFragment<CourseInfoViewModel>(), TabLayout.OnTabSelectedListener, CurriculumUiListener {

    /**
     * No pull-to-refresh layout is supplied to the base fragment, so this always returns null.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    /**
     * Set in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentCourseInfoBinding
    /**
     * These three views are copied from the binding in onCreateView and stay null until then,
     * which is why later code reaches them through safe calls.
     */
    private var viewPager: SwipeDetectViewPager? = null
    private var tabLayout: TabLayout? = null
    private var appBarLayout: AppBarLayout? = null

    @Inject lateinit var downloadManager: IDownloadManager

    @Inject lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject lateinit var courseTakingContext: CourseTakingContext
    /**
     * Required argument, read in onAttach from the "lectureCompositeId" key that newInstance
     * writes.
     */
    lateinit var lectureUniqueId: LectureUniqueId
    /**
     * Stays -1 until onAttach reads the "courseId" argument. It is compared with
     * DownloadMessaging.courseId so that events for other courses are filtered out.
     */
    private var courseId: Long = -1

    // page index cached in onPause and restored in onResume
    private var currentPageIndex = 0

    /**
     * Set each time the download bottom sheet is shown. It is kept so that the UI-event observer
     * can refresh the open menu's enabled items when download states change.
     */
    var bottomSheetMenu: BottomSheetMenu? = null

    override fun onAttach(context: Context) {
        // Arguments must be non-null, or the non-null assertions throw before super.onAttach runs;
        // newInstance always sets them. A missing "courseId" key yields 0 from Bundle.getLong
        // rather than an exception.
        lectureUniqueId = arguments?.getParcelable<LectureUniqueId>("lectureCompositeId")!!
        arguments?.getString("courseTitle")
        courseId = arguments?.getLong("courseId")!!
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each item on the view model's stream is checked against two signal types; items of any
        // other type match neither branch and are ignored.
        viewModel.observedFlowable.subscribe {
            if (it is DisplayCourseDownloadBottomSheet) {
                // Show options for downloading the course
                showMenuForFragment(R.menu.menu_download_course_bottom_sheet,
                        { menu ->
                            // Enable each option according to the current curriculum download state.
                            menu.findItem(R.id.download_course).run {
                                // Each option reads the current curriculum from the shared
                                // context, and a null curriculum disables all three options.
                                val curriculum = viewModel.courseTakingContext.curriculum.value
                                // Download is enabled only when the curriculum is downloadable and
                                // reports being neither downloaded nor downloading.
                                isEnabled =
                                    curriculum != null && curriculum.isDownloadable() && !curriculum.isDownloaded() && !curriculum.isDownloading()
                            }
                            menu.findItem(R.id.cancel_downloads).run {
                                val curriculum = viewModel.courseTakingContext.curriculum.value
                                // Cancel needs at least one lecture still in progress, while
                                // delete below needs at least one finished lecture, so both can be
                                // enabled at the same time.
                                isEnabled = curriculum != null && curriculum.isAnyLectureDownloading()
                            }
                            menu.findItem(R.id.delete_downloads).run {
                                val curriculum = viewModel.courseTakingContext.curriculum.value
                                isEnabled = curriculum != null && curriculum.isAnyLectureDownloaded()
                            }
                        }, { menuItem ->
                            if (menuItem.itemId == R.id.download_course) {
                                // First initiate the download
                                var count = 0
                                // count stays 0 when the curriculum view model has no curriculum
                                // yet, and that suppresses the user message below.
                                viewModel.curriculumViewModel.run {
                                    curriculum?.let {
                                        // The filtered list is used only to count new lectures for
                                        // the message, and the whole curriculum goes to
                                        // enqueueCurriculum. Example: 2 chapters and 6 lectures,
                                        // of which 1 is already downloaded and 1 is not
                                        // downloadable, give a count of 4.
                                        val lecturesToDownload = it.filter {
                                            !it.isChapter && it.isDownloadable && !it.isDownloading && !it.isDownloaded
                                        }
                                        count = lecturesToDownload.size
                                        downloadManagerCoordinator.enqueueCurriculum(
                                            it
                                        )
                                    }
                                }

                                // signal UI to let user know that lecture downloads have been initiated
                                if (count > 0) {
                                    // Posted only when at least one lecture was counted and the
                                    // course is loaded. The observer in onViewCreated turns it
                                    // into a plural snackbar, such as the text for 4 lectures.
                                    viewModel.course?.let {
                                        viewModel.courseTakingUiEvents.events.postValue(
                                            DownloadMessaging(
                                                it.id.toLong(),
                                                DownloadMessagingType.DOWNLOAD_ADDED,
                                                count
                                            )
                                        )
                                    }

                                }

                                // Both the legacy analytics event and the structured tracker event
                                // are sent whenever this option is chosen, even when count is 0.
                                viewModel.lectureAnalytics.trackEvent(
                                    "Save course for offline click"
                                )
                                EventTracker.track(
                                    CourseTakingLectureDownloadEvent.create(
                                        CourseTakingHeader(courseId), null, DownloadsUiRegion.TabAreaCurriculumDownload.value
                                    )
                                )
                            } else if (menuItem.itemId == R.id.cancel_downloads) {
                                // Bring up a confirmation dialog
                                activity?.let {
                                    // The dialog needs a hosting activity; if the fragment has
                                    // none, nothing happens and no downloads are cancelled.
                                    MaterialDialog(
                                        it
                                    ).show {
                                        title(R.string.stop_course_downloads)
                                        message(R.string.resume_later)
                                        positiveButton(R.string.stop) {
                                            // All the work happens in the positive-button
                                            // callback, so dismissing the dialog or choosing
                                            // cancel leaves downloads untouched.
                                            var count = 0

                                            // Cancel the downloads after confirmation
                                            viewModel.curriculumViewModel.run {
                                                curriculum?.let {
                                                    // Takes every non-chapter lecture whose download
                                                    // is in progress, so the count matches the lectures
                                                    // actually downloading.
                                                    val lecturesToCancel = it.filter {
                                                        !it.isChapter && it.isDownloading
                                                    }
                                                    count = lecturesToCancel.size
                                                    // The state is reset to NONE in the curriculum
                                                    // first. The download manager is then asked to
                                                    // cancel the same lectures by composite id.
                                                    it.updateDownloadState(
                                                        lecturesToCancel,
                                                        DownloadState.NONE
                                                    )

                                                    // The cancel event is tracked whenever a curriculum
                                                    // exists, even when no lecture was downloading.
                                                    EventTracker.track(
                                                        CourseTakingDownloadCancelEvent.create(
                                                            CourseTakingHeader(it.courseId),
                                                            null,
                                                            DownloadsUiRegion.TabAreaCurriculumDownload.value
                                                        )
                                                    )
                                                    downloadManagerCoordinator.cancelLectures(
                                                        lecturesToCancel.map { it.compositeId })
                                                }
                                            }

                                            // signal UI to let user know that lecture downloads have been cancelled
                                            if (count > 0) {
                                                // Posts DOWNLOAD_CANCELLED with the number of
                                                // lectures reset; for example, 2 in-progress
                                                // lectures give a count of 2.
                                                viewModel.course?.let {
                                                    viewModel.courseTakingUiEvents.events.postValue(
                                                        DownloadMessaging(
                                                            it.id.toLong(),
                                                            DownloadMessagingType.DOWNLOAD_CANCELLED,
                                                            count
                                                        )
                                                    )
                                                }
                                            }

                                            viewModel.lectureAnalytics.trackEvent(
                                                "Cancel all downloads click"
                                            )

                                        }
                                        // The negative button only closes the dialog.
                                        negativeButton(R.string.cancel)
                                    }
                                }
                            } else if (menuItem.itemId == R.id.delete_downloads) {
                                // Bring up a confirmation dialog
                                activity?.let {
                                    MaterialDialog(
                                        it
                                    ).show {
                                        title(R.string.delete_course_downloads_title)
                                        message(R.string.delete_course_downloads_body)
                                        positiveButton(R.string.delete) {
                                            var count = 0

                                            // Remove locally downloaded files after confirmation
                                            viewModel.curriculumViewModel.run {
                                                curriculum?.let {
                                                    val lecturesToRemove = it.filter {
                                                        // Only finished, non-chapter lectures are removed
                                                        // here; lectures that are still downloading keep
                                                        // their state.
                                                        !it.isChapter && it.isDownloaded
                                                    }
                                                    count = lecturesToRemove.size
                                                    // Deleting takes the same steps as cancelling: reset
                                                    // the state to NONE, then call cancelLectures with
                                                    // the composite ids of the removed lectures.
                                                    it.updateDownloadState(
                                                        lecturesToRemove,
                                                        DownloadState.NONE
                                                    )

                                                    EventTracker.track(
                                                        CourseTakingDownloadRemoveEvent.create(
                                                            CourseTakingHeader(
                                                                this@run.courseId
                                                            ), null, DownloadsUiRegion.TabAreaCurriculumDownload.value
                                                        )
                                                    )

                                                    downloadManagerCoordinator.cancelLectures(
                                                        lecturesToRemove.map { it.compositeId })
                                                }
                                            }

                                            // signal UI to let user know that lecture downloads have been removed
                                            if (count > 0) {
                                                // Posts DOWNLOAD_DELETED for the observer to report,
                                                // and only when at least one downloaded lecture was
                                                // removed.
                                                viewModel.course?.let {
                                                    viewModel.courseTakingUiEvents.events.postValue(
                                                        DownloadMessaging(
                                                            it.id.toLong(),
                                                            DownloadMessagingType.DOWNLOAD_DELETED,
                                                            count
                                                        )
                                                    )
                                                }
                                            }

                                            viewModel.lectureAnalytics.trackEvent(
                                                "Delete all downloads click"
                                            )
                                        }
                                        negativeButton(R.string.cancel)
                                    }
                                }
                            }
                        }).also { bottomSheetMenu = it }.setOnDismissListener(CourseInfoDismissListener(this))
            } else if (it is OpenULAChatScreen) {
                // Nothing is launched when the fragment has no context.
                context?.let { ctx ->
                    val lecture = courseTakingContext.currentLecture.value
                    // With no current lecture, both lectureId and lectureType are put into the
                    // intent as null extras.
                    val assetId = lecture?.id
                    val lectureType = lecture?.analyticsLectureType
                    val intent = Intent(ctx, LearningAssistantChatScreenActivity::class.java)
                    intent.putExtra("source", "IN_COURSE_CHAT")
                    intent.putExtra("courseId", courseId)
                    intent.putExtra("lectureId", assetId)
                    intent.putExtra("lectureType", lectureType)
                    // The chat screen receives the source tag, the course id, and the current
                    // lecture's id and analytics type.
                    ctx.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root.
        binding = FragmentCourseInfoBinding.inflate(inflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        appBarLayout = binding.appBar
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        viewPager?.run {
            // Remembers the visible page so that onResume can restore it.
            currentPageIndex = currentItem
        }
    }

    override fun onResume() {
        super.onResume()

        viewPager?.run {
            // Restores the page saved in onPause. On the first resume this is 0, the lectures tab.
            setCurrentItem(currentPageIndex)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created only once the view exists, because it needs a context and the
        // child fragment manager.
        viewPager?.adapter = InfoAdapter(
            courseId, requireContext(), childFragmentManager
        )
        tabLayout?.run {
            // Fill gravity spreads the tabs across the full width.
            tabGravity = TabLayout.GRAVITY_FILL
            newTab().apply {
                setText(R.string.lectures)
                addTab(this)
            }
            newTab().apply {
                setText(R.string.more)
                addTab(this)
            }
            // Links the tab strip to the pager so that swipes and tab taps stay in step.
            setupWithViewPager(this@CourseInfoFragment.viewPager)
            // Registers this fragment as listener so that onTabSelected can track selection of the
            // "More" tab.
            addOnTabSelectedListener(this@CourseInfoFragment)
        }

        viewModel.getCourseDetails()

        // set up ui events listeners
        courseTakingUiEvents.events.observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and is registered again on the next onViewCreated. Download-state updates from any
            // course refresh the menu but show no message.
            if (it is LectureDownloadStateUpdate || it is LecturesIdsOfflineContentDeleted) {
                // refresh the bottom sheet menu options to reflect new curriculum state
                bottomSheetMenu?.refresh()
            } else if (it is DownloadMessaging) {
                // Messages that carry another course's id are ignored completely, including the
                // menu refresh.
                if (it.courseId == courseId) {
                    // refresh the bottom sheet menu options to reflect new curriculum state
                    bottomSheetMenu?.refresh()

                    // The count sent by the posting action picks the plural form and also fills
                    // the placeholder; for example, 1 selects the singular text and 4 the plural
                    // one.
                    val lectureCount = it.num

                    // show the user feedback for the operation they initiated
                    val message = when (it.status) {
                        DownloadMessagingType.DOWNLOAD_ADDED -> {
                            val started = resources.getQuantityString(
                                R.plurals.download_started_arg, lectureCount, lectureCount
                            )
                            // Only the added case also passes the activity and the download
                            // manager to DownloadMessagingHelper.showConnectionDialogs, before the
                            // snackbar is shown.
                            DownloadMessagingHelper.showConnectionDialogs(
                                requireActivity(), downloadManager
                            )
                            started
                        }

                        DownloadMessagingType.DOWNLOAD_CANCELLED -> {
                            resources.getQuantityString(
                                R.plurals.cancel_download_arg, lectureCount, lectureCount
                            )
                        }

                        DownloadMessagingType.DOWNLOAD_DELETED -> {
                            resources.getQuantityString(
                                R.plurals.remove_download_arg, lectureCount, lectureCount
                            )
                        }

                        else -> {
                            // Any other status falls back to the completed-download text, which
                            // ignores the count.
                            getString(R.string.download_completed)

                        }
                    }

                    // The fragment's current view serves as the snackbar anchor.
                    Alerts.showSnackbar(this.view, message)
                }
            } else if (it is UpdateLecture) {
                // navigate to lectures tab
                viewPager?.setCurrentItem(0)
            }

        }

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Position 1 is the "More" tab, the second tab added, and selecting any other position does
     * nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewModel.run {
            tab.run {
                when (position) {
                    1 -> {
                        // The structured impression is skipped when the course has not loaded, but
                        // the legacy event below is still sent.
                        course?.let {
                            EventTracker.track(
                                CourseTakingMoreTabImpressionEvent(
                                    CourseTakingHeader(
                                        it.id
                                    )
                                )
                            )
                        }
                        // The label is the current value of the view model's title.
                        courseAnalytics.trackEvent("More tab click", Pair("label", title.get()))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The keys written here must match the keys that onAttach reads; courseTitle may be null.
         */
        fun newInstance(lectureId: LectureUniqueId, courseId: Long, courseTitle: String?) = CourseInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable("lectureCompositeId", lectureId)
                putLong("courseId", courseId)
                putString("courseTitle", courseTitle)
            }
        }
    }
}
