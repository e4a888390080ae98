/*
 * A single Boolean callback instance that ignores its argument and does nothing.
 */
package com.veltaren.android.badging

internal object NoOpBooleanLambda : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
    }
}
