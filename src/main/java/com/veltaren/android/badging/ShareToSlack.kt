package com.veltaren.android.badging

/**
 * Asks the fragment to share the badge profile link to Slack.
 */
data class ShareToSlack(val shareUrl: String) : BadgeEvent()
