package com.veltaren.android.viewmodel.clp

/**
 * A `ClpEvent` with no data, so observers can tell it apart only by its type.
 */
class LearnMorePersonalPlanEvent : ClpEvent()
