package com.veltaren.android.coursetaking.certificate

/**
 * What the certificate view model asks its fragment to do.
 */
sealed class CertificateEvent {
    /** The certificate loaded as [data]. */
    class LoadedEvent(val data: CertificateViewModel.CertificateUiData) : CertificateEvent()

    object FailedToLoadEvent : CertificateEvent()

    /** The certificate is still being generated. */
    object GeneratingEvent : CertificateEvent()

    object FailedToSaveUpdatedLanguage : CertificateEvent()

    object ShowPreparingCertificateDialogEvent : CertificateEvent()
}
