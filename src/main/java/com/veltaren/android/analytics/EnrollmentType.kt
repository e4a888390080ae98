/*
 * Enrollment kinds whose equality and hash depend on the runtime class and the value string.
 */
package com.veltaren.android.analytics

sealed class EnrollmentType(val value: String) {
    class ConsumerSubscription(productType: String?) :
        EnrollmentType(productType ?: "Missing Product Type")

    object Free : EnrollmentType("Free")

    object Paid : EnrollmentType("Paid")

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * The class check keeps Free unequal to ConsumerSubscription("Free"). Two
         * ConsumerSubscription(null) are equal, because both hold "Missing Product Type".
         */
        if (javaClass != other?.javaClass) return false

        other as EnrollmentType

        if (value != other.value) return false

        return true
    }

    final override fun hashCode(): Int {
        return value.hashCode()
    }
}
