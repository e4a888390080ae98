package com.veltaren.android.helper

import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.user.UserManager
import javax.inject.Inject

class B2BCourseTakingConfiguration @Inject constructor(private val userManager: UserManager) : CourseTakingConfiguration {

    override fun getEncryptedOrgUserId(): String? {
        // Anonymous users always get null, whatever encryptedOrgUserId holds.
        return if (userManager.user.isAnonymous) null else userManager.user.encryptedOrgUserId
    }

    /**
     * B2B course taking needs no set-up, start, resume or end hooks.
     */
    override fun initialize() {
        //no-op
    }

    override fun onCourseTakingStarted() {
        //no-op
    }

    override fun onCourseTakingResumed() {
        //no-op
    }

    override fun onCourseTakingEnded() {
        //no-op
    }
}
