/*
 * Logs the user out on the server by sending the token from the params as a bearer header to the
 * logout call, run on the io2 scheduler with backoff applied, and never caches the result.
 */
package com.veltaren.android.user.usecase

import com.veltaren.android.commonui.extensions.completableWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.usecase.CompletableUseCase
import com.veltaren.android.core.usecase.DoNotCacheStrategy
import com.veltaren.android.core.usecase.StringParams
import com.veltaren.android.core.usecase.UseCaseParams
import com.veltaren.android.user.UserApiClient
import io.reactivex.Completable
import javax.inject.Inject

class InvalidateTokenUseCase @Inject constructor(
    private val client: UserApiClient
) : CompletableUseCase<UseCaseParams>(DoNotCacheStrategy) {

    override fun doCreateCompletable(useCaseParams: UseCaseParams, useCache: Boolean): Completable {
        // The params must be StringParams, or this cast throws ClassCastException.
        val bearerToken = "Bearer ${(useCaseParams as StringParams).value}"
        val logoutResponse = client.logout(bearerToken).subscribeOn(RxSchedulers.io2())

        return logoutResponse.completableWithBackoff()
    }

}
