package com.veltaren.android.data.model.occupationdata

/**
 * Names a user's occupation goal. The single parts (occupation or management, aspiring or
 * advancing) join with "-" into the combined identifiers.
 */
enum class UserGoalIdentifier(val desc: String) {
    Occupation("occupation"),
    Management("management"),
    Aspiring("aspiring"),
    Advancing("advancing"),
    OccupationAspiring("occupation-aspiring"),
    OccupationAdvancing("occupation-advancing"),
    ManagementAspiring("management-aspiring"),
    ManagementAdvancing("management-advancing"),
}
