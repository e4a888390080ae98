/*
 * Replaces the stored permissions: save() first clears the table with dao.deleteAll(), then passes
 * the given list to saveAllWithoutAssociations().
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.UserPermission

class UserPermissionModel(
    override val database: StudentDatabase,
    override val dao: UserPermissionDao,
) : StandardAbstractModel<UserPermission, UserPermission>() {

    suspend fun save(permissions: List<UserPermission>) {
        dao.deleteAll()
        saveAllWithoutAssociations(permissions)
    }
}
