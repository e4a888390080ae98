/*
 * Stores early crashes as JSON files, one per id, inside the early_crashes directory, and runs
 * each operation through the ThreadingStrategy it is given. Every operation first creates the root
 * directory object if it is missing and keeps it in rootDirectory, which FileByIdSelector also
 * reads and fills. Reads, listing and deletes skip the work when the folder does not exist on
 * disk. Only writeJson creates that folder.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.threading.ThreadingStrategy
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.util.extenstions.mkdirsDefensive as createDirectories
import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.takeIfExists
import org.json.JSONObject

internal class EarlyCrashFileStore(val directoryFactory: EarlyCrashDirectory.EarlyCrashDirectoryFactory) :
    EarlyCrashCacheStore {

    /**
     * Null until first use; if the factory returns null, every later call tries to create it again
     * and returns nothing.
     */
    var rootDirectory: EarlyCrashDirectory? = null

    override fun readJson(
        id: String,
        execMode: ThreadingStrategy
    ): JSONObject? {
        return execMode.executeForResult {
            rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
            val rootFile = rootDirectory
                .run { this?.takeIfExists() }
            // FileByIdSelector ignores the directory passed to it and resolves "<id>.txt" inside
            // rootDirectory.
            rootFile?.run {
                ReadJSONFromFile(
                    FileByIdSelector(this@EarlyCrashFileStore, id),
                    JSONObjectAggregator()
                ).invoke(rootFile)
            }
        } as JSONObject?
    }

    /**
     * Returns the newest file's name without extension paired with its JSON, e.g. "42.txt" gives
     * ("42", json); null if there is no file or it reads as null.
     */
    override fun readMostRecent(execMode: ThreadingStrategy): Pair<String, JSONObject?>? {
        return execMode.executeForResult {
           rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
           return@executeForResult rootDirectory
               .run { this?.takeIfExists() }
               ?.run {
                   // FixedFileSelector makes the read reuse the exact file the most-recent
                   // selector picked.
                   MostRecentFileSelector<EarlyCrashDirectory>().invoke(this)?.let {
                       ReadJSONFromFile(
                           FixedFileSelector(it),
                           JSONObjectAggregator()).invoke(this)?.let { json ->
                           return@executeForResult it.nameWithoutExtension to json
                       }
                   }
               }
        } as Pair<String, JSONObject?>?

    }

    /**
     * The timestamp becomes the id, so timestamp 42 is written to "42.txt". The folder is created
     * if absent, then an empty file is created before the JSON is written into it.
     */
    override fun writeJson(
        timestamp: Long,
        json: JSONObject,
        execMode: ThreadingStrategy
    ) = execMode.execute {
        rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
        rootDirectory?.let { root ->
            root.takeIf { it.exists() } ?: root.createDirectories()
            val selector = FileByIdSelector(this@EarlyCrashFileStore, timestamp.toString())
            CreateNewFile(selector).invoke(root)
            WriteJSONToFile(selector, json).invoke(root)
        }
    }

    override fun deleteById(id: String, execMode: ThreadingStrategy) = execMode.execute {
        rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
        rootDirectory?.takeIfExists()?.let {
            DeleteFile(FileByIdSelector(this@EarlyCrashFileStore, id)).invoke(it)
        }
    }

    /**
     * count goes to DeleteOldestFilesOnLimit as its limit; the lifecycle listener passes
     * cachedCrashesLimit here.
     */
    override fun deleteOldest(count: Int, execMode: ThreadingStrategy) {
        execMode.execute {
            rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
            rootDirectory?.takeIfExists()?.let { root ->
                DeleteOldestFilesOnLimit<EarlyCrashDirectory>(count).invoke(root)
            }
        }
    }

    override fun listFiles(execMode: ThreadingStrategy): List<String?> {
        return execMode.executeForResult {
            rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
            // Names lose their extension so they match the ids readJson and deleteById take; a
            // missing folder or a null listing yields an empty list.
            rootDirectory?.takeIfExists()?.listFiles()?.map { it.nameWithoutExtension } ?: emptyList<String?>()
        } as List<String?>
    }

    /**
     * Removes the whole early_crashes folder recursively; rootDirectory keeps its object, and the
     * next writeJson recreates the folder.
     */
    override fun deleteAll(execMode: ThreadingStrategy) {
        execMode.execute {
            rootDirectory ?: directoryFactory.createDirectory().also { rootDirectory = it }
            rootDirectory?.run {
                takeIfExists()?.let {
                    it.deleteRecursivelyDefensive()
                }
            }
        }
    }

}
