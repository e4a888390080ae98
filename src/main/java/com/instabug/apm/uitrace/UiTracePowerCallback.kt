package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.util.powermanagement.BatteryLevelListener

/**
 * Callback used for ui traces to propagate power management states to the ui trace model (UiTraceCacheModel).
 *
 *
 * It is mainly used to specify that the current ui trace has been flagged.
 * */
class UiTracePowerCallback(private val model: UiTraceCacheModel) :
    BatteryLevelListener {
    /**
     * The flag is sticky: a false call never clears a flag already set on the model.
     */
    override fun setFlagged(flagged: Boolean) {
        if (flagged) {
            model.flagged = true
        }
    }

    override fun setMinDuration(duration: Int) {
        val min = model.minDuration
        // -1 means no value has been recorded yet
        model.minDuration = if (min != -1) {
            // This keeps the smallest duration reported; for example, a stored 30 followed by a
            // reported 10 leaves 10.
            min.coerceAtMost(duration)
        } else {
            duration
        }
    }
}
