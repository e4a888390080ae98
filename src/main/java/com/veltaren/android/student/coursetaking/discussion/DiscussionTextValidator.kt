package com.veltaren.android.student.coursetaking.discussion

import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Checks the title and body of a question before it is posted or edited. A failed check carries the
 * string resource of the message to show.
 */
class DiscussionTextValidator @Inject constructor() {

    fun validateNonEmpty(text: String, @StringRes errorRes: Int): Result<Unit, Int> =
        if (text.isBlank()) Result.Failure(errorRes) else Result.Success(Unit)

    fun validateNotShort(text: String, @StringRes errorRes: Int): Result<Unit, Int> =
        if (text.trim().length < MIN_LENGTH) Result.Failure(errorRes) else Result.Success(Unit)

    companion object {
        /** Fewest characters, after trimming, that a question title or body may have. */
        const val MIN_LENGTH = 5
    }
}
