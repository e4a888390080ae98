package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The personal plan checkout opened, in the given currency.
 */
class PersonalPlanCheckoutStarted(
    val currency: Currency,
) : ClientEvent()
