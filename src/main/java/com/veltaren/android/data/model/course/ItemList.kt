package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A JSON object that wraps a list under "items".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ItemList<T> {
    var items: List<T>? = null
}
