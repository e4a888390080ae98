/*
 * Hosts the More screen of course taking. It binds MoreViewModel into the layout and subscribes to
 * its event stream, sending each event to execute. That opens a badge landing page, shows a
 * snackbar, or shows a dialog about lectures still to finish, whose open button posts an
 * UpdateLecture to the shared CourseTakingUiEvents. It also refreshes the saved-to-list state when
 * the activity-wide course collection reports a save.
 */
package com.veltaren.android.coursetaking.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.collections.SharedCourseCollectionData
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.UpdateLecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.legacy.databinding.FragmentMoreBinding
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.ufg.R
import javax.inject.Inject
import timber.log.Timber

class MoreFragment : RxFragment<MoreViewModel>() {
    companion object

    @Inject
    internal lateinit var courseTakingUiEvents: CourseTakingUiEvents

    @Inject
    protected lateinit var appNavigator: AppNavigator
    /**
     * Returns null, so this fragment gives the base class no swipe-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    private lateinit var binding: FragmentMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false, null)
        binding.viewModel = viewModel
        // A new subscription is made for each created view and handed to disposeOnDestroy; events
        // are handled with the inflater's context.
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe { execute(inflater.context, it) }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoading

        // Scoped to the activity, so saves made elsewhere in the same activity reach this
        // fragment; null values are skipped.
        val sharedCourseCollectionViewModel = activityViewModels<SharedCourseCollectionData>().value
        sharedCourseCollectionViewModel.saved.observe(viewLifecycleOwner) { saved ->
            if (saved != null) {
                viewModel.updateSaveOrSavedToList()
            }
        }

    }

    fun execute(context: Context, moreViewModelEvent: MoreViewModelEvent) {
        // Events of any other type fall through with no effect.
        when {
            moreViewModelEvent is MoreViewModelEvent.ShowRemainingLecturesDialog -> {
                showRemainingLecturesDialog(
                    context,
                    moreViewModelEvent.completedLecturesCount,
                    moreViewModelEvent.lectureCount,
                    moreViewModelEvent.remainingLectures,
                    moreViewModelEvent.firstIncompleteLectureId
                )
            }
            moreViewModelEvent is CertClickEvent -> {
                appNavigator.openBadgeLanding(
                    requireContext(),
                    moreViewModelEvent.badgeId,
                    moreViewModelEvent.topicId
                )
            }
            moreViewModelEvent is CertInterestAdded -> {
                Alerts.showSnackbar(
                    binding.root,
                    getString(R.string.cert_interest_added),
                    duration = -1
                )
            }
        }
    }

    private fun showRemainingLecturesDialog(
        context: Context,
        completedLecturesCount: Int,
        lectureCount: Int,
        remainingLectures: Int,
        lectureId: LectureUniqueId
    ) {
        MaterialDialog(context).show {
            // With 7 of 10 lectures done, the title is formatted with 7 and 10. The body uses
            // remainingLectures both to pick the plural form and as its argument, so 3 picks the
            // form for 3.
            title(
                text = context.getString(
                    R.string.certificate_dialog_title,
                    completedLecturesCount,
                    lectureCount
                )
            )
            message(
                text = context.getQuantityStringWithArg(
                    R.plurals.certificate_dialog_body,
                    remainingLectures,
                    remainingLectures
                )
            )
            negativeButton(R.string.close)
            positiveButton(R.string.certificate_dialog_open_lecture) {
                // A bad id is only logged, and no lecture change is posted.
                if (lectureId != LectureUniqueId.INVALID) {
                    // postValue hands the event to the LiveData for delivery on the main thread,
                    // so observers see it after this click handler returns.
                    courseTakingUiEvents.events.postValue(
                        UpdateLecture(
                            lectureId
                        )
                    )
                } else {
                    Timber.e(UnspecifiedException(), "invalid lecture id: $lectureId")
                }
            }
        }
    }

}
