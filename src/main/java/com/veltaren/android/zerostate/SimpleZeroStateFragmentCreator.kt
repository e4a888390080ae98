/*
 * Supplies a generic no-results zero state with the course list and the header image both turned
 * off. It has no fields, so it round-trips through a Parcel as a single int.
 */
package com.veltaren.android.zerostate

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

public class SimpleZeroStateFragmentCreator : ZeroStateFragmentCreator {
    override fun describeContents(): Int {
        return 0
    }

    override fun createFragment(): ZeroStateCoursesFragment {
        return ZeroStateCoursesFragment.newInstance(
            R.string.no_results_found,
            R.string.empty,
            showRecyclerView = false,
            headerImage = false
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The int carries no data: it gives createFromParcel exactly one value to consume, and the
        // writes and reads must stay in step if fields are ever added.
        out.writeInt(1)
    }

    public class Creator : Parcelable.Creator<SimpleZeroStateFragmentCreator> {
        override fun createFromParcel(parcel: Parcel): SimpleZeroStateFragmentCreator {
            parcel.readInt()
            return SimpleZeroStateFragmentCreator()
        }

        override fun newArray(size: Int): Array<SimpleZeroStateFragmentCreator?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<SimpleZeroStateFragmentCreator> =
            Creator()
    }
}
