/*
 * Connects ContentCollectionDao to StudentDatabase for StandardAbstractModel, using
 * ContentCollection as both type arguments.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.ContentCollection

class ContentCollectionModel(
    val db: StudentDatabase,
    override val dao: ContentCollectionDao
) : StandardAbstractModel<ContentCollection, ContentCollection>() {

    override val database: StudentDatabase
        get() = db
}
