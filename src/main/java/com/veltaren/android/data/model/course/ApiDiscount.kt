package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A course's current discount as the API sends it: its campaign, percent off and the tracking id
 * of the price served.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDiscount {
    var campaign: ApiCampaign? = null
    var discountPercent: Int = 0
    var priceServeTrackingId: String? = null
}
