package com.veltaren.android.data

import android.content.Context
import androidx.room.Room
import com.veltaren.android.data.dao.ShoppingItemDao
import com.veltaren.android.data.dao.SubscriptionPlanDao
import com.veltaren.android.data.dao.UserDao
import com.veltaren.android.data.dao.UserPermissionDao
import com.veltaren.android.data.dao.ZombieDownloadDao
import com.veltaren.android.data.db.RoomMigrations
import com.veltaren.android.data.db.StudentDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Builds the app's one database and hands out the DAOs other modules ask for.
 */
@Module
class DataModule {

    companion object {
        /**
         * The database file is encrypted with [passphrase] (SQLCipher), and an older file is
         * upgraded through every Room migration up to the current version.
         */
        @Provides
        @Singleton
        fun provideStudentDatabase(context: Context, dbName: String, passphrase: String): StudentDatabase {
            // SQLCipher's native library has to be loaded before its open helper is used.
            System.loadLibrary("sqlcipher")
            return Room.databaseBuilder(context, StudentDatabase::class.java, dbName)
                .openHelperFactory(SupportOpenHelperFactory(passphrase.toByteArray()))
                .addMigrations(*RoomMigrations.ALL)
                .build()
        }

        @Provides
        internal fun provideUserDao(database: StudentDatabase): UserDao = database.userDao

        @Provides
        internal fun provideUserPermissionDao(database: StudentDatabase): UserPermissionDao =
            database.userPermissionDao

        @Provides
        internal fun provideShoppingItemDao(database: StudentDatabase): ShoppingItemDao =
            database.shoppingItemDao

        @Provides
        internal fun provideZombieDownloadDao(database: StudentDatabase): ZombieDownloadDao =
            database.zombieDownloadDao

        @Provides
        internal fun subscriptionPlanDao(database: StudentDatabase): SubscriptionPlanDao =
            database.subscriptionPlanDao
    }
}
