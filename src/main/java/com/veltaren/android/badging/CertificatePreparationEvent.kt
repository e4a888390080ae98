package com.veltaren.android.badging

/**
 * One-off events the certification preparation view model sends to its fragment.
 */
sealed class CertificatePreparationEvent
