/*
 * Represents an "early_crashes" directory inside a parent Directory, built by a factory that takes
 * the context and the root folder through getters.
 */
package com.instabug.early_crash.caching

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.DirectoryFactory
import com.instabug.library.util.extenstions.toDirectory
import java.io.File

internal class EarlyCrashDirectory(
    directory: Directory
) : Directory(
    directory,
    "early_crashes"
) {

    class EarlyCrashDirectoryFactory(
        private val ctxGetter: () -> Context?,
        private val rootDirGetter: (Context) -> File?
    ) : DirectoryFactory<Directory> {

        /**
         * Returns null when the context getter gives null or the root getter gives no folder for
         * that context.
         */
        fun createDirectory(): EarlyCrashDirectory? {
            return ctxGetter.invoke()
                ?.let { rootDirGetter(it)?.run { toDirectory() }?.let(::EarlyCrashDirectory) }
        }

        override fun invoke(): Directory? = createDirectory()

    }

}
