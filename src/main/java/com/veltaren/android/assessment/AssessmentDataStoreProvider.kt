/*
 * Builds the DataStore for assessment attempts on one JSON file and hands it out through
 * getDataStore. AssessmentAttemptSerializer turns the file's bytes into values, and a corruption
 * handler resets files it cannot read.
 */
package com.veltaren.android.assessment

import android.content.Context
import androidx.datastore.dataStore
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.veltaren.android.graphql.data.AssessmentAttempts
import javax.inject.Inject
import javax.inject.Singleton

// One store a file: a second provider would open a second DataStore on the same file, which DataStore refuses.
@Singleton
class AssessmentDataStoreProvider @Inject constructor(private val context: Context) {

    /**
     * The delegate creates the store lazily on first access. When the serializer throws
     * CorruptionException, the file is overwritten with AssessmentAttempts(null) and reads go on
     * with that value.
     */
    private val Context.dataStore by dataStore(
        DATA_STORE_FILE_NAME,
        AssessmentAttemptSerializer,
        ReplaceFileCorruptionHandler { AssessmentAttempts(null) },
        {
            // shouldMigrate always returns false, so this migration never runs and stored data
            // passes through unchanged.
            listOf(
                object : DataMigration<AssessmentAttempts> {
                    override suspend fun cleanUp() {}
                    override suspend fun shouldMigrate(currentData: AssessmentAttempts): Boolean =
                        false

                    override suspend fun migrate(currentData: AssessmentAttempts): AssessmentAttempts =
                        currentData
                }
            )
        }
    )

    fun getDataStore(): DataStore<AssessmentAttempts> = context.dataStore

    private companion object {
        /**
         * The name of the file under the app's datastore directory. A different name opens a
         * different file, so attempts saved under the old name would not be read.
         */
        const val DATA_STORE_FILE_NAME = "assessment_attempts.json"
    }
}
