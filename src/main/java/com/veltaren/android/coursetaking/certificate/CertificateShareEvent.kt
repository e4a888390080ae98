/*
 * Client analytics event for a certificate share, with code, ownership and channel.
 */
package com.veltaren.android.coursetaking.certificate

import com.veltaren.eventtracking.nodes.ClientEvent

data class CertificateShareEvent(
    val certificateCode: String?,
    val isOwner: Boolean,
    val channel: String,
) : ClientEvent()
