/*
 * Handles taps on the certificate download menu. For the JPG or PDF item it reads the matching URL
 * from the fragment's view model UI data. It then requests a download with that URL, its extension
 * and the matching MIME type, and tracks a download event of the same type. Any other item id does
 * nothing.
 */
package com.veltaren.android.coursetaking.certificate

import android.view.MenuItem
import android.webkit.MimeTypeMap
import com.veltaren.android.analytics.eventtracking.eventsV2.certificate.CourseCertificateDownloaded
import com.veltaren.android.ufg.R

internal class CertificateDownloadClickListener(
    private val fragment: CertificateFragment,
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        val itemId = item.itemId
        if (itemId == R.id.download_jpg) {
            val viewModel = fragment.viewModel
            val uiData = viewModel.uiData
            // getFileExtensionFromUrl yields only the extension, so a URL ending in "cert.jpg"
            // gives "jpg". A null URL gives null.
            val fileName = uiData.get()?.imageUrl?.let { MimeTypeMap.getFileExtensionFromUrl(it) }
            viewModel.downloadCertificate(uiData.get()?.imageUrl, fileName, "image/jpeg")
            viewModel.trackCertificateDownload(CourseCertificateDownloaded.Type.IMAGE)
        } else if (itemId == R.id.download_pdf) {
            val viewModel = fragment.viewModel
            val uiData = viewModel.uiData
            val fileName = uiData.get()?.pdfUrl?.let { MimeTypeMap.getFileExtensionFromUrl(it) }
            viewModel.downloadCertificate(uiData.get()?.pdfUrl, fileName, "application/pdf")
            viewModel.trackCertificateDownload(CourseCertificateDownloaded.Type.PDF)
        }
    }
}
