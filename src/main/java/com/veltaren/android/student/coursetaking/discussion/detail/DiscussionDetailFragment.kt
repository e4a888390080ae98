/*
 * Shows one discussion and its replies in a recycler list, driven by events from the view model.
 * onCreateView binds the view model, sets up the toolbar and subscribes to the view model's event
 * stream. Most events rebuild the list through fetchData, which copies the view model's
 * discussion, replies and loaded flag into the controller; other events set comment text, show
 * toasts, hide the keyboard or navigate back. List items call back through the four listener
 * interfaces, and changes go to the view model or DiscussionListener. The injected lateinit fields
 * must be set before onCreateView, or they throw on first use.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.commonui.core.recyclerview.RvFragment
import com.veltaren.android.commonui.view.showMenuForFragmentNoPrepare
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.EditDialogCallback
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.reportabuse.ReportAbuseActivity
import com.veltaren.android.student.coursetaking.discussion.EditDiscussionDialogBuilder
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListener
import com.veltaren.android.student.databinding.FragmentDiscussionDetailBinding
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.Utils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiscussionDetailFragment :
    RvFragment<DiscussionDetailViewModel, DiscussionDetailRvController>(),
    DeleteCommentClickListener,
    LectureClickListener,
    QuestionClickListener,
    CommentClickListener {

    lateinit var binding: FragmentDiscussionDetailBinding

    @Inject
    lateinit var editDiscussionDialogBuilder: EditDiscussionDialogBuilder

    @Inject
    lateinit var discussionListener: DiscussionListener

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var lectureModel: LectureModel

    private var stopEvents: (() -> Unit)? = null

    /**
     * Always null, so this screen has no pull-to-refresh; reloads come only from view model events
     * or a restored state.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's selected flag starts true and is cleared only when ShowDiscussion arrives.
        binding = FragmentDiscussionDetailBinding.inflate(inflater, container, false).apply {
            setVariable(BR.viewModel, this@DiscussionDetailFragment.viewModel)
            setSelected(true)
            toolbar.setNavigationOnClickListener {
                discussionListener.navigateBack()
            }

            // The edit/delete menu exists only when the argument is exactly true; missing
            // arguments or a missing key leave the toolbar without a menu.
            if (arguments?.getBoolean("userCreatedDiscussion") == true) {
                toolbar.inflateMenu(R.menu.discussion_detail)
                toolbar.setOnMenuItemClickListener {
                    handleMenuItemClick(it)
                }
            }
        }

        // Each view creation replaces the previous subscription. The latest one lives until the
        // fragment is destroyed, so events can arrive while the view is being rebuilt.
        stopEvents?.invoke()
        // The subscription is both registered for disposal on destroy and kept in stopEvents, so
        // the next onCreateView can dispose it early.
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe {
                when (it) {
                    DiscussionEvent.ShowDiscussion -> {
                        binding.setSelected(false)
                        fetchData(false)
                    }

                    DiscussionEvent.UpdateUi -> fetchData(false)
                    DiscussionEvent.ClearUserCommentText -> rvController.commentText.set("")
                    is DiscussionEvent.FailedToPostReply -> {
                        // Puts the unsent reply back into the input field so the text is not lost
                        // when posting fails.
                        rvController.commentText.set(it.reply)
                        Toast.makeText(context, getString(R.string.failed_to_post_comment), Toast.LENGTH_SHORT)
                            .show()
                    }

                    DiscussionEvent.DiscussionDeleted -> discussionListener.navigateBack()
                    is DiscussionEvent.ShowToastError -> {
                        Toast.makeText(context, getString(it.errorId), Toast.LENGTH_SHORT).show()
                    }

                    is DiscussionEvent.CloseKeyboard -> {
                        Utils.hideKeyboard(requireContext(), binding.toolbar)
                    }
                }
            }.also { events -> stopEvents = { events.dispose() } }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a restored fragment (savedInstanceState present) asks the view model to reload; a
        // first creation waits for ShowDiscussion instead.
        if (savedInstanceState != null) {
            viewModel.refresh()
        }
    }

    /**
     * The refresh flag is ignored: every call pushes the view model's current state into the
     * controller and requests a full model rebuild.
     */
    override fun fetchData(refresh: Boolean) {
        rvController.discussionCommentsLoaded = viewModel.hasLoaded
        rvController.discussion = viewModel.discussion
        rvController.discussionComments = viewModel.replies
        rvController.requestModelBuild()
    }

    /**
     * Returns true for edit and delete even if nothing is shown, so the toolbar treats the click
     * as handled; any other id returns false.
     */
    private fun handleMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Does nothing when the discussion is not loaded yet, since there is no title or body
            // to prefill.
            R.id.edit -> viewModel.discussion?.let { discussion ->
                editDiscussionDialogBuilder.buildAndShow(
                    context = binding.root.context,
                    originalTitle = discussion.title.orEmpty(),
                    originalBody = Utils.parseHtml(discussion.body).toString().trim(),
                    dialogCallback = object : EditDialogCallback {
                        override fun showErrorToast(message: String) {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                                .show()
                        }

                        override fun onEditConfirmed(title: String, content: String) {
                            viewModel.updateDiscussion(
                                title,
                                Html.toHtml(SpannableString(content))
                            )
                        }
                    }
                )
            }

            R.id.delete -> {
                // Deletion runs only after the user confirms; the resulting DiscussionDeleted
                // event navigates back.
                MaterialDialog(requireContext()).show {
                    title(R.string.confirm_title)
                    message(R.string.delete_question_message)
                    positiveButton(R.string.delete, null) {
                        viewModel.deleteDiscussion()
                    }
                    negativeButton(R.string.cancel)
                }
            }

            else -> return false
        }
        return true
    }

    override fun onLectureClick(discussion: Discussion) {
        // The lecture lookup runs on the IO dispatcher in a new scope on each click, and the
        // listener is called from that dispatcher.
        CoroutineScope(CoroutineDispatchers.IO).launch {
            // Clicks on discussions with no lecture id end here silently.
            val lectureId = discussion.lectureId() ?: return@launch
            val lecture = lectureModel.loadByCourseIdAndLectureId(viewModel.courseId, lectureId)
            // Navigation happens only when the lecture is found for the view model's course;
            // otherwise the click has no effect.
            lecture?.let {
                discussionListener.onLectureSelected(lectureId, lecture.uniqueId)
            }
        }
    }

    /**
     * Asks for confirmation before the view model deletes the reply with this id.
     */
    override fun onDeleteCommentClick(replyId: Long) {
        requireContext().run {
            MaterialDialog(this).show {
                title(R.string.warning)
                message(R.string.delete_this_reply)
                positiveButton(R.string.delete, null) {
                    viewModel.deleteDiscussionReply(replyId)
                }
                negativeButton(R.string.cancel)
            }
        }
    }

    override fun onCommentClick(replyId: Long) {
        // Opens a one-action menu; choosing report starts ReportAbuseActivity for this reply id.
        showMenuForFragmentNoPrepare(
            menuRes = R.menu.menu_report_abuse,
            onItemSelected = {
                when (it.itemId) {
                    R.id.action_report_abuse -> {
                        // If the fragment is detached when the item is chosen, context is null and
                        // nothing is started.
                        context?.let { context ->
                            ReportAbuseActivity.createIntent(
                                context,
                                replyId,
                                232
                            ).also { intent ->
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onQuestionClick(discussion: Discussion) {
        // Same report flow as onCommentClick, but it passes the discussion's own id instead of a
        // reply id, with the same constant.
        showMenuForFragmentNoPrepare(
            menuRes = R.menu.menu_report_abuse,
            onItemSelected = {
                when (it.itemId) {
                    R.id.action_report_abuse -> {
                        context?.run {
                            ReportAbuseActivity.createIntent(
                                this,
                                discussion.id,
                                232
                            ).also { intent ->
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        )
    }

    companion object
}
