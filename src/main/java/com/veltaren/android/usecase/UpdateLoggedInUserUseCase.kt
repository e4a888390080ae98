package com.veltaren.android.usecase

import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.FlowableUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.data.model.User
import com.veltaren.android.user.auth.BearerTokenSource

import io.reactivex.Flowable

import org.apache.commons.lang3.c

class UpdateLoggedInUserUseCase(
    user: User,
    private val bearerTokenSource: BearerTokenSource,
    private val cache: CachingStrategy
) : FlowableUseCase<NoParams, Unit>(cache) {

    override fun buildFlowable(useCaseParams: NoParams, skipLocalCache: Boolean): Flowable<Unit> {
        // When c.b holds for the bearer token the stream completes without emitting anything;
        // otherwise it emits a single Unit and completes.
        return if (c.b(bearerTokenSource.bearerToken)) {
            Flowable.empty()
        } else {
            Flowable.just(Unit)
        }
    }
}
