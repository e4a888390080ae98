/*
 * Stores the sections of a learning path together with their items. replaceAll clears a path's
 * stored sections inside one Room transaction and saves the API sections through the single item
 * processor. That processor orders the items, links them to their section and hands them to
 * LearningPathSectionItemModel with that model's processors. Reads load sections from the dao and
 * pass them to cacheSectionItems or cacheSections with the item model.
 */
package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPathSection
import com.veltaren.android.data.model.LearningPathSectionItem
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.learningpath.ApiLearningPathSection
import com.veltaren.android.data.model.learningpath.ApiLearningPathSectionItem

class LearningPathSectionModel(private val db: StudentDatabase,
                               override val dao: LearningPathSectionDao,
                               val learningPathSectionItemModel: LearningPathSectionItemModel) :
        AbstractModel<LearningPathSection, ApiLearningPathSection>() {

    val associationProcessors =
            listOf(LearningPathSectionItemAssociationProcessor())

    override val database: StudentDatabase
        get() = db

    /**
     * Returns null when no section has this id.
     */
    suspend fun fetchById(id: Long) = dao.findById(id)?.let { it.cacheSectionItems(learningPathSectionItemModel) }

    suspend fun fetchByLearningPathId(learningPathId: Long) =
            cacheSections(dao.findByLearningPathId(learningPathId), learningPathSectionItemModel)

    // Drops the stored sections of the learning path, then saves the given ones.
    suspend fun replaceAll(learningPathId: Long, sections: List<ApiLearningPathSection>) =
            db.withTransaction {
                dao.deleteByLearningPathId(learningPathId)
                saveAllEntities(
                        sections, associationProcessors)
            }

    inner class LearningPathSectionItemAssociationProcessor : AbstractModel.AssociationProcessor<LearningPathSection, ApiLearningPathSection, List<ApiLearningPathSectionItem>, List<LearningPathSectionItem>>() {
        override fun attach(saved: LearningPathSection, association: List<LearningPathSectionItem>) {
            saved.items = association
        }

        /**
         * An empty items list yields null, the same as a missing list, so no item save runs for
         * that section.
         */
        override fun extract(api: PartialObject<ApiLearningPathSection, LearningPathSection>) =
                (api as? ApiLearningPathSection)?.items
                        ?.run { this.takeIf { it.isNotEmpty() } }

        override suspend fun saveAssociation(entity: LearningPathSection,
                                             associatedEntities: List<ApiLearningPathSectionItem>): List<LearningPathSectionItem> {
            // Items keep their API order and point to the saved section.
            associatedEntities.forEachIndexed { index, item ->
                item.sortOrder = index
                item.sectionId = entity.id
            }
            // Saves the items with the item model's processors, so each item's course, portion or
            // resource content is stored as well. The returned list is what attach assigns to the
            // section's items. For example, three API items get sortOrder 0, 1 and 2 and the
            // section's id before this call.
            return learningPathSectionItemModel.saveAllEntities(
                    associatedEntities,
                    learningPathSectionItemModel.associationProcessors
            )
        }
    }
}
