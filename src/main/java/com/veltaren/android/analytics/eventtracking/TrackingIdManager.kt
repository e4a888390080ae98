package com.veltaren.android.analytics.eventtracking

import com.veltaren.eventtracking.createTrackingId
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class TrackingIdManager @Inject constructor() {
    /**
     * Keys hold only id and screenExtras and values hold the full record, so lookups never depend
     * on the stored tracking strings.
     */
    private val trackingIds = ConcurrentHashMap<TrackingId, TrackingId>()
    
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * If a trackingId already exists for the id, it will be returned.
     * Otherwise, a new trackingId will be created and returned.
     *
     * @return the trackingId.
     */
    fun getOrCreateTrackingId(id: Long, screenExtras: String = ""): String? {
        // A stored entry whose trackingId is null returns null instead of getting a new id.
        val trackingId = trackingIds.computeIfAbsent(TrackingId(id, screenExtras)) {
            TrackingId(id, screenExtras, createTrackingId())
        }
        return trackingId.trackingId
    }

    fun addAll(serveTrackingIds: Set<TrackingId>) {
        // An incoming id overwrites an existing entry with the same id and screenExtras. Within
        // the set, the last duplicate wins.
        trackingIds.putAll(serveTrackingIds.map { TrackingId(it.id, it.screenExtras) to TrackingId(it.id, it.screenExtras, it.trackingId, it.additionalTrackingId) }.toMap())
    }
}
