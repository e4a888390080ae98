package com.veltaren.android.student.discover.browse.data

import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.GraphqlClient
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

/**
 * A browser whose page can also offer the certifications of its topic.
 */
abstract class CertificationBrowser(
    private val graphqlClient: GraphqlClient,
    private val topicId: Long
) : DiscoveryBrowser {

    /**
     * Whether this page offers certification preparation; off unless a browser turns it on.
     */
    open fun isEnabled(): Boolean = false

    fun shouldLoadCertificates(): Boolean = isEnabled()

    /**
     * The badge classes that prepare for a certification in this browser's topic.
     */
    fun loadCertificatePreparation(): Maybe<out List<BadgeClass>> = rxMaybe {
        graphqlClient.fetchBadges()?.badges?.filter { it.topicId == topicId.toString() }
    }
}
