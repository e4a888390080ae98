/*
 * Owns the learning-goal state as Compose-observable state. It restores that state from
 * SavedStateHandle when a saved copy exists and registers a provider that writes the latest state
 * back when state is saved. On every creation it refreshes isPersonalPlanUser from the current
 * user.
 */
package com.veltaren.android.student.learninggoal

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.veltaren.android.student.learninggoal.repository.LearningGoalRepository
import com.veltaren.android.user.UserManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Used both as the SavedStateHandle key and as the key inside the stored Bundle.
 */
const val STATE = "learning_goal_state"

class LearningGoalViewModel(
    repository: LearningGoalRepository,
    private val userManager: UserManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Restores from the Bundle under STATE when present, otherwise starts from the defaults.
     * Because it is mutableStateOf, Compose sees each reassignment.
     */
    var state: LearningGoalState by mutableStateOf(savedStateHandle.get<Bundle>(STATE)?.getParcelable<LearningGoalState>(STATE) ?: LearningGoalState())

    private val mutableViewState = MutableStateFlow<LearningGoalView?>(null)
    val viewState: StateFlow<LearningGoalView?> = mutableViewState

    private val mutableIsReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = mutableIsReady

    init {
        // Keeps the current state in the saved instance state
        savedStateHandle.setSavedStateProvider(STATE) {
            Bundle().apply {
                putParcelable(STATE, state)
            }
        }
        // This runs after restoring, so a restored state still gets the current subscription flag.
        state = state.copy(isPersonalPlanUser = userManager.user.hasSubscriptions)
    }

    companion object
}
