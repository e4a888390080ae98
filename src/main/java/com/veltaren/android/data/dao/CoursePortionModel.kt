package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.ApiCoursePortion

/**
 * Model for course portions. Its single association processor links each portion to its Course
 * through courseModel.
 */
class CoursePortionModel(
    private val db: StudentDatabase,
    private val dao: CoursePortionDao,
    private val courseModel: CourseModel
) : AbstractModel<CoursePortion, ApiCoursePortion>() {

    override fun getDao(): StandardDao {
        return dao
    }

    override fun getDatabase(): StudentDatabase {
        return db
    }

    private val associationProcessors = listOf(CourseAssociationProcessor())

    override suspend fun load(id: Long): CoursePortion? {
        return loadById(id)
    }

    // Loads the stored portion and then resolves its course through the course model.
    suspend fun loadById(id: Long): CoursePortion? {
        // A missing id returns null without calling cache or the course model.
        val coursePortion = findById(id)
        return if (coursePortion == null) coursePortion else cache(coursePortion, courseModel)
    }

    inner class CourseAssociationProcessor : AssociationProcessor() {

        /**
         * Returns null for an object that is not an ApiCoursePortion or has no course.
         */
        override fun extract(api: PartialObject): ApiCourse? {
            val course: ApiCourse? = (api as? ApiCoursePortion)?.course
            return course
        }

        override fun attach(saved: CoursePortion, association: Course) {
            saved.course = association
        }

        /**
         * associatedInstance may be null and is passed unchanged to courseModel.saveCourse.
         */
        override suspend fun saveAssociation(instance: CoursePortion, associatedInstance: PartialObject?): Any? {
            return courseModel.saveCourse(associatedInstance)
        }
    }
}
