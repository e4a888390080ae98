package com.veltaren.android.graphql.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The user's subscription plan as the GraphQL API gives it, with the content collections it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiSubscriptionPlan(
    val id: Long,
    val title: String,
    val contentCollections: List<ContentCollection> = emptyList()
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ContentCollection(val id: Long)
}
