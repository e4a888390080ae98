/*
 * Carries whether subscription offers exist plus an optional displayed product, and moves both
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: an int for
 * hasOffers, then a 0/1 presence marker, then the product's own fields only when the marker is 1.
 */
package com.veltaren.android.payment

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionOffer(
    val hasOffers: Boolean = false,
    val displayedSubscriptionProduct: DisplayedSubscriptionProduct? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionOffer> {
            override fun createFromParcel(parcel: Parcel): SubscriptionOffer {
                return SubscriptionOffer(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else DisplayedSubscriptionProduct.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SubscriptionOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * False whenever the product is null, regardless of hasOffers.
     */
    val hasDisplayedOffers: Boolean
        get() = displayedSubscriptionProduct?.isTrial == true

    override fun describeContents():
            Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(if (hasOffers) 1 else 0)
        if (displayedSubscriptionProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            displayedSubscriptionProduct.writeToParcel(out, flags)
        }
    }
}
