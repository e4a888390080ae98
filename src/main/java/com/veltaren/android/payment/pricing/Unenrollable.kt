package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

/**
 * An null-object implementation of [CoursePriceInfo] for a via-web courses (i.e. a course that can't be bought through the
 * native UI).
 */
object Unenrollable : CoursePriceInfo {
    @JvmField
    val CREATOR: Parcelable.Creator<Unenrollable> = object : Parcelable.ClassLoaderCreator<Unenrollable> {
        // Unparcelling reads nothing and returns the same singleton, which keeps identity equality
        // valid after a parcel round trip.
        override fun createFromParcel(source: Parcel): Unenrollable = Unenrollable

        override fun newArray(size: Int): Array<Unenrollable?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel, loader: ClassLoader): Unenrollable = Unenrollable
    }

    /**
     * Marks the course as not purchasable through the native UI.
     */
    override val isPurchasable: Boolean = false
    override fun getDisplayText(context: Context): String = context.getString(R.string.web_exclusive)

    /**
     * Identity equality is correct because this object is a singleton.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
