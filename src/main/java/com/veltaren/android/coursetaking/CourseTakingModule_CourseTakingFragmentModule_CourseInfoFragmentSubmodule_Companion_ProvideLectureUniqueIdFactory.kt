/*
 * Dagger Factory for the course info fragment's LectureUniqueId. Each get asks the provider for
 * the fragment and passes it to the submodule's provideLectureUniqueId.
 */
package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.view.coursetaking.CourseInfoFragment
import dagger.internal.Factory
import javax.inject.Provider

class CourseTakingModule_CourseTakingFragmentModule_CourseInfoFragmentSubmodule_Companion_ProvideLectureUniqueIdFactory(
    @JvmField val fragmentProvider: Provider<CourseInfoFragment>
) : Factory<LectureUniqueId> {

    /**
     * Nothing is cached, so every call reads the fragment's field again.
     */
    override fun get(): LectureUniqueId {
        return CourseTakingModule.CourseTakingFragmentModule.CourseInfoFragmentSubmodule.provideLectureUniqueId(fragmentProvider.get())
    }
}
