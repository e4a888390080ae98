package com.veltaren.android.coursetaking.curriculum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.DownloadMessaging
import com.veltaren.android.coursetaking.DownloadMessagingType
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.legacy.databinding.FragmentCurriculumBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

/**
 * The lectures page of the course-taking info pager: the course curriculum as a list, with the
 * current lecture highlighted and scrolled into view.
 */
class CurriculumFragment : RvFragment<CurriculumViewModel, CurriculumRvController>() {

    @Inject
    lateinit var courseTakingContext: CourseTakingContext

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    private lateinit var binding: FragmentCurriculumBinding

    /** The course, from the "course_id" argument the pager sets. */
    private val courseId: Long
        get() = requireArguments().getLong("course_id")

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override val recyclerView: RecyclerView
        get() = binding.epoxyRecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_curriculum, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new list from the view model rebuilds the rows.
        viewModel.items.onPropertyChanged { fetchData(false) }
        courseTakingContext.currentLecture.observe(viewLifecycleOwner, LectureObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // Row updates are handled only between onStart and onStop; the rows share their models
        // with the view model, so a rebind picks up download states changed meanwhile.
        viewModel.observedFlowable.subscribe { event ->
            when (event) {
                is DownloadStateChanged -> rvController.updateDownloadState(event.compositeId, event.downloadState)
                is CurriculumDownloadProgress -> rvController.updateDownloadProgress(event.compositeId, event.progress)
                is CompletedStateChanged -> rvController.updateCompletedState(event.compositeId, event.isComplete)
                DownloadsCompleted -> courseTakingUiEvents.events.postValue(
                    DownloadMessaging(
                        courseId,
                        DownloadMessagingType.DOWNLOAD_COMPLETED,
                        viewModel.items.count { it is CurriculumLectureRvModel && it.downloadState == DownloadState.DOWNLOADED }
                    )
                )
            }
        }.disposeOnStop()
        // Replays the current state, so the rows are dimmed or not from the start.
        NetworkStatus.latestState.observeOn(RxSchedulers.uiDefault)
            .subscribe { rvController.networkState = it }
            .disposeOnStop()
    }

    override fun fetchData(reset: Boolean) {
        rvController.curriculum = viewModel.items
        rvController.isFullyPopulated = viewModel.isFullyLoaded
        rvController.requestModelBuild()
    }

    /**
     * Scrolls the list to the row of [lecture], if the list has one.
     */
    fun showLecture(lecture: Lecture) {
        val position = rvController.adapter.copyOfModels.indexOfFirst { it.id() == lecture.uniqueId.value }
        if (position >= 0) recyclerView.scrollToPosition(position)
    }
}
