/*
 * Parcelable record of a user's occupation: canonical and raw forms, group and manager flag, all
 * nullable.
 */
package com.veltaren.android.graphql.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserOccupation(
    val canonical: Occupation? = null,
    val raw: Occupation? = null,
    val occupationGroup: OccupationGroup? = null,
    val isManager: Boolean? = null,
) : Parcelable
