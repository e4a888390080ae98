/*
 * Loads the user's assessment attempts from the repository, sorts them by a stored preference and
 * exposes them as a Loading, Success or Error UI state. A mutable internal state is mapped into
 * uiState, which starts sharing on first collection. Construction triggers the first load, and
 * updateAssessments reloads.
 */
package com.veltaren.android.assessment.myassessments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.graphql.data.AssessmentAttempt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyAssessmentsViewModel(
    private val assessmentRepository: AssessmentRepository,
    val preferences: SecurePreferences,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(MyAssessmentsViewModelState(loading = true))
    /**
     * Loading takes precedence, so a state with loading true maps to Loading even if assessments
     * is set. Once loading is null, non-null assessments give Success, and anything else gives
     * Error. The initial value applies the same mapping to the current state.
     */
    val uiState: StateFlow<MyAssessmentsUiState> = stateFlow
        .map { state ->
            when {
                state.loading == true -> MyAssessmentsUiState.Loading
                state.assessments != null -> MyAssessmentsUiState.Success(state.assessments)
                else -> MyAssessmentsUiState.Error
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = stateFlow.value.let { state ->
                when {
                    state.loading == true -> MyAssessmentsUiState.Loading
                    state.assessments != null -> MyAssessmentsUiState.Success(state.assessments)
                    else -> MyAssessmentsUiState.Error
                }
            },
        )

    init {
        updateAssessments()
    }

    fun updateAssessments() {
        // Clearing the assessments here keeps a reload from showing stale data.
        stateFlow.update { it.copy(loading = true, error = null, assessments = null) }
        viewModelScope.launch {
            // Every emission of the repository flow updates the state, and results other than
            // Success and NotAvailable leave it unchanged.
            assessmentRepository.updateAndGetLatestAssessmentsFlow().collect { result ->
                when (result) {
                    is AssessmentRepositoryResult.Success -> {
                        // The sort is read on each success, so a changed preference applies at the
                        // next emission. An unset key passes the default to fromName.
                        val sortOption =
                            AssessmentListSortOption.fromName(preferences.getStringOrDefault(SELECTED_SORT_KEY, ""))
                        val sortedAttempts = sortOption.sort.sort(result.data)
                        stateFlow.update {
                            it.copy(loading = null, error = null, assessments = sortedAttempts)
                        }
                    }
                    is AssessmentRepositoryResult.NotAvailable -> {
                        // Error is reached because assessments is null; uiState never reads the
                        // error flag.
                        stateFlow.update {
                            it.copy(loading = null, error = true, assessments = null)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The fields are nullable so that null means not set. uiState checks loading only for true.
     */
    data class MyAssessmentsViewModelState(
        val loading: Boolean? = null,
        val error: Boolean? = null,
        val assessments: List<AssessmentAttempt>? = null,
        val sort: AssessmentListSortOption? = null,
    )

    sealed interface MyAssessmentsUiState {
        object Loading : MyAssessmentsUiState
        data class Success(val assessments: List<AssessmentAttempt>) : MyAssessmentsUiState
        object Error : MyAssessmentsUiState
    }

    companion object {
        private const val SELECTED_SORT_KEY = "key_assessments_selected_sort"
    }
}
