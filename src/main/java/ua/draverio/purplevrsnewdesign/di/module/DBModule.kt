/*
 * Builds the app's single Room AppDatabase under a fixed file name, logs the schema version when
 * the file is created or opened, and registers a contiguous chain of migrations from version 8 up
 * to 30. Some migrations need Context, Gson or the environment repository, so those are taken from
 * the graph as provider parameters.
 */
package ua.draverio.purplevrsnewdesign.di.module

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.migration.Migration_10_11
import us.dorvobex.core.database.migration.Migration_11_12
import us.dorvobex.core.database.migration.Migration_12_13
import us.dorvobex.core.database.migration.Migration_13_14
import us.dorvobex.core.database.migration.Migration_14_15
import us.dorvobex.core.database.migration.Migration_15_16
import us.dorvobex.core.database.migration.Migration_16_17
import us.dorvobex.core.database.migration.Migration_17_18
import us.dorvobex.core.database.migration.Migration_18_19
import us.dorvobex.core.database.migration.Migration_19_20
import us.dorvobex.core.database.migration.Migration_20_21
import us.dorvobex.core.database.migration.Migration_21_22
import us.dorvobex.core.database.migration.Migration_22_23
import us.dorvobex.core.database.migration.Migration_23_24
import us.dorvobex.core.database.migration.Migration_24_25
import us.dorvobex.core.database.migration.Migration_25_26
import us.dorvobex.core.database.migration.Migration_26_27
import us.dorvobex.core.database.migration.Migration_27_28
import us.dorvobex.core.database.migration.Migration_28_29
import us.dorvobex.core.database.migration.Migration_29_30
import us.dorvobex.core.database.migration.Migration_8_9
import us.dorvobex.core.database.migration.Migration_9_10
import us.dorvobex.core.util.Logger

@Module
class DBModule {

    companion object {
        /**
         * Room stores the database under this file name. Changing it would make Room open a fresh,
         * empty file and ignore the existing data.
         */
        private const val DATABASE_NAME = "purple_p3.db"
    }

    /**
     * Exposed under the "data_base_name" qualifier, which the database provider below uses to
     * receive it.
     */
    @Provides
    @Named("data_base_name")
    internal fun provideDataBaseName(): String = DATABASE_NAME

    /**
     * Room upgrades an existing file by chaining the registered migrations from its on-disk
     * version to AppDatabase's declared version. For example, if a file at version 12 is opened
     * and AppDatabase declares 30, Room runs 12_13 and each later step through 29_30. A file below
     * version 8 has no path here, and Room throws when it is opened.
     */
    @Provides
    @Singleton
    @Suppress("MagicNumber")
    internal fun provideRoomDatabase(
        context: Context,
        @Named("data_base_name") dbName: String,
        gson: Gson,
        environmentRepository: IEnvironmentRepository
    ): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, dbName)
            .addCallback(object : RoomDatabase.Callback() {
                // Runs only when the file is first created, so a fresh install skips every
                // migration.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    Logger.i("Migration_", "Room.databaseBuilder onCreate(): ${db.version}")
                    super.onCreate(db)
                }

                // Runs on every open after any migrations, so the logged version is the
                // post-upgrade one.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    Logger.i("Migration_", "Room.databaseBuilder onOpen(): ${db.version}")
                    super.onOpen(db)
                }
            })
            .addMigrations(
                Migration_8_9(),
                Migration_9_10(context, gson, environmentRepository),
                Migration_10_11(context),
                Migration_11_12(),
                Migration_12_13(context, gson),
                Migration_13_14(),
                Migration_14_15(),
                Migration_15_16(),
                Migration_16_17(),
                Migration_17_18(),
                Migration_18_19(),
                Migration_19_20(),
                Migration_20_21(),
                Migration_21_22(),
                Migration_22_23(),
                Migration_23_24(),
                Migration_24_25(),
                Migration_25_26(),
                Migration_26_27(),
                Migration_27_28(),
                Migration_28_29(),
                Migration_29_30()
            ).build()
}
