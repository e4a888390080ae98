/*
 * A shared callback that accepts an Int and does nothing.
 */
package com.veltaren.android.coursetakingnew.qa

val IgnoreIntAction: (Int) -> Unit = {}
