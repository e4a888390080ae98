/*
 * Composable that shows the given feedback text as an instructor message without changing it.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun InstructorMessageContent(
    feedback: String
) {
    InstructorMessage(feedback)
}
