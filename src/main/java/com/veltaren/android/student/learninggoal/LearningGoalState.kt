/*
 * Holds all UI state for the learning-goal flow as one immutable data class and writes it to a
 * Parcel by hand. The view model keeps it in saved instance state. Nullable lists and the nullable
 * Boolean are written with a leading presence flag, and the enum is written by name. Creator reads
 * the values in exactly the order writeToParcel writes them, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.veltaren.android.student.learninggoal

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.graphql.data.Occupation
import com.veltaren.android.graphql.data.OccupationGroup
import com.veltaren.android.graphql.data.UserOccupation

/**
 * Every field has a default, so LearningGoalState() is the empty starting state, and changes go
 * through copy.
 */
data class LearningGoalState(
    val currentUserOccupation: UserOccupation? = null,
    val availableOccupationGroups: List<OccupationGroup>? = null,
    val availableOccupations: List<Occupation>? = null,
    val activeOccupationGroup: OccupationGroup? = null,
    val activeOccupation: Occupation? = null,
    val activeRawOccupation: String? = null,
    val isManagerOptionSelected: Boolean? = null,
    val isPersonalPlanUser: Boolean = false,
    val shouldWarnEmptyFields: Boolean = false,
    val shouldShowSnackbar: Boolean = false,
    val shouldShowErrorView: Boolean = false,
    val currentViewState: LearningGoalView = LearningGoalView.OCCUPATION_GROUP,
    val isLoadingData: Boolean = false,
    val isFlowStartedByUser: Boolean = true,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(currentUserOccupation, flags)
        // A null list is written as a single 0. A list of two groups is written as 1, 2, group,
        // group, which lets the reader tell null apart from an empty list (1, 0).
        if (availableOccupationGroups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availableOccupationGroups.size)
            availableOccupationGroups.forEach { out.writeParcelable(it, flags) }
        }
        if (availableOccupations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availableOccupations.size)
            availableOccupations.forEach { out.writeParcelable(it, flags) }
        }
        out.writeParcelable(activeOccupationGroup, flags)
        out.writeParcelable(activeOccupation, flags)
        out.writeString(activeRawOccupation)
        // Null is written as 0, true as 1, 1 and false as 1, 0.
        if (isManagerOptionSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isManagerOptionSelected) 1 else 0)
        }
        out.writeInt(if (isPersonalPlanUser) 1 else 0)
        out.writeInt(if (shouldWarnEmptyFields) 1 else 0)
        out.writeInt(if (shouldShowSnackbar) 1 else 0)
        out.writeInt(if (shouldShowErrorView) 1 else 0)
        // The enum is stored by name, and LearningGoalView.valueOf on read throws if that name no
        // longer exists.
        out.writeString(currentViewState.name)
        out.writeInt(if (isLoadingData) 1 else 0)
        out.writeInt(if (isFlowStartedByUser) 1 else 0)
    }

    class Creator : Parcelable.Creator<LearningGoalState> {

        /**
         * Each read here consumes the next value written in writeToParcel, so any change to the
         * order moves every field after it.
         */
        override fun createFromParcel(parcel: Parcel): LearningGoalState {
            return LearningGoalState(
                currentUserOccupation = parcel.readParcelable<UserOccupation>(LearningGoalState::class.java.classLoader),
                availableOccupationGroups = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read only after a nonzero presence flag, which matches the
                    // writer.
                    val size = parcel.readInt()
                    val list = ArrayList<OccupationGroup?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable<OccupationGroup>(LearningGoalState::class.java.classLoader))
                    }
                    list as List<OccupationGroup>
                },
                availableOccupations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Occupation?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readParcelable<Occupation>(LearningGoalState::class.java.classLoader))
                    }
                    list as List<Occupation>
                },
                activeOccupationGroup = parcel.readParcelable<OccupationGroup>(LearningGoalState::class.java.classLoader),
                activeOccupation = parcel.readParcelable<Occupation>(LearningGoalState::class.java.classLoader),
                activeRawOccupation = parcel.readString(),
                isManagerOptionSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isPersonalPlanUser = parcel.readInt() != 0,
                shouldWarnEmptyFields = parcel.readInt() != 0,
                shouldShowSnackbar = parcel.readInt() != 0,
                shouldShowErrorView = parcel.readInt() != 0,
                currentViewState = LearningGoalView.valueOf(parcel.readString()!!),
                isLoadingData = parcel.readInt() != 0,
                isFlowStartedByUser = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LearningGoalState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LearningGoalState> = Creator()
    }
}
