package com.veltaren.android.coursetakingnew.curriculum

// Every item shares the same (null) content type.
private object CurriculumItemsNullKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every row reports the same content type.
     */
    override fun invoke(key: Any?) = null
}
