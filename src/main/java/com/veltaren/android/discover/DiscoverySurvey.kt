package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * The survey card a category's browse page ends with.
 */
class DiscoverySurvey : DiscoveryUnit
