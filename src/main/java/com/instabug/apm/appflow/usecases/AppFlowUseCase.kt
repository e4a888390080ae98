package com.instabug.apm.appflow.usecases

/**
 * One app-flow operation: takes its parameter and returns its result.
 */
interface AppFlowUseCase<P, R> {
    operator fun invoke(param: P): R
}
