package com.veltaren.android.coursetaking.certificate.apiresponses

/**
 * Outcome of fetching a course's certificate: ready, still being generated, or failed.
 */
sealed class CertificateResponseState {
    data class SUCCESS(val certificate: CertificateResponse) : CertificateResponseState()

    object GENERATING : CertificateResponseState()

    object FAILURE : CertificateResponseState()
}
