/*
 * Parcelable, open attempt state marking a quiz attempt in progress.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import kotlinx.parcelize.Parcelize

@Parcelize
open class Started : QuizAttemptState()
