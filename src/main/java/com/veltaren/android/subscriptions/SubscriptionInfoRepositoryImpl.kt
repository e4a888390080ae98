package com.veltaren.android.subscriptions

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.dao.model.discovery.UnitHolder
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.rx2.awaitSingleOrNull
import javax.inject.Inject

/**
 * The subscription info page's courses through the app's discovery API: the page's first discovery
 * unit names the subscription's categories, and each category's courses are its all-courses unit (the
 * client takes no discovery configuration). No client of the app serves company logos or FAQs, so
 * those sections are left out.
 */
class SubscriptionInfoRepositoryImpl @Inject constructor(
    private val udemyApiClient: UdemyAPI20.UdemyAPI20Client,
    private val client: B2BApiClient
) : SubscriptionInfoRepository {

    override fun getCategoryIds(): Flow<Resource<DiscoveryPagedResult?>> = repositoryFlow(name = "getCategoryIds") {
        udemyApiClient.getDiscoveryUnitsByCategory(CONTEXT, CONTEXT, 0, PAGE_SIZE, 1, true).awaitSingleOrNull()
    }

    override fun getCategoryCourses(categoryId: Int, discoveryConfigId: Int): Flow<Resource<UnitHolder?>> =
        repositoryFlow(name = "getCategoryCourses") {
            client.getCollectionUnits(categoryId.toLong(), emptyMap(), CONTEXT, 1, PAGE_SIZE).awaitSingleOrNull()
        }

    override fun getCompanyLogos(): Flow<Resource<CompanyLogos?>> = emptyFlow()

    override fun getSubscriptionFaq(): Flow<Resource<SubscriptionFaq?>> = emptyFlow()

    private companion object {
        const val CONTEXT = "m_subscription_info"
        const val PAGE_SIZE = 12
    }
}
