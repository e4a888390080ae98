/*
 * Forwards events to Braze as custom events, collecting the parameters into a BrazeProperties
 * object that is passed to logCustomEvent.
 */
package com.veltaren.android.analytics.dispatcher

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.veltaren.android.core.util.UnspecifiedException
import timber.log.Timber
import java.util.Date

class BrazeDispatcher(private val braze: Braze) : Dispatcher<BrazeProperties>() {

    override fun createAccumulator(): Accumulated<BrazeProperties> = object : Accumulated<BrazeProperties> {

        private val properties = BrazeProperties()

        override fun getResult(): BrazeProperties = properties

        override fun accumulate(value: Any?, field: String) {
            // Only these types are kept. Long is stored as its decimal string (42L becomes "42"),
            // and Float, null or any other type is logged as an error and dropped.
            when (value) {
                is String -> properties.addProperty(field, value)
                is Date-> properties.addProperty(field, value)
                is Double -> properties.addProperty(field, value)
                is Boolean -> properties.addProperty(field, value)
                is Int -> properties.addProperty(field, value)
                is Long -> properties.addProperty(field, value.toString())
                else -> Timber.e(UnspecifiedException() , "Invalid type $value")
            }
        }
    }

    override fun dispatch(value: Any?, event: String) {
        // Null for events sent without parameters.
        val properties = value as BrazeProperties?
        braze.logCustomEvent(event, properties)
    }
}
