/*
 * Supplies a ShoppingItemDao on each get call by taking the database from its provider and passing
 * it to DataModule; a null result throws instead of being returned.
 */
package com.veltaren.android.data

import com.veltaren.android.data.dao.ShoppingItemDao
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `DataModule_Companion_ProvideShoppingItemDao$data_releaseFactory`(
  val databaseProvider: Provider<StudentDatabase>
) : Factory<ShoppingItemDao> {
  public override fun `get`(): ShoppingItemDao =
      DataModule.provideShoppingItemDao(databaseProvider.`get`()).also { Preconditions.checkNotNullFromProvides(it) }
}
