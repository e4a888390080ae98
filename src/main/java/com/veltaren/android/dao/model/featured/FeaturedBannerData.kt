package com.veltaren.android.dao.model.featured

import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * The content of a mobile banner notice, with its images for phones and tablets.
 */
@JsonAutoDetect
class FeaturedBannerData(
    var title: String? = null,
    var subtitle: String? = null,
    var mobileDeeplinkUrl: String? = null,
    var androidImage: String? = null,
    var androidTabletImage: String? = null
)
