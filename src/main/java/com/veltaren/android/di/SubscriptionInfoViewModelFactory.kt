/*
 * Builds SubscriptionInfoViewModel instances by pairing the dependencies Dagger injects once into
 * this factory with the SavedStateHandle passed to each create call. Every call returns a new view
 * model, but the context, repository and payment controller are always the ones this factory
 * holds.
 */
package com.veltaren.android.di

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory

import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.subscriptions.SubscriptionInfoRepository
import com.veltaren.android.subscriptions.SubscriptionInfoViewModel
import javax.inject.Inject

class SubscriptionInfoViewModelFactory @Inject constructor(
    val context: Context,
    private val subscriptionInfoRepository: SubscriptionInfoRepository,
    private val billingExperimentPaymentController: BillingExperimentPaymentController
) : ViewModelAssistedFactory<SubscriptionInfoViewModel> {
    override fun create(handle: SavedStateHandle): SubscriptionInfoViewModel {
        return SubscriptionInfoViewModel(
            context,
            handle,
            subscriptionInfoRepository,
            billingExperimentPaymentController
        )
    }
}
