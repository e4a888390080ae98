/*
 * Declares an empty injectable class that MuxAnalytics receives and uses only as a scope receiver.
 */
package com.veltaren.android.videoshared.analytics

import javax.inject.Inject

class MuxStatsProvider @Inject constructor()
