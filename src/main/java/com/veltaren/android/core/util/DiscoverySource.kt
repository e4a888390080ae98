/*
 * A fixed set of discovery screens, each carrying the key string used for tracking.
 */
package com.veltaren.android.core.util

sealed class DiscoverySource(val trackingKey: String) {
    object PostEnrollmentPage : DiscoverySource(trackingKey = "m_success_page")
    object LoggedOutHomepage : DiscoverySource(trackingKey = "m_logged_out_homepage")
    object LoggedInHomepage: DiscoverySource(trackingKey = "m_logged_in_homepage")

    companion object
}
