/*
 * Lets a ViewModelAssistedFactory build view models through AbstractSavedStateViewModelFactory,
 * which gives each one a SavedStateHandle tied to the registry owner and seeded from defaultArgs.
 */
package com.veltaren.android.student.learninggoal.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class BaseSavedStateViewModelFactory<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {

    /**
     * The key and modelClass are ignored, and the V result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = viewModelFactory.create(handle) as T
}
