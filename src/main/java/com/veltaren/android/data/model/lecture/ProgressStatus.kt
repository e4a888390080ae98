/*
 * Maps integer progress codes to statuses by ordinal.
 */
package com.veltaren.android.data.model.lecture

import kotlin.jvm.JvmStatic

enum class ProgressStatus(val value: Int) {
    NOT_STARTED(0),
    STARTED(1),
    COMPLETED(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): ProgressStatus? {
            val values = values()
            // Codes outside 0 to 2 give null rather than a fallback constant.
            return if (value !in values.indices) {
                null
            } else {
                values[value]
            }
        }
    }
}
