/*
 * Field-less singleton QuizAttemptState case, so parcelling it stores no data.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import kotlinx.parcelize.Parcelize

@Parcelize
object NoAttempt : QuizAttemptState()
