package com.veltaren.android.discover

import com.veltaren.android.dao.model.discovery.TopicLabel
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit

/**
 * A titled row of topic pills on a discovery page.
 */
class DiscoveryTopics(
    val title: String,
    val items: List<TopicLabel>
) : DynamicDiscoveryUnit
