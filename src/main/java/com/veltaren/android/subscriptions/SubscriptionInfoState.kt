/*
 * Holds the subscription info screen's loaded data and its purchase and loading flags as one
 * immutable, Parcelable value. Every field has a default, so an empty state exists before loading.
 */
package com.veltaren.android.subscriptions

import android.os.Parcelable
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import com.veltaren.android.payment.SubscriptionOffer
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionInfoState(
    val categoryIds: List<Int> = emptyList(),
    val courseUnits: List<SubscriptionInfoCourseUnit> = mutableListOf(),
    val companyLogos: CompanyLogos? = null,
    val subscriptionFaq: SubscriptionFaq? = null,
    val subscriptionOffer: SubscriptionOffer? = null,
    val hasPurchase: Boolean = false,
    val loading: Boolean = false,
) : Parcelable
