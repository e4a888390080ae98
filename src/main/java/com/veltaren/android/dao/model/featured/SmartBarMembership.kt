package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The user's membership in a smart bar notice; [endTime] is when it stops showing, in ms.
 */
@JsonAutoDetect
class SmartBarMembership(
    var endTime: Long? = null
)
