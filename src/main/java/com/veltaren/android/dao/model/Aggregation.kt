package com.veltaren.android.dao.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import kotlinx.parcelize.Parcelize

/**
 * One filter of a course list (level, language, duration ...): its id, its title and the options
 * the results can be narrowed to, each with the number of courses it keeps.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class Aggregation(
    var id: String = "",
    var title: String = "",
    var options: List<Option> = emptyList()
) : Parcelable
