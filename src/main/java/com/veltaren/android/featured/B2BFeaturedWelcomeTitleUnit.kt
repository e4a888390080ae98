/*
 * Discovery unit holding the user title shown in the welcome header.
 */
package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit

class B2BFeaturedWelcomeTitleUnit(val userTitle: String) : DiscoveryUnit
