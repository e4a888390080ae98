package com.veltaren.android.data.dao

import com.veltaren.android.data.util.LongSoftCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every model's entity cache, so that all of them can be emptied at once (on logout).
 */
object DaoCaches {

    @JvmField
    val caches: MutableList<LongSoftCache<*>> = CopyOnWriteArrayList()

    @JvmStatic
    fun clear() {
        caches.forEach { it.clear() }
    }
}
