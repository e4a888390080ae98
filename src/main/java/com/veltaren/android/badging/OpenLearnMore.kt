package com.veltaren.android.badging

/**
 * Asks the certification preparation screen to open the certifications help article.
 */
object OpenLearnMore : CertificatePreparationEvent()
