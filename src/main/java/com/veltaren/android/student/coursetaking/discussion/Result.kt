package com.veltaren.android.student.coursetaking.discussion

/**
 * Outcome of an operation: either a success carrying its value or a failure carrying a reason.
 */
sealed class Result<out Success, out Failure> {
    class Success<Success>(
        val value: Success
    ) : Result<Success, Nothing>()

    data class Failure<Failure>(
        val reason: Failure
    ) : Result<Nothing, Failure>()
}

/**
 * Runs the next step only after a success; a failure is passed on unchanged, so the first failure
 * of a chain is the one reported.
 */
inline fun <S, F, R> Result<S, F>.map(next: (S) -> Result<R, F>): Result<R, F> =
    when (this) {
        is Result.Success -> next(value)
        is Result.Failure -> this
    }

inline fun <S, F> Result<S, F>.onSuccess(action: (S) -> Unit): Result<S, F> {
    if (this is Result.Success) action(value)
    return this
}

inline fun <S, F> Result<S, F>.onFailure(action: (F) -> Unit): Result<S, F> {
    if (this is Result.Failure) action(reason)
    return this
}
