/*
 * Pairs a display text resource with the action run on click.
 */
package com.veltaren.android.badging

data class CtaLogic(val displayTextRes: Int, val onClick: () -> Unit)
