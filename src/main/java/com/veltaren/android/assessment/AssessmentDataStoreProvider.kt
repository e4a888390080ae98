package com.veltaren.android.assessment

import android.content.Context
import androidx.datastore.a
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.veltaren.android.graphql.data.AssessmentAttempts

class AssessmentDataStoreProvider(private val context: Context) {

    /**
     * A corrupt file is replaced by AssessmentAttempts(null) instead of failing every read.
     */
    private val Context.dataStore by a(
        AssessmentAttemptSerializer,
        ReplaceFileCorruptionHandler { AssessmentAttempts(null) },
        {
            listOf(
                object : DataMigration<AssessmentAttempts> {
                    override fun cleanUp() {}
                    // Always false, so migrate never runs and stored data is never rewritten by
                    // this migration.
                    override fun shouldMigrate(currentData: AssessmentAttempts): Boolean =
                        false

                    override fun migrate(currentData: AssessmentAttempts): AssessmentAttempts =
                        currentData
                }
            )
        }
    )

    /**
     * Every caller gets the store held by the Context property delegate.
     */
    fun getDataStore(): DataStore<AssessmentAttempts> = context.dataStore
}
