package com.veltaren.android.di

import javax.inject.Qualifier

/**
 * Marks the payment controller that uses the billing client.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentControllerBC
