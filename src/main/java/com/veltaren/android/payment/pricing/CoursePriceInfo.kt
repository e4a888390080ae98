package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.util.NaturalFloat

/**
 * Defaults describe a purchasable price that is not on sale and has no SKU, currency or discount.
 * Implementations override only what differs.
 */
interface CoursePriceInfo : Parcelable {

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing; the singleton implementations return themselves from CREATOR without reading
     * the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no-op
    }

    fun isPurchasable() = true

    fun isSubscribable() = false

    fun isFree() = false

    fun isEnrolled() = false

    fun getDisplayText(context: Context): String

    fun isOnSale() = false

    fun getPurchasePriceSku() : String?
    { return null }

    fun getPurchasePriceAmount() = NaturalFloat.DEFAULT

    fun getListPriceAmount() = NaturalFloat.DEFAULT

    fun getCurrencyCode() : String? { return null }

    fun getOriginalPriceText() : String? { return null }

    fun getDiscountPercent() = 0
}
