/*
 * Tracking event that carries a certificate code, an ownership flag and an optional requested
 * locale.
 */
package com.veltaren.android.coursetaking.certificate

import com.veltaren.eventtracking.nodes.ClientEvent

data class CertificateUpdateRequestEvent constructor(
    val certificateCode: String,
    val isOwner: Boolean,
    val requestedLocale: String?,
) : ClientEvent()
