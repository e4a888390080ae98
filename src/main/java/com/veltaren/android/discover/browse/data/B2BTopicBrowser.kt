/*
 * Supplies topic discovery units from the B2B client. It also extends CertificationBrowser, which
 * gets the GraphQL client and the topic id when this class is constructed.
 */
package com.veltaren.android.discover.browse.data

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.student.discover.browse.data.CertificationBrowser
import com.veltaren.android.student.discover.browse.data.TopicBrowseCriteria
import io.reactivex.Maybe

class B2BTopicBrowser(val client: B2BApiClient, graphqlClient: GraphqlClient, val criteria: TopicBrowseCriteria) :
    CertificationBrowser(graphqlClient, criteria.id) {
    /**
     * Fixed at true, so isEnabled below always reports this browser as enabled.
     */
    private val enabled = true

    /**
     * Ignores page entirely, so every page request returns the same label units for the criteria's
     * context, source screen and id.
     */
    override fun fetchPage(page: Page): Maybe<out DiscoveryPagedResult> = client.getLabelUnits(criteria.context, criteria.sourceScreen, criteria.id)
    override fun isEnabled() = enabled
}
