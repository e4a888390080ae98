/*
 * Holds a campaign's optional end time, read from the JSON string "end_time" and converted to an
 * Instant while Jackson deserializes it.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.threeten.bp.Instant

/**
 * endTime defaults to null, so a campaign can have no end time.
 */
@JsonAutoDetect
data class ApiCampaign(
  @JsonProperty("end_time")
  @JsonDeserialize(converter = DateStringToInstantConverter::class)
  val endTime: Instant? = null
)
