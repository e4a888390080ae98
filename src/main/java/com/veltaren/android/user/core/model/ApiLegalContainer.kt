/*
 * Jackson-mapped holder that pairs an id with its legal messages; both default to empty.
 */
package com.veltaren.android.user.core.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class ApiLegalContainer(
        val id: Int = 0,
        val legalMessages: List<ApiLegalMessage> = listOf()
)
