package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetakingnew.notes.NotesRepository
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * Assisted factory for the notes of one course. Only the SavedStateHandle arrives at creation time.
 */
class NotesViewModelFactory @Inject constructor(
    private val repository: NotesRepository,
    @CourseId private val courseId: Long,
    private val courseTakingContext: CourseTakingContext
) : ViewModelAssistedFactory<NotesViewModel> {
    override fun create(handle: SavedStateHandle): NotesViewModel {
        return NotesViewModel(repository, handle, courseId, courseTakingContext)
    }
}
