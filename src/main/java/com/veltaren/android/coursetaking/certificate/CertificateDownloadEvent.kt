/*
 * Tracked client event for a certificate download, carrying its code, ownership flag and type.
 */
package com.veltaren.android.coursetaking.certificate

import com.veltaren.eventtracking.nodes.ClientEvent

@Deprecated("")
data class CertificateDownloadEvent(
    val certificateCode: String?,
    val isOwner: Boolean,
    val type: String
) : ClientEvent()
