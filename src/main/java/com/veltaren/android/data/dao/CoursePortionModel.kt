/*
 * Saves and loads CoursePortion entities on top of AbstractModel, backed by CoursePortionDao.
 * After a load, the top-level cache function fills in the related course from CourseModel. When
 * saving, the association processor pulls the nested ApiCourse from the API object, saves it
 * through the course model and attaches the result.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.ApiCoursePortion

class CoursePortionModel(
    private val db: StudentDatabase,
    override val dao: CoursePortionDao,
    private val courseModel: CourseModel
) : AbstractModel<CoursePortion, ApiCoursePortion>() {

    override val database: StudentDatabase
        get() = db

    internal val associationProcessors = listOf(CourseAssociationProcessor())


    // Loads the stored portion and then resolves its course through the course model.
    override suspend fun loadEntityById(id: Long): CoursePortion? {
        val coursePortion = dao.findById(id)
        // A null row is returned as is, without touching the course model.
        return if (coursePortion == null) coursePortion else cache(coursePortion, courseModel)
    }

    inner class CourseAssociationProcessor : AssociationProcessor<CoursePortion, ApiCoursePortion, ApiCourse, Course>() {

        /**
         * Returns null when the partial object is not an ApiCoursePortion or carries no course.
         */
        override fun extract(api: PartialObject<ApiCoursePortion, CoursePortion>): ApiCourse? {
            val course: ApiCourse? = (api as? ApiCoursePortion)?.course
            return course
        }

        override fun attach(saved: CoursePortion, association: Course) {
            saved.course = association
        }

        /**
         * The course is saved through the course model, with its instructors and promo asset.
         */
        override suspend fun saveAssociation(instance: CoursePortion, associatedInstance: ApiCourse): Course {
            return courseModel.save(associatedInstance)
        }
    }
}

suspend fun cache(portion: CoursePortion, courseModel: CourseModel) : CoursePortion {
    // A courseId of zero or below means there is no course to load, so the portion is returned
    // unchanged.
    if (portion.courseId <= 0) return portion
    // fill the portion with the related course
    portion.course = courseModel.loadById(portion.courseId)
    return portion
}
