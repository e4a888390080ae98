package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * A featured unit that is loaded again on each refresh: the refresh drops these units and
 * fetches them anew, keeping the others.
 */
interface B2BRefreshableDiscoveryUnit : DiscoveryUnit
