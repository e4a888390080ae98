package com.veltaren.android.interfaces

/**
 * The upgrade version at which each one-time upgrade step of AppUpgrade runs; each build names
 * its own.
 */
interface AppUpgradeConfiguration {
    fun startUpgrade217(): Int
    fun startUpgrade227(): Int
    fun startUpgrade279(): Int
    fun startUpgrade320(): Int
    fun startUpgrade321(): Int
    fun startUpgrade333(): Int
}
