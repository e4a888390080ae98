package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.myassessments.MyAssessmentsViewModel
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * Assisted factory for the assessments screen's view model; the handle is not used by it.
 */
class AssessmentViewModelFactory @Inject constructor(
    private val assessmentRepository: AssessmentRepository,
    private val preferences: SecurePreferences
) : ViewModelAssistedFactory<MyAssessmentsViewModel> {

    override fun create(handle: SavedStateHandle): MyAssessmentsViewModel {
        return MyAssessmentsViewModel(assessmentRepository, preferences)
    }
}
