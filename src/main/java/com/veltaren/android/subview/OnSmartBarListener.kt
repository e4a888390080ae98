package com.veltaren.android.subview

/**
 * Callbacks of the smart bar shown on the featured screen.
 */
interface OnSmartBarListener {
    /**
     * The bar's content changed and the list holding it should be rebuilt.
     */
    fun onRefreshRequested()

    /**
     * The bar's remaining time should be stored.
     */
    fun onSaveRemainingTime()

    /**
     * The bar was dismissed or its countdown ran out: its remaining time is stored and the list is
     * rebuilt.
     */
    fun onTimerFinished() {
        onSaveRemainingTime()
        onRefreshRequested()
    }
}
