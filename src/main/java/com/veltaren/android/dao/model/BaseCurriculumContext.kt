package com.veltaren.android.dao.model

/**
 * A [CurriculumContext] that equals another of the same [type] and [id].
 */
abstract class BaseCurriculumContext : CurriculumContext {
    override fun equals(other: Any?): Boolean =
        other is CurriculumContext && other.type == type && other.id == id

    override fun hashCode(): Int = 31 * type.hashCode() + id.hashCode()

    override fun toString(): String = "$type:$id"
}
