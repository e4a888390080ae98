/*
 * Discovery unit carrying active badge classes, defaulting to an empty list.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.BadgeClass

class DiscoveryCertificationsUnit(val activeBadgeClasses: List<BadgeClass> = emptyList()) : DiscoveryUnit
