/*
 * A single shared CoursePriceInfo that marks a course as subscribable and free, and shows the
 * premium string resource as its price text.
 */
package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

/**
 * Model an enrollable premium course as a price-less item whenever it's in the native listing.
 */
object Subscribable : CoursePriceInfo {
    override val isSubscribable = true
    override val isFree: Boolean = true

    /**
     * Both factory methods ignore the parcel and return the singleton, so unparcelling never
     * creates a second instance.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Subscribable> = object : Parcelable.ClassLoaderCreator<Subscribable> {
        override fun createFromParcel(source: Parcel): Subscribable = Subscribable

        override fun newArray(size: Int): Array<Subscribable?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel, loader: ClassLoader): Subscribable = Subscribable
    }

    override fun getDisplayText(context: Context): String = context.getString(R.string.premium)

    /**
     * Identity equality holds because every path, unparcelling included, yields the same object.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
