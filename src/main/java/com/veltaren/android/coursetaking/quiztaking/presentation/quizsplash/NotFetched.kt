/*
 * Parcelable singleton QuizAttemptState case holding no fields to save or restore.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import kotlinx.parcelize.Parcelize

@Parcelize
object NotFetched : QuizAttemptState()
