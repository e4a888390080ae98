/*
 * Entity pairing a mutable id with a product type, where equality and hashing rest on the id
 * alone.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.SimpleEntity

class SubscriptionPlan(
    override var id: Long,
    val productType: String
) : SimpleEntity<SubscriptionPlan> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a SubscriptionPlan.
        if (SubscriptionPlan::class.java != other?.javaClass) return false

        other as SubscriptionPlan

        // productType is ignored, so plans with the same id are equal, matching hashCode.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun updateNotNull(other: SubscriptionPlan) {
        if (this === other) return
    }

}
