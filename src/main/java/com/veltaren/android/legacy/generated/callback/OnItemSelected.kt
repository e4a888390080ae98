/*
 * Handles spinner selections for the notes screen and chooses a branch by source id: 2 is the
 * lecture filter and 4 is the sort order. Any other id does nothing. Each branch works on the
 * binding's view model, does nothing if it is null, and first checks a one-shot ignore flag. That
 * flag swallows exactly one selection and clears itself. Otherwise the branch updates the filter
 * or sort state and emits RefreshNotesEvent.
 */
package com.veltaren.android.legacy.generated.callback

import android.view.View
import android.widget.AdapterView
import androidx.databinding.adapters.AdapterViewBindingAdapter
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteSortEvent
import com.veltaren.android.legacy.databinding.FragmentNotesBinding
import com.veltaren.android.legacy.databinding.FragmentNotesBindingImpl
import com.veltaren.android.notes.RefreshNotesEvent
import com.veltaren.eventtracking.EventTracker

class OnItemSelected(val mListener: Listener, val mSourceId: Int) : AdapterViewBindingAdapter.OnItemSelected {

    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)  {
        // The cast throws ClassCastException unless the listener is a FragmentNotesBindingImpl.
        val binding: FragmentNotesBinding = mListener as FragmentNotesBindingImpl
        when (mSourceId) {
            2 -> {
                // Lecture filter selection: the first entry means no lecture filter
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    if (viewModel.ignoreNextLectureFilterSelection) {
                        viewModel.ignoreNextLectureFilterSelection = false
                    } else {
                        // Position 0 clears the filter and sets lectureId to null. Position 1 or
                        // higher takes the current lecture's id, which is still null if no current
                        // lecture is set.
                        val hasLectureFilter = position != 0
                        viewModel.hasLectureFilter = hasLectureFilter
                        viewModel.lectureId = if (hasLectureFilter) {
                            viewModel.courseTakingContext.currentLecture.value?.id
                        } else {
                            null
                        }
                        viewModel.emit(RefreshNotesEvent)
                    }
                }
            }
            4 -> {
                // Sort order selection: the first entry means most recent first
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    if (viewModel.ignoreNextSortSelection) {
                        viewModel.ignoreNextSortSelection = false
                    } else {
                        // Position 0 gives "-id", meaning newest first, and maps to RECENCY. Every
                        // other position gives "id" and maps to OLDEST.
                        val sortOrder = if (position == 0) "-id" else "id"
                        viewModel.sortOrder = sortOrder
                        val sort = if (sortOrder == "id") {
                            CourseTakingNoteSortEvent.Sort.OLDEST
                        } else {
                            if (sortOrder != "-id") {
                                throw IllegalStateException("Invalid sort index reached")
                            }
                            CourseTakingNoteSortEvent.Sort.RECENCY
                        }
                        // The sort choice is tracked with the course id before the refresh is
                        // emitted.
                        EventTracker.track(CourseTakingNoteSortEvent.create(sort, viewModel.courseId))
                        viewModel.emit(RefreshNotesEvent)
                    }
                }
            }
        }
    }

    /**
     * A marker with no members. onItemSelected relies on the cast above, not on this type.
     */
    interface Listener
}
