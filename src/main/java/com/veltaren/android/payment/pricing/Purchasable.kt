/*
 * Pairs a sale price with the price before the sale and exposes both through CoursePriceInfo,
 * always reporting itself as on sale. It is Parcelable: writeToParcel and the Parcel constructor
 * must use the same field order (price text, strike-through text, price value, original value,
 * currency, SKU, discount), and both CREATOR variants route to that constructor. hashCode uses the
 * same two text fields as equals, so instances that differ only in amounts, currency, SKU or
 * discount count as equal and hash alike.
 */
package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * A [CoursePriceInfo] for a pair of values: a sale value and an original price value that represents the price before the
 * sale was applied.
 */
class Purchasable(
    val priceText: String,
    val strikeThroughPriceText: String?,
    val priceValue: Float,
    val originalValue: Float,
    private val priceCurrencyCode: String?,
    val sku: String?,
    private val discountRatio: Int,
) : CoursePriceInfo {

    /**
     * The first string is read with !!, so a parcel whose price text was written as null fails
     * here with a NullPointerException.
     */
    constructor(parcel: Parcel, loader: ClassLoader?) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    )

    override fun getDisplayText(context: Context) = priceText
    /**
     * The two amounts are mapped crosswise: with priceValue 9.99 and originalValue 19.99,
     * listPriceAmount is 19.99 and purchasePriceAmount is 9.99.
     */
    override val listPriceAmount: Float = originalValue
    override val purchasePriceAmount: Float = priceValue
    override val originalPriceText: String? get() = strikeThroughPriceText
    override val isOnSale: Boolean get() = true
    override val discountPercent: Int get() = discountRatio
    override val currencyCode: String? get() = priceCurrencyCode
    override val salePriceSku: String? get() = sku

    override fun describeContents(): Int = 0

    /**
     * Any field added or reordered here must be changed in the same place in the Parcel
     * constructor, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceText)
        parcel.writeString(strikeThroughPriceText)
        parcel.writeFloat(priceValue)
        parcel.writeFloat(originalValue)
        parcel.writeString(priceCurrencyCode)
        parcel.writeString(sku)
        parcel.writeInt(discountRatio)
    }

    // Only the displayed texts take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Purchasable
        if (priceText != other.priceText) return false
        if (strikeThroughPriceText != other.strikeThroughPriceText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = priceText.hashCode()
        // A null strike-through text adds 0, matching equals, which treats two null strike-through
        // texts as equal.
        result = 31 * result + (strikeThroughPriceText?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchasable> = object : Parcelable.ClassLoaderCreator<Purchasable> {
            override fun createFromParcel(source: Parcel): Purchasable = Purchasable(source, null)

            override fun newArray(size: Int): Array<Purchasable?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel, loader: ClassLoader): Purchasable = Purchasable(source, loader)
        }
    }
}
