package com.veltaren.android.core.data.model

/**
 * Whether [id] names a course's promo asset: -1 stands for a course without one.
 */
fun isPromoId(id: Long): Boolean = isValidId(id)
