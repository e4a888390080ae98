package com.veltaren.android.core.data.model

/**
 * Whether [id] names a stored item: ids of stored items are positive.
 */
fun isValidId(id: Long): Boolean = id > 0

@JvmName("isValidIdReceiver")
fun Long.isValidId(): Boolean = isValidId(this)
