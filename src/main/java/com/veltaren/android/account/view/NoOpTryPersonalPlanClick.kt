/*
 * Empty lambda of type () -> Unit; invoking it does nothing.
 */
package com.veltaren.android.account.view

internal val NoOpTryPersonalPlanClick = {}
