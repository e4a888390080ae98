/*
 * Maps a bucket's integer code to its enum constant, giving `UNSUPPORTED` for any code outside the
 * known buckets.
 */
package com.veltaren.android.data.model.shopping

enum class ShoppingBucketType constructor(val value: Int) {
    CART(0),
    SAVED(1),
    WISHLIST(2),
    UNSUPPORTED(-1);

    companion object {
        fun valueOf(value: Int): ShoppingBucketType {
            val enumValues = ShoppingBucketType.values()
            // With four constants `enumCount` is 3, so only 0 to 2 index into the array, relying
            // on `UNSUPPORTED` being declared last and on codes matching declaration order. For
            // example 2 gives `WISHLIST` while 3 or -1 gives `UNSUPPORTED`.
            val enumCount = enumValues.size - 1
            return if (value in 0..(enumCount - 1)) {
                enumValues[value]
            } else {
                UNSUPPORTED
            }
        }
    }
}
