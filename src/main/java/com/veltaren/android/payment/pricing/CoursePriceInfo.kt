/*
 * Shared contract for a course's price state. Its defaults describe a purchasable, non-free,
 * unenrolled course with no price data, and the Enrolled and Free singletons override only the
 * flags and text they need.
 */
package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.util.NaturalFloat

interface CoursePriceInfo : Parcelable {

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, so an implementation keeping this default must rebuild itself without
     * reading fields, as the singletons' creators do by returning the same instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no-op
    }

    val isPurchasable: Boolean get() = true

    val isSubscribable: Boolean get() = false

    val isFree: Boolean get() = false

    val isEnrolled: Boolean get() = false

    fun getDisplayText(context: Context): String

    val isOnSale: Boolean get() = false

    val salePriceSku: String? get() = null

    val purchasePriceAmount: Float get() = NaturalFloat.DEFAULT

    val listPriceAmount: Float get() = NaturalFloat.DEFAULT

    val currencyCode: String? get() = null

    val originalPriceText: String? get() = null

    val discountPercent: Int get() = 0
}
