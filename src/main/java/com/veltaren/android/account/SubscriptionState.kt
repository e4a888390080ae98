/*
 * Immutable subscription status, made of five flags and an offer, that can be passed through a
 * Parcel. writeToParcel writes the flags as ints and then the offer, and CREATOR reads them back
 * by position in that same order. Adding, removing or reordering a property means editing both
 * sides together.
 */
package com.veltaren.android.account

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.payment.SubscriptionOffer

data class SubscriptionState(
    val hasSubscription: Boolean = false,
    val isAutoRenewing: Boolean = false,
    val hasOffer: Boolean = false,
    val isPending: Boolean = false,
    val showCloseButton: Boolean = false,
    val subscriptionOffer: SubscriptionOffer = SubscriptionOffer()
) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    )
    {
        // Each Boolean becomes 1 or 0; for example, isPending = true writes 1.
        out.writeInt(if (hasSubscription)
            1
        else
            0)
        out.writeInt(if (isAutoRenewing)
            1
        else
            0)
        out.writeInt(if (hasOffer)
            1
        else
            0)
        out.writeInt(if (isPending)
            1
        else
            0)
        out.writeInt(if (showCloseButton)
            1
        else
            0)
        out.writeParcelable(subscriptionOffer, flags)
    }

companion object
{
    @JvmField
    val CREATOR = object : Parcelable.Creator<SubscriptionState>
    {
        override fun createFromParcel(parcel: Parcel): SubscriptionState
        {
            // Any nonzero int reads back as true. The offer is read with this class's loader, and
            // a null result throws at the !! operator.
            return SubscriptionState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<SubscriptionOffer>(SubscriptionState::class.java.getClassLoader())!!
            )
        }

        // Returns an array of the requested size filled with nulls.
        override fun newArray(size: Int): Array<SubscriptionState?> = arrayOfNulls(size)
    }
}
}
