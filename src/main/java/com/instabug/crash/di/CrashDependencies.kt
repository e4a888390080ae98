/*
 * Holds process-wide crash feature singletons: the module list, crash settings, repro
 * configurations and the repro mode handler. Each is created lazily on first access and then
 * reused. JVM-static getters expose them to Java callers. Preference properties built here read
 * from the shared preferences file named instabug_crash.
 */
package com.instabug.crash.di

import android.content.SharedPreferences
import com.instabug.anr.AnrPluginDelegate
import com.instabug.bganr.BgAnrPlugin
import com.instabug.commons.Module
import com.instabug.commons.diagnostics.DiagnosticsCoreEventListener
import com.instabug.crash.CrashModule
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashConfigurationsImpl
import com.instabug.crash.configurations.CrashReproConfigs
import com.instabug.crash.configurations.ReproConfigurations2
import com.instabug.crash.configurations.ReproModesHandler
import com.instabug.early_crash.EarlyCrashLifecycleListener
import com.instabug.fatalhangs.FatalHangsModule
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.terminations.TerminationsModule

internal object CrashDependencies {

    /**
     * Built on the first getModules call; later calls return the same list and module instances.
     */
    private val modules by lazy {
        listOf<Module>(
            CrashModule(),
            EarlyCrashLifecycleListener(),
            AnrPluginDelegate(),
            FatalHangsModule(),
            TerminationsModule(),
            BgAnrPlugin(),
            DiagnosticsCoreEventListener()
        )
    }

    @JvmStatic
    fun getModules() = modules

    @JvmStatic
    fun createProperty(keyValue : Pair<String, Any>) =
        CrashPreferences(keyValue.first, keyValue.second)

    class CrashPreferences(key: String, default: Any) : PreferencesProperty<Any>(key, default) {
        override fun getPreferences(): SharedPreferences? {
            // Yields null when no application context is available yet.
            return Instabug.getApplicationContext()?.let { context ->
                CoreServiceLocator.getSharedPreferences(context, "instabug_crash")
            }
        }
    }

    private val crashSettings by lazy {
        CrashConfigurationsImpl()
    }

    @JvmStatic
    fun getCrashSettings(): CrashConfigurations = crashSettings

    private val reproConfigurations by lazy {
        CrashReproConfigs()
    }
    @JvmStatic
    fun getReproConfigurations(): ReproConfigurations2 = reproConfigurations

    /**
     * ReproModesHandler writes into getReproConfigurations, so the handler and the repro settings
     * it changes share one CrashReproConfigs instance.
     */
    private val reproHandler by lazy {
        ReproModesHandler()
    }

    @JvmStatic
    fun getReproHandler() = reproHandler
}
