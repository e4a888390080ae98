package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.commonui.viewmodel.RxViewModel

/**
 * Base of the course taking view models; their fragments read [event].
 */
abstract class AbstractCourseTakingViewModel : RxViewModel<CourseTakingViewModelEvent>() {
    val event get() = observedFlowable
}
