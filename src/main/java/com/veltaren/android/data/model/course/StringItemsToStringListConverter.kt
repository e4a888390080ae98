/*
 * Jackson converter that unwraps an ItemList to its items list, passing a null input through as
 * null.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.databind.util.StdConverter

class StringItemsToStringListConverter : StdConverter<ItemList<String>, List<String>>() {
    override fun convert(twoLayersDeepList: ItemList<String>?): List<String>? =
        twoLayersDeepList?.items
}
