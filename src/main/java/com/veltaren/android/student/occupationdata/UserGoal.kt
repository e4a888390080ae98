package com.veltaren.android.student.occupationdata

import androidx.annotation.StringRes
import com.veltaren.android.data.model.occupationdata.UserGoalIdentifier
import com.veltaren.android.ufg.R

/**
 * Defines the different goals users can choose from when seeking to define a goal
 * in the regards of their profession.
 *
 * @param id                    The goal id
 * @param titleResId            The String resource id for the title
 * @param identifier            The identifier of the goal
 * @param order                 The ordering of these items
 * @param category              The category of the goal
 */

sealed class UserGoal(
    val id: Long,
@StringRes val titleResId: Int,
    val identifier: UserGoalIdentifier,
    val order: Int,
    val category: String = ""
) {

    /**
     * Ids repeat across goals: 10 here and in BecomeAManagerInMyField, and 8 in both advancing
     * goals. Only identifier tells goals apart.
     */
    object EnterANewField: UserGoal(
        id = 10,
        titleResId = R.string.enter_a_new_field,
        identifier = UserGoalIdentifier.OccupationAspiring,
        order = 0
    )

    object AdvanceInMyCurrentField: UserGoal(
        id = 8,
        titleResId = R.string.advance_in_my_current_field,
        identifier = UserGoalIdentifier.OccupationAdvancing,
        order = 1
    )

    /**
     * category is "management" for the manager goals and left empty otherwise.
     */
    object BecomeAManagerInMyField: UserGoal(
        id = 10,
        titleResId = R.string.become_a_manager_in_my_field,
        identifier = UserGoalIdentifier.ManagementAspiring,
        order = 2,
        category = "management"
    )

    object AdvanceAsAManager: UserGoal(
        id = 8,
        titleResId = R.string.advance_as_a_manager,
        identifier = UserGoalIdentifier.ManagementAdvancing,
        order = 3,
        category = "management"
    )

    companion object
}
