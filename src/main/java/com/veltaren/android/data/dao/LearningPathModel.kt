/*
 * Keeps learning paths in the local Room database and fills in each path's editors from a separate
 * editor table. Read methods take paths from LearningPathDao, then attach editors only when the
 * Relations ask for LearningPath.EDITORS. For lists, editors come from a single query over all the
 * path ids. Save methods pass API paths to the inherited saveAllEntities, with
 * EditorsAssociationProcessor to rewrite each path's editor rows. replaceAll clears the path table
 * and saves the new list inside one transaction.
 */
package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.LearningPathEditor
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.Relations
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.model.learningpath.ApiLearningPath

class LearningPathModel(
        val db: StudentDatabase,
        override val dao: LearningPathDao,
        val learningPathEditorDao: LearningPathEditorDao,
        val learningPathSectionModel: LearningPathSectionModel
) : AbstractModel<LearningPath, ApiLearningPath>() {

    /**
     * Passed to saveAllEntities so that saving a path also rewrites its editor rows.
     */
    val editorsAssociationProcessors = listOf(EditorsAssociationProcessor())
    val defaultRelations = LearningPath.EDITORS
    override val database: StudentDatabase
        get() = db

    suspend fun fetchAllEnrolledPaths(relations: Relations): List<LearningPath> {
        return dao.getEnrolledPaths().also {
            if (relations.contains(LearningPath.EDITORS))
                loadLearningPathEditors(it)
        }
    }

    suspend fun fetchById(id: Long, relations: Relations): LearningPath? {
        // Sections are cached before editors are read; a missing id gives null, which the nullable
        // overload below simply returns.
        return dao.getById(id)?.cacheSections(learningPathSectionModel).also {
            if (relations.contains(LearningPath.EDITORS))
                loadLearningPathEditors(it)
        }
    }

    suspend fun loadEnrolledPaths(status : Int, relations: Relations = Relations.NONE) : List<LearningPath>  {
        return dao.getEnrolledPage(status).also {
            if (relations.contains(LearningPath.EDITORS))
                loadLearningPathEditors(it)
        }
    }

    /** One page of stored published paths, the 20 a remote list page holds. */
    suspend fun getPublishedPaths(relations: Relations): List<LearningPath> {
        return dao.getPublishedPage(20).also {
            if (relations.contains(LearningPath.EDITORS))
                loadLearningPathEditors(it)
        }
    }

    /** Stores the paths as they come, keeping what is stored for the others; editors only when [relations] asks for them. */
    suspend fun savePaths(paths: List<ApiLearningPath>, relations: Relations): List<LearningPath> =
        saveAllEntities(paths, if (relations.contains(LearningPath.EDITORS)) editorsAssociationProcessors else emptyList())

    suspend fun loadLearningPathEditors(learningPath: LearningPath?) {
        learningPath ?: return
        learningPath.editors = learningPathEditorDao.getListById(learningPath.id).map { it.editor }
    }

    /**
     * Batch form of the loader: one getListByIds query covers every path, instead of one query per
     * path.
     */
    private suspend fun loadLearningPathEditors(learningPaths: List<LearningPath>) {
        // if the user doesn't have any learning paths return.
        learningPaths.takeIf { it.isNotEmpty() } ?: return
        // collect the ids of the learning paths.
        val learningPathIds = LongArray(learningPaths.size) { i -> learningPaths[i].id }
        // get the editors.
        val learningPathEditors : MutableMap<Long, MutableList<MinimalUser>> = mutableMapOf()

        learningPathEditorDao.getListByIds(learningPathIds)
                .forEach {
                    // The first row for a path creates its list, and later rows for the same path
                    // append to it.
                    if (learningPathEditors[it.learningPathId].isNullOrEmpty())
                        learningPathEditors[it.learningPathId] = mutableListOf(it.editor)
                    else learningPathEditors[it.learningPathId]?.add(it.editor)
                }

        // associate the editor lists with the learning paths.
        for (learningPath in learningPaths) {
            // Paths with no editor rows get an empty list, so an earlier editors value is always
            // overwritten.
            learningPath.editors = learningPathEditors[learningPath.id] ?: emptyList()
        }
    }


    suspend fun replaceAll(paths: List<PartialObject<ApiLearningPath, LearningPath>>) : List<LearningPath> {
        // deleteAll and the saves commit together, so if saving fails the old rows are rolled back
        // into place.
        return db.withTransaction {
            dao.deleteAll()
            saveAllEntities(paths, editorsAssociationProcessors) {
                // The block given to saveAllEntities sets sortOrder to the list position plus one,
                // so the third path gets 3.
                it.forEachIndexed { index, learningPath -> learningPath.sortOrder = index + 1 }
            }
        }
    }

    /**
     * Runs in three steps: extract reads the editors from the API object, saveAssociation writes
     * them, and attach puts the stored rows back on the saved path.
     */
    inner class EditorsAssociationProcessor : AssociationProcessor<LearningPath, ApiLearningPath, List<MinimalUser>, List<LearningPathEditor>>() {
        override fun extract(api: PartialObject<ApiLearningPath, LearningPath>): List<MinimalUser>? {
            // A partial object that is not an ApiLearningPath, or one with no editors, yields null
            // here.
            return (api as? ApiLearningPath)?.editors?.map { it.toMinimalUser() }
        }

        override suspend fun saveAssociation(entity: LearningPath, associations: List<MinimalUser>): List<LearningPathEditor> {
            val learningPathEditors = associations.map { LearningPathEditor(entity.id, it) }
            // Old rows are deleted before inserting, so editors missing from the new list do not
            // remain, and an empty list leaves the path with no editors.
            learningPathEditorDao.deleteById(entity.id)
            learningPathEditorDao.insertAll(learningPathEditors)
            return learningPathEditors
        }

        override fun attach(saved: LearningPath, association: List<LearningPathEditor>) {
            // The saved path then holds the same users that were just written.
            saved.editors = association.map { it.editor }
        }
    }
}
