package com.veltaren.android.diagnostics

import com.veltaren.android.diagnostics.ui.DiagnosticsInfoFragment
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Singleton
import okhttp3.EventListener

/**
 * One request record for the app; every OkHttp client reports its calls to it.
 */
@Module
abstract class DiagnosticsModule {

    @ContributesAndroidInjector
    abstract fun diagnosticsInfoFragment(): DiagnosticsInfoFragment

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun provideNetworkDiagnostics(): NetworkDiagnostics = NetworkDiagnostics()

        @JvmStatic
        @Provides
        fun provideEventListenerFactory(networkDiagnostics: NetworkDiagnostics): EventListener.Factory =
            NetworkDiagnosticEventListener.Factory(networkDiagnostics)
    }
}
