/*
 * Describes how a course's price and enrollment state appear on screen. The defaults stand for an
 * enrollable course that is not free, purchasable or subscribable, with default prices and no
 * texts. Implementers override only what differs from these defaults. Each implementer must supply
 * `getPriceText`, `equals` and `hashCode`.
 */
package com.veltaren.android.dao.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.util.Price

interface CoursePriceInfo : Parcelable {

    val isFree: Boolean
        get() = false

    val isPurchasable: Boolean
        get() = false

    val isSubscribable: Boolean
        get() = false

    val isEnrolled: Boolean
        get() = false

    val isEnrollable: Boolean
        get() = true

    val priceValue: Price
        get() = Price.DEFAULT

    val originalValue: Price
        get() = Price.DEFAULT

    val discountRatio: Int
        get() = 0

    fun getPriceText(context: Context, extended: Boolean = false): String

    val strikeThroughPriceText: String?
        get() = null

    val priceText: String?
        get() = null

    val sku: String?
        get() = null

    val currencyCode: String?
        get() = null

    override fun describeContents() = 0

    /**
     * Writes nothing, so a parcel carries only the implementing type. `Enrolled`'s creator returns
     * its singleton without reading anything.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
