package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * Exploring certification preparation was chosen.
 */
class CertificationPreparationExploreSelected : ClientEvent()
