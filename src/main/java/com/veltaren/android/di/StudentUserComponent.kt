package com.veltaren.android.di

import com.veltaren.android.usecase.UpdateLoggedInUserUseCase
import com.veltaren.android.usecase.UpdateMyCoursesUseCase
import com.veltaren.android.user.di.UserComponent

/**
 * The signed-in user's graph, as the shared code sees it: it injects the Android components and
 * holds the use cases refreshed when the user changes.
 */
interface StudentUserComponent : UserComponent {
    fun updateLoggedInUserUseCase(): UpdateLoggedInUserUseCase

    fun updateMyCoursesUseCase(): UpdateMyCoursesUseCase
}
