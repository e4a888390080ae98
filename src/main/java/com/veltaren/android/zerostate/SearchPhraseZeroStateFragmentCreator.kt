/*
 * Supplies the zero-state fragment for a search phrase that matches no courses, keeping the course
 * list visible but hiding the header image. It holds no state, so it parcels as one marker int,
 * and the nested Creator reads that int back before returning a fresh instance.
 */
package com.veltaren.android.zerostate

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.ufg.R

/**
 * Zero state for the search result page.
 */
public class SearchPhraseZeroStateFragmentCreator public constructor() :
    ZeroStateFragmentCreator {
    override fun describeContents(): Int {
        return 0
    }

    override fun createFragment(): ZeroStateCoursesFragment {
        return ZeroStateCoursesFragment.newInstance(
            R.string.no_matching_courses, R.string.try_a_different_search, headerImage = false
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    public class Creator : Parcelable.Creator<SearchPhraseZeroStateFragmentCreator> {
        override fun createFromParcel(parcel: Parcel): SearchPhraseZeroStateFragmentCreator {
            parcel.readInt()
            return SearchPhraseZeroStateFragmentCreator()
        }

        override fun newArray(size: Int): Array<SearchPhraseZeroStateFragmentCreator?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<SearchPhraseZeroStateFragmentCreator> =
            Creator()
    }
}
