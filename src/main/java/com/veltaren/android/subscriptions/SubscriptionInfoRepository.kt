package com.veltaren.android.subscriptions

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.dao.model.discovery.UnitHolder
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.graphql.CompanyLogos
import com.veltaren.android.graphql.SubscriptionFaq
import kotlinx.coroutines.flow.Flow

/**
 * Data source for the subscription info page. Each call is a flow of [Resource] steps.
 */
interface SubscriptionInfoRepository {
    /** The discovery page whose first unit names the subscription's categories. */
    fun getCategoryIds(): Flow<Resource<DiscoveryPagedResult?>>

    /** The unit of courses for one of those categories. */
    fun getCategoryCourses(categoryId: Int, discoveryConfigId: Int): Flow<Resource<UnitHolder?>>

    fun getCompanyLogos(): Flow<Resource<CompanyLogos?>>

    fun getSubscriptionFaq(): Flow<Resource<SubscriptionFaq?>>
}
