/*
 * Wraps SubscriptionPlanDao for callers. loadSubscriptionCourses turns all stored plans into
 * SubscriptionCourses, or null when none are stored. replace swaps both the plans and the content
 * collections inside one database transaction.
 */
package com.veltaren.android.data.dao

import androidx.room.withTransaction
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.ContentCollection
import com.veltaren.android.data.model.SubscriptionPlan
import com.veltaren.android.data.model.subscription.SubscriptionCourses

class SubscriptionPlanModel(
    db: StudentDatabase,
    dao: SubscriptionPlanDao,
    private val contentCollectionModel: ContentCollectionModel) : StandardAbstractModel<SubscriptionPlan, SubscriptionPlan>() {
    override val dao: SubscriptionPlanDao = dao

    override val database: StudentDatabase = db

    suspend fun loadSubscriptionCourses(): SubscriptionCourses? {
        val subscriptionPlans = dao.getAll()
        return if (!subscriptionPlans.isEmpty()) {
            SubscriptionCourses(subscriptionPlans)
        } else {
            null
        }
    }

    /**
     * Deleting before saving means rows missing from the new lists do not survive. If any step
     * throws, withTransaction rolls back, so the old plans and collections stay.
     */
    suspend fun replace(subscriptionPlans: List<SubscriptionPlan>, contentCollections: List<ContentCollection>) {
        database.withTransaction {
            dao.deleteAll()
            saveAllWithoutAssociations(subscriptionPlans)
            // Inside apply, dao and saveAllWithoutAssociations resolve first against
            // contentCollectionModel, so this clears and refills the content collections, not the
            // plans.
            contentCollectionModel.apply {
                dao.deleteAll()
                saveAllWithoutAssociations(contentCollections)
            }
        }
    }
}
