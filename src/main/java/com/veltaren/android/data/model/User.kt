/*
 * Holds a user's profile, built either field by field or from an ApiUser, where null strings and
 * flags become empty or false and negative course counts are raised to zero. Two updateNotNull
 * overloads merge newer data in place. The ApiUser one copies each non-null field and each
 * non-negative count. The User one copies only the subscribed course count, plus permissions and
 * subscription collection ids when those are no longer at their UNINITIALIZED sentinels.
 * Subscription ids reach callers only while the consumerSubsEnabled assignment is on, and equality
 * and hashing use id alone.
 */
package com.veltaren.android.data.model

import com.veltaren.android.core.extensions.EMPTY_LONG_ARRAY
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.subscription.SubscriptionCourses
import com.veltaren.android.data.model.support.Hydratable
import com.veltaren.android.data.model.user.ApiUser
import com.veltaren.android.dynamic.variables.Variables

open class User(
    override var id: Long,
    title: String,
    image100x100: String?,
    image200x200: String?,
    isFraudUser: Boolean,
    numSubscribedCourses: Int,
    firstName: String?,
    initials: String?,
    hasInstructorIntent: Boolean,
    numPublishedCourses: Int,
    encryptedUserId: String?,
    encryptedOrgUserId: String?,
    subscriptionContentCollectionIds: LongArray = UNINITIALIZED,
    locale: String?
) : StandardEntity<User, ApiUser>, HasStandardId {

    var title = title
        private set

    var image100x100 = image100x100
        private set

    var image200x200 = image200x200
        private set

    var isFraudUser = isFraudUser
        private set

    var firstName = firstName
        private set

    var initials = initials
        private set

    var hasInstructorIntent = hasInstructorIntent
        private set

    var encryptedUserId = encryptedUserId
        private set

    var encryptedOrgUserId = encryptedOrgUserId
        private set

    var locale = locale
        private set

    var numSubscribedCourses = numSubscribedCourses
        internal set

    /**
     * Starts as the shared UNINITIALIZED array so merges can tell ids that were never loaded apart
     * from a loaded list; the check is by reference, so any other empty array counts as loaded.
     */
    internal var _subscriptionContentCollectionIds = subscriptionContentCollectionIds

    private var _subscriptionCourses: Hydratable<Unit, SubscriptionCourses>? = null

    var numPublishedCourses = numPublishedCourses
        private set

    /**
     * Stays at the UNINITIALIZED sentinel until an internal setter or a merge replaces it.
     */
    var permissions: UserPermissions = UserPermissions.UNINITIALIZED
        internal set

    constructor(api: ApiUser) : this(
        id = api.id,
        title = api.title.orEmpty(),
        image100x100 = api.image100x100,
        image200x200 = api.image200x200,
        isFraudUser = api.isFraudUser ?: false,
        numSubscribedCourses = api.numSubscribedCourses.coerceAtLeast(0),
        firstName = api.firstName,
        initials = api.initials,
        hasInstructorIntent = api.hasInstructorIntent ?: false,
        numPublishedCourses = api.numPublishedCourses.coerceAtLeast(0),
        encryptedUserId = api.encryptedUserId,
        encryptedOrgUserId = api.encryptedOrgUserId,
        locale = api.locale
    )

    open val isAnonymous: Boolean
        get() = false

    val isNotAnonymous: Boolean
        get() = !isAnonymous

    val hasPublishedCourses: Boolean
        get() = numPublishedCourses > 0

    val hasSubscriptions: Boolean
        get() = subscriptionContentCollectionIdsWithSubs.isNotEmpty()

    /**
     * The flag is read on every access, so with it off this returns an empty array even when ids
     * are stored, and hasSubscriptions is then false.
     */
    val subscriptionContentCollectionIdsWithSubs: LongArray
        get() = if (Variables.currentAssignments.consumerSubsEnabled) {
            _subscriptionContentCollectionIds
        } else {
            EMPTY_LONG_ARRAY
        }

    // Reuses the cached hydratable unless it holds no value yet
    internal suspend fun internalSubscriptionPlans(hydrate: suspend (Unit) -> SubscriptionCourses?): SubscriptionCourses {
        // When a value is already held, the hydrate lambda passed on this call is ignored.
        if (_subscriptionCourses?.value == null) {
            _subscriptionCourses = Hydratable(hydrate)
        }

        // Both non-null assertions throw NullPointerException if hydration yields null.
        return _subscriptionCourses!!.let { if (!it.isHydrated) it.hydrate(Unit) else it.value }!!
    }

    fun toMinimalUser(): MinimalUser =
        MinimalUser(id = id, title = title, initials = initials, imageUrl = image100x100)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps subclasses such as ANONYMOUS from equalling a plain User
        // with the same id.
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun updateNotNull(other: User) {
        // Copied unconditionally, unlike in the ApiUser overload, so a count of 0 on other
        // overwrites 5 here.
        numSubscribedCourses = other.numSubscribedCourses
        if (other.permissions != UserPermissions.UNINITIALIZED) {
            permissions = other.permissions
        }

        // Array != is a reference check, so only the shared sentinel is skipped; an empty array
        // loaded elsewhere still replaces the stored ids.
        if (other._subscriptionContentCollectionIds != UNINITIALIZED) {
            _subscriptionContentCollectionIds = other._subscriptionContentCollectionIds
        }
    }

    override fun updateNotNull(other: ApiUser) {
        other.title?.let { title = it }
        other.image100x100?.let { image100x100 = it }
        other.image200x200?.let { image200x200 = it }
        other.isFraudUser?.let { isFraudUser = it }
        // A negative count leaves the current value in place, so -1 keeps 3, while 0 replaces it.
        if (other.numSubscribedCourses >= 0) numSubscribedCourses =
            other.numSubscribedCourses
        other.firstName?.let { firstName = it }
        other.initials?.let { initials = it }
        other.hasInstructorIntent?.let { hasInstructorIntent = it }
        // Permissions are replaced wholesale by a new wrapper, never merged grant by grant.
        other.permissions?.let { permissions = UserPermissions(it) }
        if (other.numPublishedCourses >= 0) numPublishedCourses =
            other.numPublishedCourses
        other.encryptedUserId?.let { encryptedUserId = it }
        other.encryptedOrgUserId?.let { encryptedOrgUserId = it }
        other.locale?.let { locale = it }
    }

    companion object {
        private val UNINITIALIZED = longArrayOf()

        @JvmField
        val ANONYMOUS = object : User(ApiUser()) {
            override val isAnonymous = true

            // Identity equality plus a constant hash keep the singleton distinct from any real
            // user, including one with the same id.
            override fun equals(other: Any?): Boolean = other === this
            override fun hashCode(): Int = isAnonymous.hashCode()
        }
    }

}
