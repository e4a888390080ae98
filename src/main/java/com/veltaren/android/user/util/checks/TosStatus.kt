package com.veltaren.android.user.util.checks

import com.veltaren.android.user.dao.model.Jul2016ToS

/**
 * A terms-of-service status, and whether it came from an update the user just made (so its
 * alert was already displayed).
 */
data class TosStatus(val tos: Jul2016ToS, val alreadyDisplayed: Boolean)
