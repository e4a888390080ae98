/*
 * Declares the per-user B2B subcomponent built from B2bMainModule, with the signed-in User bound
 * as an instance; the builder's user must be set before build(), and the component also exposes
 * the enrolled-learning-paths use case.
 */
package com.veltaren.android.di

import com.veltaren.android.data.model.User
import com.veltaren.android.usecase.UpdateEnrolledLearningPathsUseCase
import dagger.BindsInstance
import dagger.Subcomponent
import dagger.android.DispatchingAndroidInjector

@Subcomponent(modules = [B2bMainModule::class])
interface B2BUserComponent : StudentUserComponent {

    override fun androidInjector(): DispatchingAndroidInjector<Any>

    fun updateEnrolledLearningPathsUseCase(): UpdateEnrolledLearningPathsUseCase

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun user(user: User): B2BUserComponent.Builder
        fun build(): B2BUserComponent
    }
}
