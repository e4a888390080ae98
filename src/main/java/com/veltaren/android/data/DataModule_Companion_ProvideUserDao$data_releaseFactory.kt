/*
 * Hands out a UserDao on each get call: the database comes from its provider, DataModule derives
 * the DAO, and a null result throws.
 */
package com.veltaren.android.data

import com.veltaren.android.data.dao.UserDao
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `DataModule_Companion_ProvideUserDao$data_releaseFactory`(
  val databaseProvider: Provider<StudentDatabase>
) : Factory<UserDao> {
  public override fun `get`(): UserDao =
      DataModule.provideUserDao((databaseProvider.`get`())).also { Preconditions.checkNotNullFromProvides(it) }
}
