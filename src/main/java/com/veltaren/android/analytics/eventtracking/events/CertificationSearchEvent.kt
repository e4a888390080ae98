/*
 * Records a certification search query with the issuers and subject areas it was filtered by, each
 * empty by default.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

class CertificationSearchEvent(
    val searchQuery: String,
    val filteredByIssuers: List<String> = listOf(),
    val filteredBySubjectAreas: List<String> = listOf(),
) : ClientEvent()
