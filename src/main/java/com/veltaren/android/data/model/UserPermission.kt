/*
 * Represents one permission grant: a permission string, optionally tied to a related object by
 * type and id, for a user whose id Jackson reads from the JSON key user. A userId of -1 marks it
 * as unset.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.core.SimpleEntity

@JsonAutoDetect
class UserPermission(override var id: Long,
                     var permission: String? = null,
                     var relatedObjectType: String? = null,
                     var relatedObjectId: Long? = null,
                     @JsonProperty("user") var userId: Long = -1): SimpleEntity<UserPermission> {
    override fun toString(): String {
        return "UserPermission(id=$id, permission=$permission, relatedObjectType=$relatedObjectType, relatedObjectId=$relatedObjectId, userId=$userId)"
    }

    override fun updateNotNull(other: UserPermission) {
        // A grant with a different id is ignored entirely, so merging id 7 into id 5 changes
        // nothing.
        if (other.id != id) return

        other.permission?.let { permission = it }
        other.relatedObjectType?.let { relatedObjectType = it }
        other.relatedObjectId?.let { relatedObjectId = it }
        if (other.userId != -1L) userId = other.userId
    }
}
