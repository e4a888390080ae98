package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.learningpath.ApiLearningPathResource

/**
 * Supplies the student database and the resource dao to StandardAbstractModel, pairing the stored
 * LearningPathResource with ApiLearningPathResource.
 */
class LearningPathResourceModel(
        private val database: StudentDatabase,
        private val dao: LearningPathResourceDao
) : StandardAbstractModel<LearningPathResource, ApiLearningPathResource>() {

    override fun getDatabase() = database

    override fun getDao() = dao
}
