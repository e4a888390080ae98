package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.CourseCollection
import com.veltaren.android.data.model.course.CollectionCourse

/**
 * The user's course collections (lists), each with the courses it holds.
 */
class CourseCollectionModel(
    override val database: StudentDatabase,
    override val dao: CourseCollectionDao
) : StandardAbstractModel<CourseCollection, CourseCollection>() {

    /** Direct access to the table, for reads and renames that bypass the cache. */
    val dataSource = DataSource()

    suspend fun deleteAll() {
        dao.deleteAll()
        cache.clear()
    }

    suspend fun saveCourse(course: CollectionCourse, collectionId: Long): CourseCollection? {
        val collection = loadById(collectionId) ?: return null
        collection.courses = collection.courses.filter { it.id != course.id } + course
        dao.insert(collection)
        return collection
    }

    suspend fun removeCourse(courseId: Long, collectionId: Long): CourseCollection? {
        val collection = loadById(collectionId) ?: return null
        collection.courses = collection.courses.filter { it.id != courseId }
        dao.insert(collection)
        return collection
    }

    inner class DataSource {
        suspend fun loadAll(): List<CourseCollection> = dao.getAll().cacheEntities()

        suspend fun updateName(collectionId: Long, title: String?) {
            dao.updateTitle(collectionId, title)
            if (title != null) cache.getEntity(collectionId)?.title = title
        }
    }
}
