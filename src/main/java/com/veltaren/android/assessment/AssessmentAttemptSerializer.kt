/*
 * Converts the stored assessment attempts between JSON text and the byte streams that DataStore
 * reads and writes, so the store file holds one JSON document of AssessmentAttempts.
 */
package com.veltaren.android.assessment

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.veltaren.android.graphql.data.AssessmentAttempts
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.readBytes
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AssessmentAttemptSerializer : Serializer<AssessmentAttempts> {
    /**
     * DataStore returns this value while the file does not exist yet, and the repository treats
     * EMPTY as a signal to fetch from the server.
     */
    override val defaultValue: AssessmentAttempts = AssessmentAttempts.EMPTY

    override suspend fun readFrom(input: InputStream): AssessmentAttempts = try {
        Json.decodeFromString(
            AssessmentAttempts.serializer(), input.readBytes().toString(Charsets.UTF_8)
        )
    } catch (serializationException: SerializationException) {
        // A CorruptionException lets DataStore pass the failure to the store's corruption handler
        // rather than fail the read.
        throw CorruptionException("Unable to read AssessmentAttempts", serializationException)
    }

    override suspend fun writeTo(attempts: AssessmentAttempts, output: OutputStream) = output.write(
        Json.encodeToString(AssessmentAttempts.serializer(), attempts).toByteArray()
    )
}
