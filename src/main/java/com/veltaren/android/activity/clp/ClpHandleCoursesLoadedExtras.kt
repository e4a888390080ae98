/*
 * Produces creation extras for ViewModelLazy: the producer's result when one is given, otherwise
 * the activity's defaults; the event handler passes null.
 */
package com.veltaren.android.activity.clp

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ClpHandleCoursesLoadedExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
