package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.User

@Dao
abstract class UserDao : StandardDao<User>() {
    abstract suspend fun update(obj: User)

    abstract suspend fun updateSubscribedCourses(userId: Long, num: Int)

    abstract suspend fun updateCollectionIds(userId: Long, array: String?)
}
