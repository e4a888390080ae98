/*
 * Calls block with the model as its receiver and returns block's result.
 */
package com.veltaren.android.data.dao

internal suspend inline fun <R> AbstractModel<*, *>.withTransaction(block: suspend AbstractModel<*, *>.() -> R): R = block()
