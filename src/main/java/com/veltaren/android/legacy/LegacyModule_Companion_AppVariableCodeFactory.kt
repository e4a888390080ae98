/*
 * Dagger factory for the app variable code: each get reads a NetworkConfiguration from the
 * provider and returns LegacyModule.appVariableCode for it.
 */
package com.veltaren.android.legacy

import com.veltaren.android.interfaces.NetworkConfiguration
import dagger.internal.Factory
import javax.inject.Provider

class LegacyModule_Companion_AppVariableCodeFactory(provider: Provider<NetworkConfiguration>) :
    Factory<Int> {
    private val provider: Provider<NetworkConfiguration>

    init {
        this.provider = provider
    }

    override fun get(): Int {
        return LegacyModule.appVariableCode(provider.get())
    }
}
