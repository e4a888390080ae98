package com.veltaren.android.analytics

import com.veltaren.android.core.context.getApplicationContext
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

/**
 * Standard events sent to the attribution SDK.
 */
object BranchEvents {
    /**
     * Set when the signed-in user has just created their account; purchases are tagged with it.
     */
    @JvmStatic
    var isNewUser: Boolean = false

    @JvmStatic
    fun logEvent(event: BRANCH_STANDARD_EVENT) {
        BranchEvent(event).logEvent(getApplicationContext())
    }
}
