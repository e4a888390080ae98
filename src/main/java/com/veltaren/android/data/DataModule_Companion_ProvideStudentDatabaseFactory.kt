/*
 * Builds the StudentDatabase from three providers, the context, database name and passphrase, and
 * reads them on every get call before passing them to DataModule.
 */
package com.veltaren.android.data

import android.content.Context
import com.veltaren.android.data.db.StudentDatabase
import dagger.internal.Factory
import javax.inject.Provider

class DataModule_Companion_ProvideStudentDatabaseFactory(
  val contextProvider: Provider<Context>,
  val dbNameProvider: Provider<String>,
  val passphraseProvider: Provider<String>
) : Factory<StudentDatabase> {
  /**
   * This method has no null check on its result, while the DAO factories here each check theirs.
   */
  public override fun `get`(): StudentDatabase =
      DataModule.provideStudentDatabase(contextProvider.`get`(), dbNameProvider.`get`(),
          passphraseProvider.`get`())

  /**
   * Lets a caller that already holds the three values skip the providers entirely.
   */
  companion object {
    /** The static form the generated component calls. */
    @JvmStatic
    fun provideStudentDatabase(context: Context, dbName: String, passphrase: String): StudentDatabase =
        DataModule.provideStudentDatabase(context, dbName, passphrase)
  }
}
