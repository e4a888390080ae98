package com.veltaren.android.helper

import com.veltaren.android.interfaces.AppUpgradeConfiguration

/**
 * The business build runs each upgrade step at the version the step is named after
 * (2.1.7 is 217), so the steps keep their order.
 */
class B2BAppUpgradeConfiguration : AppUpgradeConfiguration {
    override fun startUpgrade217() = 217
    override fun startUpgrade227() = 227
    override fun startUpgrade279() = 279
    override fun startUpgrade320() = 320
    override fun startUpgrade321() = 321
    override fun startUpgrade333() = 333
}
