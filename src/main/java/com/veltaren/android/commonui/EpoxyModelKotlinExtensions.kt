package com.veltaren.android.commonui

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin model-building functions for this package's data-binding models, in the form Epoxy
 * generates them: each builds a new model, applies the initializer and adds it to the controller.
 */
inline fun ModelCollector.spacer(modelInitializer: SpacerBindingModel_.() -> Unit) {
    add(SpacerBindingModel_().apply { modelInitializer() })
}
