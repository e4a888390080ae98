package com.veltaren.android.user.rx

import com.veltaren.android.commonui.rx.AbstractRxRestarter
import com.veltaren.android.user.UserBound
import com.veltaren.android.user.UserLifecycle
import javax.inject.Inject

/**
 * Restarter registered with the user lifecycle. It starts immediately, and its subscription
 * is cleared on user change.
 */
class UserBoundRxRestarter @Inject constructor(userLifecycle: UserLifecycle) : AbstractRxRestarter(), UserBound {

    init {
        // Registering lets the user lifecycle call refresh, which drops the current subscription,
        // whenever the user changes.
        userLifecycle.addUserBound(this)
        doStart()
    }

    override fun refresh() {
        subscriber?.let { it.cancel() }
        subscriber = null
    }

}
