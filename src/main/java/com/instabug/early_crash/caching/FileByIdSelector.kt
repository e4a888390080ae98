package com.instabug.early_crash.caching

import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.util.extenstions.takeIfExists
import java.io.File

internal class FileByIdSelector(
    private val store: EarlyCrashFileStore,
    private val id: String
) : FileSelector<EarlyCrashDirectory> {

    // Resolves the file against the store's root directory rather than the passed one.
    override fun invoke(directory: EarlyCrashDirectory): File? {
       // Shares the store's lazy directory; returns null when the root is absent, otherwise id
       // "1000" maps to "1000.txt".
       store.rootDirectory ?: store.directoryFactory.createDirectory().also { store.rootDirectory = it }
        return store.rootDirectory?.takeIfExists()?.let {
            File(it, "$id.txt")
        }
    }

}
