/*
 * Declares the application-wide Dagger component for this build. It joins the data, network,
 * analytics, video, worker, navigation and B2B modules with this build's configuration module.
 */
package com.veltaren.android.di

import com.veltaren.android.analytics.AnalyticsModule
import com.veltaren.android.data.DataModule
import com.veltaren.android.diagnostics.DiagnosticsModule
import com.veltaren.android.graphql.GraphqlModule
import com.veltaren.android.legacy.LegacyModule
import com.veltaren.android.videonew.di.VideoModule
import com.veltaren.android.videoshared.di.SharedVideoModule
import com.veltaren.android.worker.WorkerModule
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Carrying both Singleton and ApplicationScope lets bindings marked with either scope live here,
 * each created once per component.
 */
@Singleton
@ApplicationScope
@Component(
    modules = [
        UfgConfigurationModule::class,
        DataModule::class,
        SharedVideoModule::class,
        WorkModule::class,
        WorkerModule::class,
        GraphqlModule::class,
        DiagnosticsModule::class,
        com.veltaren.android.navigation.NavigationModule::class,
        AndroidSupportInjectionModule::class,
        BaseAppModule::class,
        AnalyticsModule::class,
        NetworkModule::class,
        B2BNetworkModule::class,
        StudentModule::class,
        B2BUserManagerModule::class,
        AppModule::class,
        B2BAppModule::class,
        B2bNavigationModule::class,
        B2BBaseConfigurationModule::class,
        LegacyModule::class,
        VideoModule::class,
    ]
)
interface UfgAppComponent : B2BBaseAppComponent {

    @Component.Builder
    interface Builder {
        fun build(): UfgAppComponent
    }
}
