/*
 * Holds the badge lists and load status for the My Learning badge screen, and writes them to a
 * Parcel so the state can be stored in a Bundle and rebuilt later. writeToParcel and
 * createFromParcel must use the same field order: the uploaded count and items, the active count
 * and items, the loading-state name, then the loaded flag as an int.
 */
package com.veltaren.android.badging

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.graphql.BadgeAssertion
import com.veltaren.android.graphql.BadgeClass

data class BadgeMyLearningState(
    val uploadedBadges: List<BadgeAssertion> = emptyList(),
    val activeBadges: List<BadgeClass> = emptyList(),
    val loadingState: LoadingState = LoadingState.SHOW_CONTENT,
    val loaded: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list starts with its size so the reader knows how many parcelables follow. For two
        // uploaded badges, the parcel begins with 2 and then both items.
        out.writeInt(uploadedBadges.size)
        uploadedBadges.forEach { out.writeParcelable(it, flags) }
        out.writeInt(activeBadges.size)
        activeBadges.forEach { out.writeParcelable(it, flags) }
        // The enum is stored by name, so renaming a LoadingState constant makes valueOf fail on a
        // state saved under the old name.
        out.writeString(loadingState.name)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (loaded) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BadgeMyLearningState> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BadgeMyLearningState {
            val uploadedBadgesSize = parcel.readInt()
            val uploadedBadges = ArrayList<BadgeAssertion?>(uploadedBadgesSize).apply {
                repeat(uploadedBadgesSize) {
                    add(parcel.readParcelable(BadgeMyLearningState::class.java.classLoader))
                }
            }
            val activeBadgesSize = parcel.readInt()
            val activeBadges = ArrayList<BadgeClass?>(activeBadgesSize).apply {
                repeat(activeBadgesSize) {
                    add(parcel.readParcelable(BadgeMyLearningState::class.java.classLoader))
                }
            }

            val loadingState = LoadingState.valueOf(parcel.readString()!!)
            val loaded = parcel.readInt() != 0

            // The lists are built with nullable element types because readParcelable returns a
            // nullable value, and this cast does not check the elements.
            return BadgeMyLearningState(
                uploadedBadges as List<BadgeAssertion>,
                activeBadges as List<BadgeClass>,
                loadingState,
                loaded,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BadgeMyLearningState?>(size)
    }
}
