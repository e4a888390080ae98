/*
 * Supplies creation extras for the resources ViewModel. It uses the producer when one is present
 * and otherwise the activity's default extras.
 */
package com.veltaren.android.coursetakingnew

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ResourcesViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
