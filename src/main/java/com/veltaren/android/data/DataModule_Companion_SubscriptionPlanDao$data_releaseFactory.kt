/*
 * Returns a SubscriptionPlanDao on each get call by passing the provider's database to
 * DataModule.subscriptionPlanDao and throwing if that call yields null.
 */
package com.veltaren.android.data

import com.veltaren.android.data.dao.SubscriptionPlanDao
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `DataModule_Companion_SubscriptionPlanDao$data_releaseFactory`(
  val databaseProvider: Provider<StudentDatabase>
) : Factory<SubscriptionPlanDao> {
  public override fun `get`(): SubscriptionPlanDao = DataModule.subscriptionPlanDao(databaseProvider.`get`()).also { Preconditions.checkNotNullFromProvides(it) }
}
