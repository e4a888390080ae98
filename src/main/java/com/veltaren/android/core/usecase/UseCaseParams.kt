package com.veltaren.android.core.usecase

/**
 * What a use case is run with.
 */
interface UseCaseParams

/**
 * For use cases that need no parameters.
 */
object NoParams : UseCaseParams

/**
 * A single string parameter.
 */
data class StringParams(val value: String) : UseCaseParams
