package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A subscription plan was selected; isLast marks the initial selection made when the plans open.
 */
class SubscriptionPlanSelectEvent(
    val hasTrial: Boolean,
    val savings: Int,
    val savingsTypes: List<String>,
    val isLast: Boolean,
) : ClientEvent()
