/*
 * Reports one purchase to two services. Firebase gets a purchase event with value, currency and a
 * single parcelable item that carries the course id. Branch then gets a purchase event with the
 * same revenue and currency, the course id as SKU, and an alias set by whether BranchEvents marks
 * the user as new.
 */
package com.veltaren.android.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.core.context.getApplicationContext
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

class PurchaseEvents(private val firebaseDispatcher: FirebaseDispatcher) {

    fun trackPurchase(value: Double, currency: String, courseId: Long) {
        // Firebase
        val params = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            // The items array holds one Purchase, and its parcel form carries only courseId.
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(Purchase(courseId)))
        }
        firebaseDispatcher.dispatch(params, FirebaseAnalytics.Event.PURCHASE)

        // Branch.io
        val contentItem = BranchUniversalObject().setContentMetadata(
            ContentMetadata()
                .setPrice(value, CurrencyType.valueOf(currency))
                .setSku(courseId.toString()),
        )
        // CurrencyType.valueOf, both here and in the metadata above, throws
        // IllegalArgumentException when currency does not exactly match an enum constant name,
        // such as "usd" in lowercase. By that point the Firebase event has already been
        // dispatched.
        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            .setRevenue(value)
            .addContentItems(contentItem)
            .setCurrency(CurrencyType.valueOf(currency))
            .setCustomerEventAlias(if (BranchEvents.isNewUser) "new_user" else "existing_user")
            .logEvent(getApplicationContext())
    }

    /**
     * Item passed in the `items` parameter of the Firebase purchase event.
     */
    data class Purchase(val courseId: Long) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes only courseId as a long, and createFromParcel reads that single long back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(courseId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Purchase> {
                override fun createFromParcel(parcel: Parcel) = Purchase(parcel.readLong())
                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<Purchase>(size)
            }
        }
    }
}
