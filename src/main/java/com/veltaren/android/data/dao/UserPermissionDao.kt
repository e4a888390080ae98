package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.UserPermission

@Dao
abstract class UserPermissionDao : StandardDao<UserPermission>() {
    abstract suspend fun deleteAll()

    abstract suspend fun findByUserId(userId: Long): List<UserPermission>
}
