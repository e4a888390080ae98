/*
 * Serializes a RatingDialogData to a JSON string under the keys etmus, dmus and kdmus.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class h : Mapper<RatingDialogData, String> {
    override fun a(from: RatingDialogData): String {
        val ratingDialogData = from
        return JSONObject().apply {
            put("etmus", ratingDialogData.endTimeStampMicros)
            put("dmus", ratingDialogData.dialogDurationMicros)
            // A null keyboard duration leaves kdmus out rather than writing a JSON null.
            ratingDialogData.keyboardDurationMicros?.let {
                put("kdmus", it)
            }
        }.toString()
    }
}
