package com.veltaren.android.data.model

import com.veltaren.android.core.extensions.EMPTY_LONG_ARRAY
import com.veltaren.android.data.model.core.SimpleEntity

/**
 * A [ContentCollection] represents a collection of courses belonging to a subscription plan.
 */
class ContentCollection(
        override var id: Long,
        val subscriptionPlanId: Long
): SimpleEntity<ContentCollection> {

    var DISABLED_FIELD_courseIds: LongArray = EMPTY_LONG_ARRAY

    /**
     * Equality uses the id alone, so two collections with the same id but different
     * subscriptionPlanId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContentCollection

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only the id, to stay consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun updateNotNull(other: ContentCollection) {
        if (this === other) return
        // nothing besides the id is merged
        if (id == other.id) {
        }
    }

}
