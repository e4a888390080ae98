package com.veltaren.android.user.core.data

/*
* Utility to calculate offsets for pagination
*/
abstract class AbstractDataManager {
    companion object {
        @JvmStatic
        fun offsetForPage(manager: AbstractDataManager, page: Int): Int {
            // Pages are 1-based with 20 items per page, so page 3 starts at offset 40.
            return ((page - 1) * 20)
        }
    }
}
