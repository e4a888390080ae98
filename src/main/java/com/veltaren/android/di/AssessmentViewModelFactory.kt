package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.myassessments.MyAssessmentsViewModel
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory

/**
 * Assisted factory for the my-assessments screen's view model; the handle is not used by it.
 */
class AssessmentViewModelFactory(
    private val assessmentRepository: AssessmentRepository,
    private val securePreferences: SecurePreferences
) : ViewModelAssistedFactory<MyAssessmentsViewModel> {

    override fun create(handle: SavedStateHandle): MyAssessmentsViewModel {
        return MyAssessmentsViewModel(assessmentRepository, securePreferences)
    }
}
