/*
 * Links the resource table to StandardAbstractModel by supplying its database and DAO; the class
 * adds no members, so its behaviour comes from that base class.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.learningpath.ApiLearningPathResource

class LearningPathResourceModel(
        override val database: StudentDatabase,
        override val dao: LearningPathResourceDao
) : StandardAbstractModel<LearningPathResource, ApiLearningPathResource>() {
}
