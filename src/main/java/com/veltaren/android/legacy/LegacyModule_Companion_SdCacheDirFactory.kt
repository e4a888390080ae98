/*
 * Dagger factory for the SD cache directory; each get takes a Context from the provider and
 * returns LegacyModule.sdCacheDir, which may be null.
 */
package com.veltaren.android.legacy

import android.content.Context
import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

class LegacyModule_Companion_SdCacheDirFactory(provider: Provider<Context>) : Factory<File?> {
    private val provider: Provider<Context>

    init {
        this.provider = provider
    }

    override fun get(): File? {
        return LegacyModule.sdCacheDir(provider.get())
    }
}
