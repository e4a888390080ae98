/*
 * Holds the subscription pricing shown to the user, such as formatted monthly and yearly prices,
 * savings, trial price, offer tokens and billing start date. It implements Parcelable by hand so
 * it can travel in Intents and Bundles. A Parcel stores values by position only, so writeToParcel
 * and createFromParcel must handle the fields in the same order. A new field has to go in at the
 * same place in both.
 */
package com.veltaren.android.payment

import android.os.Parcel
import android.os.Parcelable

data class DisplayedSubscriptionProduct(
        val isTrial: Boolean,
        val countryCode: String,
        val currencyCode: String,
        val monthlyPrice: String,
        val monthlyFormattedPrice: String,
        val yearlyPrice: String,
        val yearlyFormattedPrice: String,
        val monthlyFormattedPriceFromYearly: String,
        val freeTrialFormattedPrice: String,
        val yearlySavings: String,
        val monthlyOfferToken: String,
        val yearlyOfferToken: String,
        val billingStartDate: String
) : Parcelable {

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The Boolean is written as 1 or 0 and read back as readInt() != 0, so any nonzero
            // value comes back as true.
            writeInt(if (isTrial) 1 else 0)
            writeString(countryCode)
            writeString(currencyCode)
            writeString(monthlyPrice)
            writeString(monthlyFormattedPrice)
            writeString(yearlyPrice)
            writeString(yearlyFormattedPrice)
            writeString(monthlyFormattedPriceFromYearly)
            writeString(freeTrialFormattedPrice)
            writeString(yearlySavings)
            writeString(monthlyOfferToken)
            writeString(yearlyOfferToken)
            writeString(billingStartDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayedSubscriptionProduct> = object : Parcelable.Creator<DisplayedSubscriptionProduct> {
            override fun createFromParcel(parcel: Parcel): DisplayedSubscriptionProduct {
                // Each readString is forced with !!, so a parcel holding null at any string
                // position throws NullPointerException. The non-null properties mean writeToParcel
                // writes no nulls.
                return DisplayedSubscriptionProduct(
                        isTrial = parcel.readInt() != 0,
                        countryCode = parcel.readString()!!,
                        currencyCode = parcel.readString()!!,
                        monthlyPrice = parcel.readString()!!,
                        monthlyFormattedPrice = parcel.readString()!!,
                        yearlyPrice = parcel.readString()!!,
                        yearlyFormattedPrice = parcel.readString()!!,
                        monthlyFormattedPriceFromYearly = parcel.readString()!!,
                        freeTrialFormattedPrice = parcel.readString()!!,
                        yearlySavings = parcel.readString()!!,
                        monthlyOfferToken = parcel.readString()!!,
                        yearlyOfferToken = parcel.readString()!!,
                        billingStartDate = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DisplayedSubscriptionProduct?> {
                // Returns an array of nulls of the requested size for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
