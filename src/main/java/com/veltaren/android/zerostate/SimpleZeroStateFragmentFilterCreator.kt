/*
 * Supplies the zero state for a filtered listing with no matches. It hides the course list but
 * leaves the header image at its default of shown. No fields are kept, so parcelling writes and
 * reads one ignored int.
 */
package com.veltaren.android.zerostate

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

public class SimpleZeroStateFragmentFilterCreator public constructor() : ZeroStateFragmentCreator {
    override fun describeContents(): Int {
        return 0
    }

    override fun createFragment(): ZeroStateCoursesFragment {
        return ZeroStateCoursesFragment.newInstance(
            R.string.no_matching_courses, R.string.try_removing_some_filters, showRecyclerView = false
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public class Creator : Parcelable.Creator<SimpleZeroStateFragmentFilterCreator> {
        override fun createFromParcel(parcel: Parcel): SimpleZeroStateFragmentFilterCreator {
            // Reads the marker int so the parcel position ends where writeToParcel left it; the
            // value itself is never checked.
            parcel.readInt()
            return SimpleZeroStateFragmentFilterCreator()
        }

        override fun newArray(size: Int): Array<SimpleZeroStateFragmentFilterCreator?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<SimpleZeroStateFragmentFilterCreator> =
            Creator()
    }
}
