package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The body that hides a smart bar notice for the given number of seconds.
 */
@JsonAutoDetect
class HideSmartBarPayload(
    val noticeId: Long,
    val expirationSeconds: Long
)
