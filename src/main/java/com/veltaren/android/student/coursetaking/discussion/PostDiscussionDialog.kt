/*
 * Builds, shows and returns a dialog for posting a new question in a course. The user enters a
 * title and body and picks a lecture from a spinner. Lecture titles fill the spinner, and the
 * chosen position is mapped back to a lecture id. Post validates the text with the shared
 * validator and then passes title, lecture id and body to the callback. A failure's string
 * resource id is resolved and shown through the callback while the dialog stays open. Cancel
 * records an analytics event for the course before closing.
 */
package com.veltaren.android.student.coursetaking.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingAskNewQuestionActionEvent
import com.veltaren.android.coursetaking.PostDialogCallback
import com.veltaren.android.student.databinding.DialogPostDiscussionBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker

class PostDiscussionDialog(private val discussionTextValidator: DiscussionTextValidator) {
    fun create(
        context: Context,
        courseId: Long,
        lectures: List<Pair<Long, String>>,
        dialogCallback: PostDialogCallback
    ): MaterialDialog {
        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR)

        val binding = DataBindingUtil.inflate<DialogPostDiscussionBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_post_discussion,
            dialog.view,
            false
        ) as DialogPostDiscussionBinding
        dialog.customView(view = binding.root, scrollable = false, horizontalPadding = false)

        // The spinner entries keep the order of lectures, so a spinner position is also an index
        // into lectures.
        binding.categories = ArrayList(lectures.map { it.second })

        dialog.title(R.string.title_post_question)
        dialog.positiveButton(R.string.action_post) {
            val discussionTitle = binding.titleInput.text.toString()
            val discussionBody = binding.bodyInput.text.toString()
            // For example, with lectures [(10, "Intro"), (11, "Setup")], choosing "Setup" gives
            // position 1, so the lecture id is 11.
            val selectedCategoryIndex = binding.categorySpinner.selectedItemPosition
            val selectedLectureId = lectures[selectedCategoryIndex].first
            // These checks run in the same order as the edit dialog: empty title, empty body,
            // short body, short title.
            discussionTextValidator.run {
                Result.Success(Unit)
                    .map { validateNonEmpty(discussionTitle, R.string.empty_discussion_title) }
                    .map { validateNonEmpty(discussionBody, R.string.empty_discussion_content) }
                    .map { validateNotShort(discussionBody, R.string.short_discussion_content) }
                    .map { validateNotShort(discussionTitle, R.string.short_discussion_title) }
            }
                .onSuccess {
                    // The callback takes the lecture id between the title and the body.
                    dialogCallback.submitQuestion(discussionTitle, selectedLectureId, discussionBody)
                    dialog.dismiss()
                }
                .onFailure {
                    val errorMessage = context.getString(it)
                    dialogCallback.showMessage(errorMessage)
                }
        }
        dialog.negativeButton(android.R.string.cancel) {
            // Leaving through Cancel is tracked with the action "back_to_all_questions" under a
            // header for this course.
            EventTracker.track(
                CourseTakingAskNewQuestionActionEvent(
                    "back_to_all_questions",
                    header = CourseTakingHeader(courseId)
                )
            )
            dialog.dismiss()
        }
        // Buttons only close the dialog through the explicit dismiss calls, so a failed check
        // leaves the typed question in place.
        dialog.noAutoDismiss()
        dialog.setCanceledOnTouchOutside(false)

        // Open the keyboard on the title field once the dialog is visible
        dialog.onShow {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.titleInput, InputMethodManager.SHOW_IMPLICIT)
        }

        dialog.show()

        // The dialog is returned already showing, so callers can keep it and dismiss it later.
        return dialog
    }
}
