/*
 * Request body for an abuse report, which Jackson serializes with snake_case keys for the four
 * constructor values plus two fixed category strings.
 */
package com.veltaren.android.reportabuse.core.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out of the JSON, although none of the properties declared here have
 * nullable types.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReportAbuseRequest(
    @get:JsonProperty("related_object_id") val relatedObjectId: Long,
    @get:JsonProperty("related_object_type") val relatedObjectType: Int,
    @get:JsonProperty("reason") val reason: String,
    @get:JsonProperty("description") val description: String
) {

    /**
     * The annotation gives no name, so Jackson uses the property name reasonCategory as the JSON
     * key.
     */
    @get:JsonProperty
    val reasonCategory = "Policy Issue"

    @get:JsonProperty
    val reasonSubcategory = "Other"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportAbuseRequest) return false

        // Only the related object id and type count for equality, so reports on the same object
        // with different reasons or descriptions are equal.
        if (this.relatedObjectId != other.relatedObjectId) return false
        if (this.relatedObjectType != other.relatedObjectType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = relatedObjectId.hashCode()
        // Hashes the same two fields that equals compares, which keeps equal requests in the same
        // hash bucket.
        result = 31 * result + relatedObjectType
        return result
    }
}
