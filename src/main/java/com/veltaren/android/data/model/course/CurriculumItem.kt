package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An entry of a course's curriculum as the course payload lists it; only its title is read.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class CurriculumItem {
    var title: String = ""
}
