/*
 * Jackson model of the user's occupation and management arrays, exposing each array's first entry
 * and whether either holds any entry; hashCode and toString use array contents rather than array
 * identity.
 */
package com.veltaren.android.occupationdata

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class UserOccupation(
    val occupation: Array<Occupation>?,
    val management: Array<Occupation>?,
) {
    val firstManagement: Occupation?
        get() {
            return management?.firstOrNull()
        }

    val firstOccupation: Occupation?
        get() {
            return occupation?.firstOrNull()
        }

    fun isOccupationDefined(): Boolean {
        // True when at least one array is non-null and non-empty; two null or empty arrays give
        // false.
        return management?.isNotEmpty() == true || occupation?.isNotEmpty() == true
    }

    override fun hashCode(): Int {
        var result = occupation.contentHashCode()
        result = 31 * result + management.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "UserOccupation(occupation=${occupation.contentToString()}, management=${management.contentToString()})"
    }
}
