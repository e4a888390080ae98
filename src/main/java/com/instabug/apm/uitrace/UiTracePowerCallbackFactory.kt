package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.util.powermanagement.BatteryLevelListener
import com.instabug.library.factory.ParameterizedFactory

/**
 * Factory used to create a [UiTracePowerCallback] per ui trace model.
 */
class UiTracePowerCallbackFactory : ParameterizedFactory<BatteryLevelListener, UiTraceCacheModel> {
    /**
     * Each call binds a new callback to the given model, so two traces never share a callback.
     */
    override fun create(type: UiTraceCacheModel): BatteryLevelListener {
        return UiTracePowerCallback(type)
    }
}
