package com.veltaren.android.legacy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin model-building functions for this package's data-binding models, in the form Epoxy
 * generates them: each builds a new model, applies the initializer and adds it to the controller.
 */
inline fun ModelCollector.headerSearch(modelInitializer: HeaderSearchBindingModel_.() -> Unit) {
    add(HeaderSearchBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.searchCategoryRow(modelInitializer: SearchCategoryRowBindingModel_.() -> Unit) {
    add(SearchCategoryRowBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.topSearchContainer(modelInitializer: TopSearchContainerBindingModel_.() -> Unit) {
    add(TopSearchContainerBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.headerSmall(modelInitializer: HeaderSmallBindingModel_.() -> Unit) {
    add(HeaderSmallBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.certsMyLearningEmpty(modelInitializer: CertsMyLearningEmptyBindingModel_.() -> Unit) {
    add(CertsMyLearningEmptyBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.lectureExtrasRow(modelInitializer: LectureExtrasRowBindingModel_.() -> Unit) {
    add(LectureExtrasRowBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.html(modelInitializer: HtmlBindingModel_.() -> Unit) {
    add(HtmlBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.headerMedium(modelInitializer: HeaderMediumBindingModel_.() -> Unit) {
    add(HeaderMediumBindingModel_().apply { modelInitializer() })
}

inline fun ModelCollector.aboutCourseInstructor(modelInitializer: AboutCourseInstructorBindingModel_.() -> Unit) {
    add(AboutCourseInstructorBindingModel_().apply { modelInitializer() })
}
