package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.veltaren.android.data.model.asset.ApiAsset

/**
 * A lecture's supplementary assets (resources and source code).
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class SupplementaryAssetRequest(
    val count: Int = 0,
    val results: List<ApiAsset>? = null
)
