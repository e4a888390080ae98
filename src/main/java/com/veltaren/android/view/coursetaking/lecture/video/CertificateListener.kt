/*
 * Declares a single no-argument callback fired when a certificate becomes available.
 */
package com.veltaren.android.view.coursetaking.lecture.video

interface CertificateListener {
    fun onCertificateAvailable()
}
