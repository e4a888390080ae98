package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

/**
 * Stateless singleton; both creators return the existing instance without reading the parcel.
 * isPurchasable keeps the default true, unlike Enrolled.
 */
internal object Free : CoursePriceInfo {

    // implement Singleton in Java style
    @JvmField // so that it appears as a field instead of method in Java
    @Suppress("unused") // be used via reflection
    val CREATOR = object : Parcelable.ClassLoaderCreator<Free> {

        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader): Free {
            return Free
        }

        override fun createFromParcel(parcel: Parcel): Free {
            return Free
        }

        override fun newArray(size: Int): Array<Free?> {
            return arrayOfNulls(size)
        }
    }


    override val isFree = true

    override fun getDisplayText(context: Context): String {
        return context.getString(R.string.free)
    }

    /**
     * Identity is enough because only one instance exists.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
