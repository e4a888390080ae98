package com.veltaren.android.data.model.core

/**
 * A complete object of type [V]: it can stand for its own partial data.
 */
interface FullObject<P : PartialObject<P, V>, V> : PartialObject<P, V>
