/*
 * Converts the in-memory model to its cache form, copying the name and taking the spans string
 * from the model's toString output.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel
import com.instabug.library.map.Mapper

internal class ComposeSpansModelMapper : Mapper<ComposeSpansModel, ComposeSpansCacheModel> {

    override fun map(from: ComposeSpansModel): ComposeSpansCacheModel {
        return ComposeSpansCacheModel(
            name = from.composableName,
            spansJsonString = from.toString()
        )
    }
}
