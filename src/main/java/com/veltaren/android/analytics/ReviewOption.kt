/*
 * Lists app-rating prompt outcomes, each carrying the label text sent as the analytics value.
 */
package com.veltaren.android.analytics

enum class ReviewOption(val value: String) {
    APP_RATING_POSITIVE_INTENT("Positive intent"),
    APP_RATING_NEGATIVE_INTENT_DECLINE_SUPPORT("Negative intent decline support"),
    APP_RATING_NEGATIVE_INTENT_CONTACT_SUPPORT("Negative intent contact support")
}
