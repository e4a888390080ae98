/*
 * Wraps a results list; count is fixed from its size at construction.
 */
package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import java.io.Serializable

@JsonAutoDetect
class ResultsList<T>(val results: List<T> = emptyList()) : Serializable {
    val count: Int = results.size
}
