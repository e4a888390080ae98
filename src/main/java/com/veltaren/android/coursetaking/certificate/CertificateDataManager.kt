/*
 * Gets a certificate's status in two API calls: first the metadata list for the id, then the
 * certificate for the first entry's code. An empty list or a certificate that is not ready maps to
 * GENERATING. Anything thrown by either call is logged and maps to FAILURE.
 */
package com.veltaren.android.coursetaking.certificate

import android.content.Context

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateResponseState

import timber.log.Timber
import javax.inject.Inject

class CertificateDataManager @Inject constructor(
    context: Context,
    udemyAPI20Client: UdemyAPI20Client
) {
    val apiClient: UdemyAPI20Client = udemyAPI20Client

    fun fetchCertificateState(id: Long): CertificateResponseState {
        return try {
            val response = apiClient.getCertificateMetaData(id)
            return if (response.results.isEmpty()) {
                CertificateResponseState.GENERATING
            } else {
                // Only the first metadata entry is used, even when several are returned.
                val certificate = apiClient.getCertificate(response.results.first().code)
                if (certificate.isReady) {
                    CertificateResponseState.SUCCESS(certificate)
                } else {
                    CertificateResponseState.GENERATING
                }
            }
        } catch (t: Throwable) {
            Timber.e(t)
            CertificateResponseState.FAILURE
        }
    }
}
