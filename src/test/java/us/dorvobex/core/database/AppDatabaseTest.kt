/*
 * Runs the app's Room database under Robolectric in two ways. One test writes a user and a contact
 * through the DAOs and reads them back. The other builds an old SQLite file from the CREATE
 * statements scraped from Migration_9_10's source, fills it, and checks what the DAOs read once
 * Room has opened it. Every DAO call runs inside off, and each test closes the database it opened.
 */
package us.dorvobex.core.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import us.dorvobex.core.database.entity.CallingDeviceEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.Number
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity
import ua.draverio.purplevrsnewdesign.datasource.EnvironmentSource
import ua.draverio.purplevrsnewdesign.di.module.DBModule
import us.dorvobex.core.apiImpl.EnvironmentRepositoryImpl

/**
 * Opens the database as the app builds it (DBModule) and upgrades a version-10 database made with
 * the tables of Migration_9_10 (read from its source).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, which is the test thread under Robolectric.
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun open() = DBModule().let {
        it.provideRoomDatabase(context, it.provideDataBaseName(), Gson(), EnvironmentRepositoryImpl(context, EnvironmentSource(context)))
    }

    @Test
    fun storesAndReadsUserAndContact() {
        val db = open()
        off {
            // The returned row id is the key that the settings, calling device and contact rows
            // below point to.
            val userId = db.userDao.addUser(UserEntity(serverId = 7, guid = "g-1", username = "jane", isActive = true))
            db.userSettingsDao.addUserSettings(UserSettingsEntity().apply { this.userId = userId })
            db.callingDevicesDao.addCallingDevices(listOf(CallingDeviceEntity(userId = userId, destination = "5551234567")))
            val user = db.userDao.getActiveUser().blockingGet()!!.assemble()
            assertEquals("jane", user.username)
            assertEquals(userId, user.userSettings!!.userId)
            assertEquals("5551234567", user.callingDevices.single().destination)

            val contactId = db.contactDao.addContact(Contact(userId = userId, firstName = "Ann", type = Contact.Type.REMOTE))
            db.contactDao.addNumber(Number(contactId = contactId, number = "5557654321"))
            val found = db.contactDao.searchContactByNumber(userId, "5557654321").blockingGet().single()
            assertEquals("Ann", found.firstName)
            assertEquals(Contact.Type.REMOTE, found.type)
            assertEquals("5557654321", db.contactDao.getNumbers(contactId).single().number)
        }
        db.close()
    }

    @Test
    fun upgradesVersion10To30() {
        // The old file must be the one open() opens. Otherwise Room would start an empty database
        // and no migration would run.
        val file = context.getDatabasePath("purple_p3.db").apply { parentFile!!.mkdirs() }
        // The path is relative and resolves against the working directory, so the test has to run
        // from the module's root.
        val source = File("src/main/java/us/dorvobex/core/database/migration/Migration_9_10.java").readText()
        // If either marker is missing, substringAfter or substringBefore returns the text
        // unchanged, so further execSQL calls would be picked up.
        val tables = source.substringAfter("void createNewTables(").substringBefore("private long insertUserSettings")
        // The regex takes each single execSQL("...") literal, escapes included, and turns \" back
        // into ". For example, execSQL("CREATE TABLE \"a\" (x)") runs CREATE TABLE "a" (x).
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            Regex("""execSQL\("([^"\\]*(?:\\.[^"\\]*)*)"\)""").findAll(tables).forEach { old.execSQL(it.groupValues[1].replace("\\\"", "\"")) }
            val userId = old.insert("users", null, ContentValues().apply {
                put("server_id", 7); put("guid", "g-1"); put("user_name", "jane"); put("is_active", 1); put("remember_me", 1); put("deleted", 0)
            })
            old.insert("calling_device", null, ContentValues().apply {
                put("user_id", userId); put("server_id", 3); put("destination", "5551234567"); put("destination_type", "VP"); put("primary_destination", 1)
            })
            old.insert("v2v_destination", null, ContentValues().apply {
                put("user_id", userId); put("Destination", "jane@example.test"); put("IsPrimaryDestination", 1); put("V2VDestinationOrder", 1); put("V2VDestinationID", 9)
            })
            old.insert("prison_info", null, ContentValues().apply {
                put("user_id", userId); put("call_timer", 15); put("is_prison", 1); put("single_call_mode", 0)
            })
            // Set before use closes the file, so Room starts its migrations from version 10 when
            // open() builds the database.
            old.version = 10
        }
        val db = open()
        off {
            val user = db.userDao.getActiveUser().blockingGet()!!.assemble()
            assertEquals("jane", user.username)
            assertEquals(3L, user.callingDevices.single().serverId)
            assertTrue(user.callingDevices.single().primaryDestination)
            assertEquals("jane@example.test", user.v2VDestinations.single().destination)
            assertEquals(15L, user.prisonInfo!!.callTimer)
            // No history rows were written, so an empty list shows that the table exists and can
            // be read after the upgrade.
            assertEquals(0, db.callHistoryDao.getReadCallHistory(user.id).blockingGet().size)
        }
        db.close()
    }
}
