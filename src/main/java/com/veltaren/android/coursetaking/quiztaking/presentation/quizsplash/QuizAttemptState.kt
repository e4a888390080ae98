/*
 * Open, field-less Parcelable base that NoAttempt, NotFetched and other attempt-state objects
 * extend.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class QuizAttemptState : Parcelable
