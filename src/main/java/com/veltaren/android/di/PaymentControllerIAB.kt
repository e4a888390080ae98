package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the payment controller that uses in-app billing.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentControllerIAB
