package com.veltaren.android.dao.model.featured

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * A discovery unit that the server composes for a page (course carousels and the like).
 */
interface DynamicDiscoveryUnit : DiscoveryUnit
