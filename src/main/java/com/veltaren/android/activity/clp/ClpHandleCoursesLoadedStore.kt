/*
 * Returns the activity's ViewModelStore, scoping the shared collection view model to the activity.
 */
package com.veltaren.android.activity.clp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ClpHandleCoursesLoadedStore(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
