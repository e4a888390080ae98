/*
 * Stores learning path section items and links each one to its content, which can be a course, a
 * course portion or a learning path resource. Reads go through the dao and then through cacheItem
 * or cacheItems with the three related models. Writes go through the AbstractModel save methods.
 * The three inner processors all read the same API content field. The item's sourceObjectType
 * decides which processor takes it, so at most one returns content for a given item. That
 * processor saves the content with its own model and attaches the stored result to the item's
 * content property.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.course.ApiCoursePortion
import com.veltaren.android.data.model.learningpath.ApiLearningPathResource
import com.veltaren.android.data.model.learningpath.ApiLearningPathSectionItem
import com.veltaren.android.data.model.learningpath.RelatedObjectType

/**
 * Uses the three related models both to cache loaded items and to save the content that an API
 * item carries.
 */
class LearningPathSectionItemModel(private val db: StudentDatabase,
                                   override val dao: LearningPathSectionItemDao,
                                   private val coursePortionModel: CoursePortionModel,
                                   private val courseModel: CourseModel,
                                   private val learningPathResourceModel: LearningPathResourceModel)
    : AbstractModel<LearningPathSectionItem, ApiLearningPathSectionItem>() {

    /**
     * LearningPathSectionModel passes this list when it saves a section's items. For example, if
     * an item's sourceObjectType is Resource and its content is an ApiLearningPathResource, only
     * the third processor extracts a value and the other two return null.
     */
    val associationProcessors =
            listOf(CourseAssociationProcessor(), CoursePortionAssociationProcessor(), LearningPathResourceAssociationProcessor())

    override val database: StudentDatabase
        get() = db

    /**
     * Returns null when the dao finds no row with this id.
     */
    suspend fun fetchById(id: Long) = dao.findById(id)?.let {
        cacheItem(it, coursePortionModel, courseModel,
                learningPathResourceModel)
    }

    suspend fun fetchBySectionId(sectionId: Long) = dao.getBySectionId(sectionId)
            .cacheItems(coursePortionModel, courseModel,
                    learningPathResourceModel)

    /**
     * Passes an empty processor list, so no content association processor runs on this path,
     * unlike the section save path.
     */
    suspend fun save(learningPathSectionItem: LearningPathSectionItem) {
        saveEntity(learningPathSectionItem, emptyList())
    }

    inner class CourseAssociationProcessor : AbstractModel.AssociationProcessor<LearningPathSectionItem, ApiLearningPathSectionItem, ApiCourse, Course>() {
        override fun attach(saved: LearningPathSectionItem, association: Course) {
            saved.content = association
        }

        override fun extract(api: PartialObject<ApiLearningPathSectionItem, LearningPathSectionItem>) =
                (api as? ApiLearningPathSectionItem)?.run {
                    // The type tag and the runtime type of content must both match. A Course tag
                    // with any other kind of content yields null.
                    if (sourceObjectType == RelatedObjectType.Course &&
                            content is ApiCourse) {
                        content as ApiCourse
                    } else {
                        null
                    }
                }

        /**
         * Delegates to courseModel.save, and its result is what attach receives.
         */
        override suspend fun saveAssociation(entity: LearningPathSectionItem,
                                             associatedEntityPartial: ApiCourse) =
                courseModel.save(associatedEntityPartial)
    }

    inner class CoursePortionAssociationProcessor : AbstractModel.AssociationProcessor<LearningPathSectionItem, ApiLearningPathSectionItem, ApiCoursePortion, CoursePortion>() {
        override fun attach(saved: LearningPathSectionItem, association: CoursePortion) {
            saved.content = association
        }

        override fun extract(api: PartialObject<ApiLearningPathSectionItem, LearningPathSectionItem>) =
                (api as? ApiLearningPathSectionItem)?.run {
                    if (sourceObjectType == RelatedObjectType.CoursePortion &&
                            content is ApiCoursePortion) {
                        content as? ApiCoursePortion
                    } else {
                        null
                    }
                }

        /**
         * Saves the portion with the portion model's own processors, so the portion's nested
         * associations are stored too.
         */
        override suspend fun saveAssociation(entity: LearningPathSectionItem,
                                             associatedEntityPartial: ApiCoursePortion) =
                coursePortionModel.saveEntity(
                        associatedEntityPartial,
                        coursePortionModel.associationProcessors)
    }

    inner class LearningPathResourceAssociationProcessor : AbstractModel.AssociationProcessor<LearningPathSectionItem, ApiLearningPathSectionItem, ApiLearningPathResource, LearningPathResource>() {
        override fun attach(saved: LearningPathSectionItem, association: LearningPathResource) {
            saved.content = association
        }

        override fun extract(api: PartialObject<ApiLearningPathSectionItem, LearningPathSectionItem>) =
                (api as? ApiLearningPathSectionItem)?.run {
                    if (sourceObjectType == RelatedObjectType.Resource &&
                            content is ApiLearningPathResource) {
                        content as ApiLearningPathResource
                    } else {
                        null
                    }
                }

        /**
         * Stores the resource by itself, without any associations of its own.
         */
        override suspend fun saveAssociation(entity: LearningPathSectionItem,
                                             associatedEntityPartial: ApiLearningPathResource) =
                learningPathResourceModel.saveWithoutAssociations(
                        associatedEntityPartial)
    }
}
