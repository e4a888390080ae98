package com.veltaren.android.student.learninggoal.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a view model whose other dependencies are fixed in the factory; only the saved state
 * arrives at creation time.
 */
interface ViewModelAssistedFactory<V : ViewModel> {
    fun create(handle: SavedStateHandle): V
}
