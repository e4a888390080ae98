/*
 * Accepts question text only if it is non-null, not blank and at least ten characters long, where
 * surrounding spaces count because the length is checked before trimming.
 */
package com.veltaren.android.coursetakingnew.qa

fun isQuestionValid(creatingQuestion: String?): Boolean =
    if (creatingQuestion == null) {
        false
    } else {
        val trimmed = creatingQuestion.trim()
        trimmed.isNotBlank() && creatingQuestion.length >= 10
    }
