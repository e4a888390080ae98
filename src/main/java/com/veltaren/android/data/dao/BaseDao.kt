package com.veltaren.android.data.dao

/**
 * A DAO over rows of type [T] that do not follow the standard id scheme of [StandardDao].
 */
interface BaseDao<T>
