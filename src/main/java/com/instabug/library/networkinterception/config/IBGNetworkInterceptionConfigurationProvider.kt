/*
 * Declares getters and setters for three W3C trace settings, plus a reset to their defaults.
 */
package com.instabug.library.networkinterception.config

internal interface IBGNetworkInterceptionConfigurationProvider {
    fun isW3cExternalTraceIdEnabled(): Boolean
    fun isW3cGeneratedHeaderEnabled(): Boolean
    fun isW3cCaughtHeaderEnabled(): Boolean

    fun setW3cGeneratedHeaderEnabled(isEnabled: Boolean)
    fun setW3cCaughtHeaderEnabled(isEnabled: Boolean)
    /**
     * Unlike the other setters, this takes a Double percentage rather than a Boolean.
     */
    fun setW3cExternalTraceIdEnabled(percentage: Double)

    /**
     * Reset all configurations to default
     */
    fun reset()
}
