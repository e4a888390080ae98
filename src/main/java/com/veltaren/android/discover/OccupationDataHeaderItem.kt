/*
 * Carries a user's name, manager flag, occupation and group names, and user record as one
 * discovery unit.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.User

data class OccupationDataHeaderItem(
    val name: String,
    val isManager: Boolean?,
    val occupationName: String?,
    val occupationGroupName: String?,
    val user: User?
) : DiscoveryUnit
