/*
 * Discovery unit carrying the badge classes shown for a certifications category.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.BadgeClass

class DiscoveryCertificationsCategoryUnit(val badgeClasses: List<BadgeClass>) : DiscoveryUnit
