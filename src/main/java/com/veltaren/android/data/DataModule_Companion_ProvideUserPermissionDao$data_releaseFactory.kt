/*
 * Yields a UserPermissionDao on every get call: it reads the database from its provider, asks
 * DataModule for the DAO, and throws rather than returning null.
 */
package com.veltaren.android.data

import com.veltaren.android.data.dao.UserPermissionDao
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `DataModule_Companion_ProvideUserPermissionDao$data_releaseFactory`(
  val databaseProvider: Provider<StudentDatabase>
) : Factory<UserPermissionDao> {
  public override fun `get`(): UserPermissionDao =
      DataModule.provideUserPermissionDao(databaseProvider.`get`()).also { Preconditions.checkNotNullFromProvides(it) }
}
