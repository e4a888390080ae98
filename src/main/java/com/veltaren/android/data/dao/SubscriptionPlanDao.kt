package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.SubscriptionPlan

@Dao
abstract class SubscriptionPlanDao : StandardDao<SubscriptionPlan>() {
    abstract suspend fun deleteAll()

    abstract suspend fun getAll(): List<SubscriptionPlan>
}
