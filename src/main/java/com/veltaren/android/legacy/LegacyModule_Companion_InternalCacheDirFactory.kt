/*
 * Dagger factory for the internal cache directory: each get pulls a Context from the provider and
 * delegates to LegacyModule.internalCacheDir, and the companion makes the same call with a Context
 * passed in directly.
 */
package com.veltaren.android.legacy

import android.content.Context
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

class LegacyModule_Companion_InternalCacheDirFactory(provider: Provider<Context>) : Factory<File?> {
    private val provider: Provider<Context>

    init {
        this.provider = provider
    }

    override fun get(): File {
        return LegacyModule.internalCacheDir(provider.get())
    }

    companion object {
        /** The static form the generated component calls. */
        @JvmStatic
        fun internalCacheDir(context: Context): File = LegacyModule.internalCacheDir(context)
    }
}
