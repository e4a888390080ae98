/*
 * Carries a heading and its list of Faq entries through an Android Parcel: writeToParcel writes
 * the heading, the entry count, then each entry, and CREATOR reads them back in exactly that
 * order, so both sides must change together.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionFaq(
    val heading: String,
    val faqs: List<Faq>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        // createFromParcel reads this count to know how many entries follow.
        out.writeInt(faqs.size)
        for (faq in faqs) {
            faq.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionFaq> {
        override fun createFromParcel(parcel: Parcel): SubscriptionFaq {
            val heading = requireNotNull(parcel.readString())
            val size = parcel.readInt()
            val faqs = ArrayList<Faq>(size)
            for (i in 0 until size) {
                faqs.add(Faq.CREATOR.createFromParcel(parcel))
            }
            return SubscriptionFaq(heading, faqs)
        }

        override fun newArray(size: Int): Array<SubscriptionFaq?> {
            return arrayOfNulls(size)
        }
    }
}
