/*
 * Builds a localized summary of a learning path's total duration and its item count.
 */
package com.veltaren.android.extensions

import android.content.Context
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.ufg.R

fun LearningPath.getContentSummary(context: Context): String {
    // Negative lengths are clamped to zero. For example, 135 minutes gives 2 h 15 min in the
    // combined format, 45 gives minutes only, 120 gives hours only, and 0 gives minutes only with
    // 0.
    val totalDurationInMins: Int = estimatedContentLength.let { if (it < 0) 0 else it }
    val hours = totalDurationInMins / 60
    val mins = totalDurationInMins % 60
    val contentInfo = when {
        hours == 0 -> context.getString(R.string.learning_path_content_info_min_only, mins)
        mins == 0 -> context.getString(R.string.learning_path_content_info_hr_only, hours)
        else -> context.getString(R.string.learning_path_content_info, hours, mins)
    }
    // Clamped the same way, then used both as the plural quantity and as the number shown.
    val totalSteps = totalSteps.let { if (it < 0) 0 else it }
    return context.getString(R.string.learning_path_content, contentInfo, context.getQuantityStringWithArg(R.plurals.learning_path_num_items, totalSteps, totalSteps))
}
