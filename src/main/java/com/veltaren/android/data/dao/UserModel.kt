package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.converter.ModelTypeConverters
import com.veltaren.android.data.model.user.ApiUser
import kotlinx.coroutines.runBlocking

/**
 * The signed-in user's row: saved from the API's user, and kept in step with the counts and
 * subscription ids the app changes locally.
 */
class UserModel(
    override val database: StudentDatabase,
    override val dao: UserDao
) : StandardAbstractModel<User, ApiUser>() {

    suspend fun save(apiUser: ApiUser): User = saveWithoutAssociations(apiUser)

    fun saveSync(apiUser: ApiUser): User = runBlocking { save(apiUser) }

    fun findUser(userId: Long): User? = loadByIdSync(userId)

    suspend fun updateNumSubscribedCourses(userId: Long, numSubscribedCourses: Int) {
        dao.updateSubscribedCourses(userId, numSubscribedCourses)
        cache.getEntity(userId)?.numSubscribedCourses = numSubscribedCourses
    }

    suspend fun replaceSubscriptions(userId: Long, subscriptionContentCollectionIds: LongArray) {
        dao.updateCollectionIds(userId, ModelTypeConverters.longsToDb(subscriptionContentCollectionIds))
        cache.getEntity(userId)?._subscriptionContentCollectionIds = subscriptionContentCollectionIds
    }
}
