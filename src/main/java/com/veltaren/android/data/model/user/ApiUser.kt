/*
 * Jackson-bound partial user record, converted to a full User by passing itself to the User
 * constructor. Most fields are internal. Email and locale are fully public, and token can be read
 * anywhere but set only within the module. Counts start at -1 and the flags at null, so a missing
 * JSON key can be told apart from a real value.
 */
package com.veltaren.android.data.model.user

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.UserPermission
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject

@JsonAutoDetect
class ApiUser : PartialObject<ApiUser, User>, HasStandardId {

    override var id: Long = -1
        internal set

    @JsonProperty(value = "name")
    internal var firstName: String? = null

    internal var title: String? = null
    var email: String? = null
    internal var initials: String? = null
    var locale: String? = null

    @JsonProperty(value = "image_100x100")
    internal var image100x100: String? = null
    @JsonProperty(value = "image_200_H")
    internal var image200x200: String? = null
    internal var permissions: List<UserPermission>? = null
    internal var numSubscribedCourses = -1
    internal var numPublishedCourses = -1
    internal var hasInstructorIntent: Boolean? = null
    @JsonProperty(value = "is_fraudster")
    internal var isFraudUser: Boolean? = null
    @JsonProperty(value = "access_token")
    var token: String? = null
        internal set
    @JsonProperty(value = "org_encrypted_id")
    internal var encryptedOrgUserId: String? = null
    @JsonProperty(value = "encrypted_id")
    internal var encryptedUserId: String? = null

    /**
     * Merging does nothing, so later partial copies leave this object unchanged.
     */
    override fun updateNotNull(other: ApiUser) {
        // Intentionally does not merge any fields from other.
        return
    }

    override fun toFullObject(): User {
        return User(this)
    }
}
