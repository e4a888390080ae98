package com.veltaren.android.usecase

import javax.inject.Inject

import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.FlowableUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.data.model.User
import com.veltaren.android.user.auth.BearerTokenSource

import io.reactivex.Flowable

import org.apache.commons.lang3.StringUtils

class UpdateLoggedInUserUseCase @Inject constructor(
    user: User,
    private val bearerTokenSource: BearerTokenSource,
    cache: CachingStrategy
) : FlowableUseCase<NoParams, Unit>(cache) {

    override fun buildFlowable(useCaseParams: NoParams, skipLocalCache: Boolean): Flowable<Unit> {
        // When the token is blank for the bearer token the stream completes without emitting anything;
        // otherwise it emits a single Unit and completes.
        return if (StringUtils.isBlank(bearerTokenSource.bearerToken)) {
            Flowable.empty()
        } else {
            Flowable.just(Unit)
        }
    }
}
