/*
 * Hands ViewModelLazy the activity's default view-model factory when loading the
 * recommended-courses data.
 */
package com.veltaren.android.activity.clp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ClpInitEventsDefaultFactory(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
