package com.veltaren.android.student.coursetaking.discussion

/**
 * Outcome of an operation: either a success or a failure carrying a reason.
 */
sealed class Result<out Success, out Failure> {
    /**
     * Success holds no value; only a failure carries data.
     */
    class Success<Success> : Result<Success, Nothing>()

    data class Failure<Failure>(
        val reason: Failure
    ) : Result<Nothing, Failure>()
}
