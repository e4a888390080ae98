/*
 * Fetches and updates the signed-in user's terms-of-service status for one configured version, and
 * posts each result to LiveData wrapped in a Consumable. Both calls run on the io2 scheduler with
 * backoff. Each is passed to the user-bound restarter with a callback that repeats the same call.
 * Results from update carry true as the second TosStatus argument, while fetch results carry
 * false.
 */
package com.veltaren.android.user.util.checks

import androidx.lifecycle.MutableLiveData
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.rx.restartUsingMaybe
import com.veltaren.android.core.extensions.toJsonRequestBody
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.MaybeUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.core.usecase.UseCaseParams
import com.veltaren.android.core.util.Consumable
import com.veltaren.android.core.util.loge
import com.veltaren.android.data.model.User
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.rx.UserBoundRxRestarter
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import javax.inject.Inject

class TermsOfServiceUseCase @Inject constructor(
    private val user: User,
    private val client: UserApiClient,
    private val restarter: UserBoundRxRestarter,
    private val termsOfServiceVersion: String,
    cachingStrategy: CachingStrategy
) : MaybeUseCase<UseCaseParams, Consumable<TosStatus>>(cachingStrategy) {

    /**
     * Set by update and never reset here. It is passed as the third argument of execute in fetch.
     */
    private var updating = false
    val tosStatus = MutableLiveData<Consumable<TosStatus>>()

    override fun doCreateStream(useCaseParams: UseCaseParams, useCache: Boolean): Maybe<Consumable<TosStatus>> {
        // Anonymous users complete empty, so fetch posts nothing for them.
        return if (user.isAnonymous) {
            Maybe.empty()
        } else {
            client.getTermsStatus(termsOfServiceVersion)
                .map { Consumable(TosStatus(it, false)) }
        }
    }

    fun fetch(delay: Long) {
        // The cast assumes execute returns a Maybe. The subscription waits the given milliseconds,
        // so fetch(0) starts at once.
        val fetcher = (execute(NoParams, false, updating) as Maybe<Consumable<TosStatus>>)
            .subscribeOn(RxSchedulers.io2())
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .maybeWithBackoff()

        // The restart callback fetches again with zero delay.
        fetcher.restartUsingMaybe(restarter) { fetch(0) }
            .subscribeBy(
                onError = ::loge,
                onSuccess = { tosStatus.postValue(it) }
            )
    }

    fun update(status: String) {
        updating = true

        val jsonRequest = JSONObject()
                .apply { put("status", status) }
                .toString().toJsonRequestBody()

        val flow = client
            .updateTermsStatus(jsonRequest, termsOfServiceVersion)
            .subscribeOn(RxSchedulers.io2())
            .map { Consumable(TosStatus(it, true)) }
            .maybeWithBackoff()

        // The restart callback repeats the update with the same status.
        flow.restartUsingMaybe(restarter) { update(status) }
            .subscribeBy(
                onError = ::loge,
                onSuccess = { tosStatus.postValue(it) }
            )
    }
}
