package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.CourseCategory
import kotlinx.coroutines.runBlocking

/**
 * The stored course categories; a fresh list from the API replaces the stored one.
 */
class CourseCategoryModel(
    override val database: StudentDatabase,
    override val dao: CourseCategoryDao
) : StandardAbstractModel<CourseCategory, CourseCategory>() {

    suspend fun saveCategories(categories: List<CourseCategory>): List<CourseCategory> =
        saveAllWithoutAssociations(categories)

    suspend fun insertCourseCategories(categories: List<CourseCategory>) {
        deleteAll()
        saveCategories(categories)
    }

    fun saveSync(categories: List<CourseCategory>): List<CourseCategory> = runBlocking {
        insertCourseCategories(categories)
        categories
    }

    suspend fun fetchCategoriesBySortOrderAsc(): List<CourseCategory> = dao.getAllSorted().cacheEntities()

    fun fetchCategoriesBySortOrderAscSync(): List<CourseCategory> = runBlocking { fetchCategoriesBySortOrderAsc() }

    suspend fun deleteAll() {
        dao.deleteAll()
        cache.clear()
    }

    fun deleteAllSync() = runBlocking { deleteAll() }
}
