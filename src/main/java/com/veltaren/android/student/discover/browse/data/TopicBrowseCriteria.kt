/*
 * Carries the criteria for browsing one topic (an id, a SearchCriteria and two strings) and makes
 * them Parcelable, so they can pass through Intents or saved state. Equality and hashing cover all
 * four fields. writeToParcel and Creator.createFromParcel have to keep the same order: long,
 * parcelable, string, string.
 */
package com.veltaren.android.student.discover.browse.data

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.search.SearchCriteria

class TopicBrowseCriteria(
    val id: Long,
    override val searchCriteria: SearchCriteria,
    val context: String,
    val sourceScreen: String,
) : BrowseCriteria() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicBrowseCriteria) return false
        if (id != other.id) return false
        if (searchCriteria != other.searchCriteria) return false
        if (context != other.context) return false
        if (sourceScreen != other.sourceScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + searchCriteria.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + sourceScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicBrowseCriteria(id=$id, searchCriteria=$searchCriteria, context=$context, sourceScreen=$sourceScreen)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The flags are passed on to the nested SearchCriteria, which is read back with this
        // class's class loader.
        out.writeParcelable(searchCriteria, flags)
        out.writeString(context)
        out.writeString(sourceScreen)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicBrowseCriteria> = Creator()

        /**
         * Referring to the SearchCriteria companion makes it initialize whenever this companion
         * initializes.
         */
        init {
            SearchCriteria
        }
    }

    class Creator : Parcelable.Creator<TopicBrowseCriteria> {
        /**
         * Fields are read in the order writeToParcel wrote them. The non-null asserts make reading
         * fail if the criteria or either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = TopicBrowseCriteria(
            parcel.readLong(),
            parcel.readParcelable<SearchCriteria>(TopicBrowseCriteria::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<TopicBrowseCriteria?> = arrayOfNulls(size)
    }
}
