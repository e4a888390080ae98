/*
 * Produces a ZombieDownloadDao on each get call by reading the database from its provider and
 * passing it to DataModule, then rejecting a null result with an exception.
 */
package com.veltaren.android.data

import com.veltaren.android.data.dao.ZombieDownloadDao
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class `DataModule_Companion_ProvideZombieDownloadDao$data_releaseFactory`(
  val databaseProvider: Provider<StudentDatabase>
) : Factory<ZombieDownloadDao> {
  public override fun `get`(): ZombieDownloadDao =
      DataModule.provideZombieDownloadDao(databaseProvider.`get`()).also { Preconditions.checkNotNullFromProvides(it) }
}
