/*
 * A singleton price info for a course the user is already enrolled in. It reports enrolled and not
 * enrollable, and shows the "enrolled" string as its price text. Equality is by identity.
 */
package com.veltaren.android.dao.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

object Enrolled : CoursePriceInfo {

    override val isEnrolled = true

    override val isEnrollable = false

    override fun getPriceText(context: Context, extended: Boolean) = context.getString(R.string.enrolled)

    override fun equals(other: Any?) = other === this

    override fun hashCode() = System.identityHashCode(this)

    @JvmField
    val CREATOR: Parcelable.Creator<Enrolled> = object : Parcelable.ClassLoaderCreator<Enrolled> {

        override fun newArray(size: Int) = arrayOfNulls<Enrolled>(size)

        override fun createFromParcel(source: Parcel) = Enrolled

        override fun createFromParcel(source: Parcel, loader: ClassLoader) = Enrolled
    }
}
