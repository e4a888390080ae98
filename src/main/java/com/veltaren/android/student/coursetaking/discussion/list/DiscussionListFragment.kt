/*
 * Shows a course's discussion list with a toolbar, a dialog for posting new questions and per-row
 * actions, and sends taps on a discussion or its lecture to the injected DiscussionListener. The
 * fragment reads the course id and a lecture flag from its arguments, then binds the view model.
 * Each change to viewModel.discussions calls fetchData, which gives the list to the RecyclerView
 * controller. While the fragment is started, it subscribes to the view model's event stream and
 * turns each event into a dialog, a toast, a refresh or a course reload. The index of the last
 * tapped row is kept across instance-state saves so that row can be updated later.
 */
package com.veltaren.android.student.coursetaking.discussion.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingAskNewQuestionActionEvent
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.view.showMenuForFragmentNoPrepare
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.DiscussionProvider
import com.veltaren.android.coursetaking.PostDialogCallback
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.reportabuse.ReportAbuseActivity
import com.veltaren.android.student.databinding.FragmentDiscussionListBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DiscussionListFragment : RvFragment<DiscussionListViewModel, DiscussionListRvController>() {

    companion object {}

    private lateinit var appPreferences: AppPreferences
    /**
     * Dependencies come in through setter injection into lateinit fields, so reading any of them
     * before injection runs throws UninitializedPropertyAccessException.
     */
    @Inject
    fun setAppPreferences(preferences: AppPreferences) {
        this.appPreferences = preferences
    }

    private lateinit var securePreferences: SecurePreferences
    @Inject
    fun setSecurePreferences(preferences: SecurePreferences) {
        this.securePreferences = preferences
    }

    private lateinit var discussionProvider: DiscussionProvider
    @Inject
    fun setDiscussionProvider(provider: DiscussionProvider) {
        this.discussionProvider = provider
    }

    private lateinit var discussionListener: DiscussionListener
    @Inject
    fun setDiscussionListener(listener: DiscussionListener) {
        this.discussionListener = listener
    }

    /**
     * Returning null means this screen has no pull-to-refresh; refreshes come only from events and
     * lifecycle callbacks.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override val recyclerView: RecyclerView get() = binding.recyclerView

    lateinit var binding: FragmentDiscussionListBinding

    /**
     * A value of -1 means the id or index is not set; courseId keeps -1 when the argument is
     * missing, and discussionIndex keeps it until a row is tapped.
     */
    private var courseId: Long = -1L
    private var discussionIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer belongs to the view model and outlives this fragment, so it is removed
        // before it is registered again, because LiveData rejects one observer bound to two
        // different lifecycle owners.
        viewModel.dataManager.lectureOptions.removeObserver(viewModel.observer)
        viewModel.dataManager.lectureOptions.observe(this, viewModel.observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discussion_list, container, false)

        // If the argument is missing, courseId becomes -1 and the error is only logged, so later
        // posts and analytics still run with -1.
        courseId = arguments?.getLong("course_id", -1L) ?: -1L
        if (courseId == -1L) {
            Timber.e(IllegalStateException("Must provide valid courseId"))
        }

        // Every change to the discussions property re-runs fetchData(false), which sets the
        // controller's list and so rebuilds the rows.
        viewModel.discussions.onPropertyChanged { fetchData(false) }
        binding.viewModel = viewModel

        val isLecture = arguments?.getBoolean("is_lecture", false) ?: false
        val toolbarTitle = if (isLecture) {
            getString(R.string.lecture_discussion)
        } else {
            getString(R.string.discussions)
        }
        binding.toolbar.title = toolbarTitle

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saves the position of the last tapped discussion so that row can be updated after
        // the fragment is recreated.
        outState.putInt("discussion_index", discussionIndex)
    }

    private val callback = object : PostDialogCallback {
        override fun showMessage(msg: String) {
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }

        override fun submitQuestion(title: String, lectureId: Long?, content: String) {
            // A question with no chosen lecture is posted with lectureId -1; for example, null
            // becomes -1L, while 42 stays 42.
            viewModel.postDiscussion(courseId, lectureId ?: -1L, title, content)

            EventTracker.track(
                event = CourseTakingAskNewQuestionActionEvent(
                    interactionType = "submit",
                    header = CourseTakingHeader(
                        courseId = courseId
                    )
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // disposeOnStop ends this subscription at onStop, so events are handled only between
        // onStart and onStop; each item is cast to DiscussionEvent, and any other type fails the
        // cast.
        disposeOnStop(
            viewModel.observedFlowable.subscribe {

                val event = it as DiscussionEvent

                when (event) {
                    is CreateDiscussionEvent -> {
                        // The course reload runs on the IO dispatcher in the view model's scope,
                        // using the view model's own courseId rather than this fragment's.
                        viewModel.launch(Dispatchers.IO) { viewModel.dataManager.loadCourse(viewModel.courseId) }
                    }

                    is ShowFabEvent -> {
                        // The lectures in the event are cast unchecked to (id, title) pairs for
                        // the post dialog; wrong element types would fail only when the dialog
                        // reads them.
                        @Suppress("UNCHECKED_CAST")
                        discussionProvider.showPostDialog(courseId, requireContext(), event.lectures as List<Pair<Long, String>>, callback)
                    }

                    is RefreshListEvent -> {
                        viewModel.refresh(false)
                    }

                    is PostDiscussionErrorEvent -> {
                        Alerts.showShortToastText(activity, event.message)
                    }

                    is PostDiscussionLinkEvent -> {
                        // This event carries the rejected post so that the post can be sent again
                        // unchanged if the user confirms.
                        showQaErrorDialog(event.title, event.content, event.lectureId)
                    }
                }
            }
        )
    }

    private fun showQaErrorDialog(title: String, content: String, lectureId: Long) {
        MaterialDialog(
            requireContext(), MaterialDialog.DEFAULT_BEHAVIOR
        ).show {
            title(R.string.link_upload_error_title)
            message(R.string.link_upload_error)
            positiveButton(R.string.proceed) {
                // The consent flag is stored before the post is retried, so the stored preference
                // already shows acceptance when the second request is made.
                securePreferences.putBoolean("pref_user_accepted_qa_links", true)
                viewModel.postDiscussion(courseId, lectureId, title, content)
            }

            negativeButton(R.string.cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored state triggers a full refresh; otherwise, only the row the user last opened is
        // updated, if a row was tapped while this fragment instance was alive.
        if (savedInstanceState != null) {
            viewModel.refresh(true)
        } else {
            if (discussionIndex != -1) {
                viewModel.updateDiscussionForIndex(discussionIndex)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // This reads the index saved in onSaveInstanceState; if the key is missing, it falls
            // back to -1 (no row).
            discussionIndex = savedInstanceState.getInt("discussion_index", -1)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun fetchData(force: Boolean) {
        // The click listener is set again on every fetch, before the list is assigned below, so
        // the rows built by the setter already use these handlers.
        rvController.clickListener = object :
            OnDiscussionClickListener {
            override fun onDiscussionClick(
                discussion:
                Discussion,
                i: Int
            ) {
                // The index is stored before notifying the listener, so returning to this screen
                // can update exactly that row.
                discussionIndex = i
                discussionListener.onDiscussionSelected(discussion)
            }

            override fun onLectureButtonClick(lectureId: Long, courseId: Long) {
                // The lecture is loaded first, and the listener is called only from the load
                // callback, so it receives the lecture's uniqueId together with the id.
                viewModel.loadLecture(courseId, lectureId) { lecture ->
                    discussionListener.onLectureSelected(lectureId, lecture.uniqueId)
                }
            }

            override fun onMoreMenuClick(discussion: Discussion) {
                // The overflow menu has a single handled action, which opens ReportAbuseActivity
                // for this discussion's id; if the fragment is detached (null context), nothing
                // happens.
                showMenuForFragmentNoPrepare(R.menu.menu_report_abuse) {
                    if (it.itemId == R.id.action_report_abuse) {
                        context?.let {
                            it.startActivity(
                                ReportAbuseActivity.createIntent(
                                    it,
                                    discussion.id,
                                    232
                                )
                            )
                        }
                    }
                }
            }
        }

        // Assigning the list triggers the controller's setter, which requests a model rebuild.
        rvController.discussions = viewModel.discussions
    }
}
