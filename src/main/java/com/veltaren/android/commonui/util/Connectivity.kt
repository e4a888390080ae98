/*
 * Abstracts a single yes/no check for whether a network connection exists.
 */
package com.veltaren.android.commonui.util

interface Connectivity {
    fun isConnected(): Boolean
}
