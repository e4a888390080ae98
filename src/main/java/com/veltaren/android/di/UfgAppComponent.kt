package com.veltaren.android.di

import dagger.Component

@Component
interface UfgAppComponent : B2BBaseAppComponent {

    /**
     * The builder takes no inputs, so the component is built without any runtime instances.
     */
    @Component.Builder
    interface Builder {
        fun build(): UfgAppComponent
    }
}
