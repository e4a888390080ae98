package com.veltaren.android.analytics.eventtracking.eventsV2.nativepersonalplan

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Buying a personal plan was chosen at checkout.
 */
class PersonalPlanCheckoutSelected(
    val personalPlanCheckoutCommonFields: PersonalPlanCheckoutCommonFields,
) : ClientEvent()
