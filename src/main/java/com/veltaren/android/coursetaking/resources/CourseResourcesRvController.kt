/*
 * Turns each LectureResourcesInfo into a data-bound row showing its index, title and resource
 * count, using the lecture's unique id as the model id so rows keep a stable identity across
 * rebuilds. A tap looks up the lecture by row position and opens a new container activity for that
 * lecture within the navigator's course.
 */
package com.veltaren.android.coursetaking.resources

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.EMPTY_PERSISTENT_LIST
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.legacy.CourseResourceBindingModel_
import kotlinx.collections.immutable.ImmutableList

class CourseResourcesRvController(private val navigator: CourseResourceNavigator) : RvController() {
    var items: ImmutableList<LectureResourcesInfo> = EMPTY_PERSISTENT_LIST

    val clickListener: OnModelClickListener<CourseResourceBindingModel_, DataBindingEpoxyModel.DataBindingHolder> =
        OnModelClickListener { _: CourseResourceBindingModel_, _: DataBindingEpoxyModel.DataBindingHolder, view: View, position: Int ->
            CourseResourcesContainerActivity.start(
                view.context,
                LectureCompositeId(
                    navigator.courseId,
                    items[position].uniqueId
                )
            )
        }

    override fun buildModels() {
        super.buildModels()
        // Rows appear in the order of items, which the fragment sets before each build.
        items.forEach { lectureResourceInfo ->
            val model = CourseResourceBindingModel_()
                .id(lectureResourceInfo.uniqueId.value)
                .index(lectureResourceInfo.index)
                .title(lectureResourceInfo.title)
                .numResources(lectureResourceInfo.numResources)
                .clickListener(clickListener)
            add(model)
        }
    }
}
