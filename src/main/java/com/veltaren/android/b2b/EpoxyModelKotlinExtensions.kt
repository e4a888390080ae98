package com.veltaren.android.b2b

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin model-building functions for this package's data-binding models, in the form Epoxy
 * generates them: each builds a new model, applies the initializer and adds it to the controller.
 */
inline fun ModelCollector.learningPathCard(modelInitializer: LearningPathCardBindingModel_.() -> Unit) {
    add(LearningPathCardBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.seeMorePaths(modelInitializer: SeeMorePathsBindingModel_.() -> Unit) {
    add(SeeMorePathsBindingModel_().apply { modelInitializer() })
}
