/*
 * Holds one nullable url, with a non-null empty default.
 */
package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class ShareToken(
        var url: String? = ""
)
