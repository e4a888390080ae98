package com.veltaren.android.payment.pricing

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

/**
 * Stateless singleton: parcelling writes nothing, and both createFromParcel overloads return this
 * same instance, so identity checks survive a round trip.
 */
internal object Enrolled : CoursePriceInfo {
    /**
     * Already enrolled, so not offered for purchase.
     */
    override val isPurchasable = false

    override val isEnrolled = true

    override fun getDisplayText(context: Context): String {
        return context.getString(R.string.enrolled)
    }

    // implement Singleton in Java style
    @JvmField // so that it appears as a field instead of method in Java
    @Suppress("unused") // be used via reflection
    val CREATOR = object : Parcelable.ClassLoaderCreator<Enrolled> {

        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader): Enrolled {
            return Enrolled
        }

        override fun createFromParcel(parcel: Parcel): Enrolled {
            return Enrolled
        }

        override fun newArray(size: Int): Array<Enrolled?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Identity is enough because only one instance exists.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}
