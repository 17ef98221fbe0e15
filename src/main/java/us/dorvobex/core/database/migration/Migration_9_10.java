/*
 * Upgrades the app's local Room database from schema 9 to 10. It creates the new tables, moves old
 * video mail files on disk, then drops the old tables. After that it moves state kept in shared
 * preferences into the database: it picks the current environment from a stored server string and
 * turns a stored user JSON into a users row plus child rows. The child rows all point at that
 * user's new local id. The steps must run in this order, because the mail rows are read from an
 * old table that is dropped right after, and every child insert needs the id that insertUser
 * returns.
 */
package us.dorvobex.core.database.migration;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.models.Environment;
import us.dorvobex.core.network.model.CallingDevice;
import us.dorvobex.core.network.model.IMAddress;
import us.dorvobex.core.network.model.TenDigitNumber;
import us.dorvobex.core.network.model.V2VDestination;
import us.dorvobex.core.network.model.VRSUser;
import us.dorvobex.core.util.Logger;

/**
 * Room runs this once when it opens a database at version 9 and the app expects version 10, as
 * declared by super(9, 10). It needs a Context for the files directory and preferences, a Gson for
 * the stored user, and the environment repository.
 */
public class Migration_9_10 extends Migration {

    private static final String LOG_TAG = "Migration_";

    /**
     * Used for getFilesDir when moving mail videos and for opening the preferences file that holds
     * the user and server settings.
     */
    private Context mContext;
    /**
     * Turns the stored user JSON into a VRSUser. No other object here is parsed with it.
     */
    private Gson mGson;
    /**
     * Gives the list of known environments in setEnv and receives the one whose server matches the
     * stored setting.
     */
    private IEnvironmentRepository mEnvironmentRepository;

    public Migration_9_10(final Context context, final Gson gson, final IEnvironmentRepository environmentRepository) {
        super(9, 10);
        mContext = context;
        mGson = gson;
        mEnvironmentRepository = environmentRepository;
    }

    /**
     * movePurpleMails must run after createNewTables and before dropOldTables, because it reads
     * the old mail table that dropOldTables removes. The user block runs last, against tables that
     * already exist by then.
     */
    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        Logger.INSTANCE.i(LOG_TAG, "Migration_9_10");

        createNewTables(database);

        Logger.INSTANCE.i(LOG_TAG, "new tables created");

        // Errors while renaming are logged inside this method and the migration goes on. The query
        // itself runs before that method's try, so a failure there is not caught.
        movePurpleMails(database);

        dropOldTables(database);

        Logger.INSTANCE.i(LOG_TAG, "old tables dropped");

        // The same preferences file supplies the server setting, the remember-me flag and the
        // serialized user.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("us.dorvobex.purplevrs_preferences", Context.MODE_PRIVATE);

        setEnv(sharedPreferences);

        // A missing key gives false, so the migrated user is stored with remember_me 0 unless the
        // flag was saved as true.
        boolean rememberMe = sharedPreferences.getBoolean("remember_me", false);

        // The default empty string means a missing user skips the whole block below, and no users
        // row is written.
        String userJson = sharedPreferences.getString("vrs_user", "");
        Logger.INSTANCE.i(LOG_TAG, "userJson length: " + userJson.length());
        if (!userJson.isEmpty()) {
            // Gson returns null for a JSON null literal, which the check below skips. It throws on
            // malformed JSON, and nothing here catches that, so the exception leaves migrate.
            VRSUser vrsUser = mGson.fromJson(userJson, VRSUser.class);
            if (vrsUser != null) {
                // The returned row id becomes the user_id foreign key in every child table. The id
                // column is INTEGER PRIMARY KEY, so the rowid is that id.
                long userLocalId = insertUser(database, vrsUser, rememberMe);
                insertUserSettings(database, userLocalId, vrsUser);
                insertE911Address(database, userLocalId, vrsUser);
                insertPrisonInfo(database, userLocalId, vrsUser);
                insertV2VDestination(database, userLocalId, vrsUser);
                insertCallingDevice(database, userLocalId, vrsUser);
                insertTenDigitNumber(database, userLocalId, vrsUser);
                insertIMAddress(database, userLocalId, vrsUser);
            }

            // The stored user is cleared whenever it was non-empty, even if parsing gave null. A
            // later read then sees the empty string and skips the user block.
            sharedPreferences.edit().putString("vrs_user", "").apply();
        }

        Logger.INSTANCE.i(LOG_TAG, "Migration_9_10 success!");
    }

    /**
     * Finds each row of the old mail table whose video file still sits in filesDir and moves that
     * file into a PurpleMail subfolder. The new file is named after the hash of the row's path,
     * not its id.
     */
    private void movePurpleMails(final SupportSQLiteDatabase database) {
        Logger.INSTANCE.i(LOG_TAG, "movePurpleMails");
        final String SQL_QUERY = "SELECT id, path FROM PurpleMail";

        Cursor cursor = database.query(SQL_QUERY);
        try {
            // dumpCursor prints every row to standard output and puts the cursor back at its old
            // position, so moveToFirst below still starts at the first row.
            DatabaseUtils.dumpCursor(cursor);
            // An empty table or a null cursor skips all file work, so the subfolder is not created
            // at all.
            if (cursor != null && cursor.moveToFirst()) {
                final String MP4_EXTENSION = ".mp4";
                File filesDir = mContext.getFilesDir();
                File purpleMailsFolder = new File(filesDir, "PurpleMail");
                // mkdirs also creates any missing parents. An existing folder is left alone.
                if (!purpleMailsFolder.exists()) {
                    purpleMailsFolder.mkdirs();
                }
                do {
                    long pmId = cursor.getLong(0);
                    String path = cursor.getString(1);
                    // Old files are named by mail id; the new folder names them by the hash of their path
                    File oldPurpleMail = new File(filesDir, "video_" + pmId + MP4_EXTENSION);
                    // Rows whose old file is missing are skipped quietly, so running this twice,
                    // or with files already moved, leaves things as they are.
                    if (oldPurpleMail.exists()) {
                        Logger.INSTANCE.i(LOG_TAG, "oldPurpleMail: " + oldPurpleMail.getName());
                        // String.hashCode can be negative. A path of "a" hashes to 97 and gives
                        // 97.mp4, while other paths can give names like -123.mp4. A null path
                        // throws here, and the catch below then ends the loop for all remaining
                        // rows.
                        int pathHashCode = path.hashCode();
                        oldPurpleMail.renameTo(new File(purpleMailsFolder, pathHashCode + MP4_EXTENSION));
                        Logger.INSTANCE.i(LOG_TAG, "newPurpleMail: " + pathHashCode + MP4_EXTENSION);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // Any exception while walking the rows is logged and swallowed. Rows after the failing
            // one are not processed, but migrate continues and drops the old tables.
            Logger.INSTANCE.e(LOG_TAG, "movePurpleMails: ", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the stored server string and falls back to the built-in default when the key is
     * missing. Then it walks every available environment and makes each one with an equal server
     * the current one. If several match, the last match wins. If none match, the current
     * environment is left unchanged.
     */
    private void setEnv(final SharedPreferences sharedPreferences) {
        final String PREF_PWS_SERVER = "us.dorvobex.purplevrs_preferences";
        final String DEFAULT_SERVER = "https://websvc.prod.example";
        String pwsServer = sharedPreferences.getString(PREF_PWS_SERVER, DEFAULT_SERVER);
        Logger.INSTANCE.i(LOG_TAG, "setEnv env: " + pwsServer);
        for (final Environment environment : mEnvironmentRepository.getAvailableEnvironments()) {
            if (environment.getPwsServer().equals(pwsServer)) {
                mEnvironmentRepository.setCurrentEnvironment(environment);
            }
        }
    }

    /**
     * IF EXISTS lets this run even when some old table was never created. Their rows are gone
     * after this, so anything still needed from them has to be copied earlier in migrate.
     */
    private void dropOldTables(final SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS CallHistory");
        database.execSQL("DROP TABLE IF EXISTS Contact");
        database.execSQL("DROP TABLE IF EXISTS Numbers");
        database.execSQL("DROP TABLE IF EXISTS PurpleMail");
        database.execSQL("DROP TABLE IF EXISTS CallGroup");
    }

    /**
     * IF NOT EXISTS makes each statement a no-op when the table is already there. The tables are
     * created before any insert in migrate, which depends on them.
     */
    private void createNewTables(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `vco_preference` TEXT, `language` TEXT, `source_type` TEXT, `avatar_hash_code` INTEGER NOT NULL)");
        // Phone numbers reference contacts.id with ON UPDATE and ON DELETE CASCADE, so they follow
        // their contact row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `number` TEXT, `type_description` TEXT, `type_id` INTEGER NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contacts`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike the other tables, purple_mail has no AUTOINCREMENT on id, so a caller must supply
        // the id for each row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `purple_mail` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `url` TEXT, `date` TEXT, `unformatted_date` INTEGER, `number` TEXT, `sender_name` TEXT, `preview` TEXT, `is_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `contact_name` TEXT, `destination` TEXT, `duration` TEXT, `end_date` TEXT, `platform` TEXT, `source` TEXT, `start_date` TEXT, `type` TEXT, `is_read` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `guid` TEXT, `email_address` TEXT, `first_name` TEXT, `last_name` TEXT, `user_name` TEXT, `password` TEXT, `is_active` INTEGER NOT NULL, `remember_me` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        // Settings columns mostly keep the capitalized names of the user fields they hold. Each
        // row references users.id and cascades on update and delete, like the other per-user
        // tables below.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `allow_trsurd` INTEGER NOT NULL, `AnnounceVRS` INTEGER NOT NULL, `AnsweringMachineGreeting` TEXT, `BlockCallerID` INTEGER NOT NULL, `CPNIOptIn` INTEGER NOT NULL, `CallSurveyInterval` INTEGER NOT NULL, `CallSurveyOptIn` INTEGER NOT NULL, `DOB` TEXT, `DOBNeeded` INTEGER NOT NULL, `EnterpriseName` TEXT, `HasNoSSN` INTEGER NOT NULL, `HdEnabled` INTEGER NOT NULL, `IsEnterprise` INTEGER NOT NULL, `IsKiosk` INTEGER NOT NULL, `NotifyCall` INTEGER NOT NULL, `NotifyEmail` INTEGER NOT NULL, `NotifyEmailAddress` TEXT, `NotifyVideoEmail` INTEGER NOT NULL, `OneLineVCO` INTEGER NOT NULL, `Pager` TEXT, `PhoneHome` TEXT, `PhoneWork` TEXT, `PlatformName` TEXT, `Qualified` INTEGER NOT NULL, `RON` INTEGER NOT NULL, `RegistrationKey` TEXT, `SMSTextNumber` TEXT, `SSN` TEXT, `SSNNeeded` INTEGER NOT NULL, `SelfCertNeeded` INTEGER NOT NULL, `TRSURDNeeded` INTEGER NOT NULL, `TenDigitMask` TEXT, `TollFreeNumber` TEXT, `UseDefaultGreeting` INTEGER NOT NULL, `UseFollowMe` INTEGER NOT NULL, `VCOExt` TEXT, `VCONumber` TEXT, `VCOUser` INTEGER NOT NULL, `VILanguage` TEXT, `VMEmailAddress` TEXT, `VPNameHome` TEXT, `VPNameWork` TEXT, `VideoEmail` INTEGER NOT NULL, `IncomingAudio` INTEGER NOT NULL, `DefaultMicState` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `calling_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `destination` TEXT, `destination_type` TEXT, `primary_destination` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `e911_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `home_or_work` TEXT, `city` TEXT, `state` TEXT, `street1` TEXT, `street2` TEXT, `zip` TEXT, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `im_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `address` TEXT, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `prison_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `call_timer` INTEGER NOT NULL, `is_prison` INTEGER NOT NULL, `single_call_mode` INTEGER NOT NULL, `outbound_announcement` TEXT, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `ten_digit_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `number` TEXT, `type` TEXT, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `google_place` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `place_id` TEXT, `number` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `v2v_destination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `Destination` TEXT, `IsPrimaryDestination` INTEGER NOT NULL, `V2VDestinationOrder` INTEGER NOT NULL, `V2VDestinationID` INTEGER NOT NULL, `V2VDestinationTypeID` TEXT, `V2VDestinationTypeName` TEXT, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Room keeps its schema identity in this table. INSERT OR REPLACE leaves a single row for
        // the fixed id, whether or not one existed.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1cc954adb06ef54227328b98f33c699c\")");
    }

    /**
     * Copies the user's account settings into one user_settings row tied to userLocalId.
     * IncomingAudio and DefaultMicState do not come from the user; they are fixed at true and
     * false. ContentValues stores Java booleans, which SQLite keeps as 1 and 0 in these INTEGER
     * columns.
     */
    private long insertUserSettings(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertUserSettings");
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", userLocalId);
        contentValues.put("allow_trsurd", vrsUser.getAllowTRSURD());
        contentValues.put("AnnounceVRS", vrsUser.getAnnounceVRS());
        contentValues.put("AnsweringMachineGreeting", vrsUser.getAnsweringMachineGreeting());
        contentValues.put("BlockCallerID", vrsUser.getBlockCallerID());
        contentValues.put("CPNIOptIn", vrsUser.getCpniOptIn());
        contentValues.put("CallSurveyInterval", vrsUser.getCallSurveyIntervar());
        contentValues.put("CallSurveyOptIn", vrsUser.getCallSurveyOptIn());
        contentValues.put("DOB", vrsUser.getDob());
        contentValues.put("DOBNeeded", vrsUser.getDobNeeded());
        contentValues.put("EnterpriseName", vrsUser.getEnterpriseName());
        contentValues.put("HasNoSSN", vrsUser.getHasNoSSN());
        contentValues.put("HdEnabled", vrsUser.getHdEnabled());
        contentValues.put("IsEnterprise", vrsUser.isEnterprise());
        contentValues.put("IsKiosk", vrsUser.isKiosk());
        contentValues.put("NotifyCall", vrsUser.getNotifyCall());
        contentValues.put("NotifyEmail", vrsUser.getNotifyEmail());
        contentValues.put("NotifyEmailAddress", vrsUser.getNotifyEmailAddress());
        contentValues.put("NotifyVideoEmail", vrsUser.getNotifyVideoEmail());
        contentValues.put("OneLineVCO", vrsUser.getOneLineVCO());
        contentValues.put("Pager", vrsUser.getPager());
        contentValues.put("PhoneHome", vrsUser.getPhoneHome());
        contentValues.put("PhoneWork", vrsUser.getPhoneWork());
        contentValues.put("PlatformName", vrsUser.getPlatformName());
        contentValues.put("Qualified", vrsUser.getQualified());
        contentValues.put("RON", vrsUser.getRon());
        contentValues.put("RegistrationKey", vrsUser.getRegistrationKey());
        contentValues.put("SMSTextNumber", vrsUser.getSmsTextNumber());
        contentValues.put("SSN", vrsUser.getSsn());
        contentValues.put("SSNNeeded", vrsUser.getSsnNeeded());
        contentValues.put("SelfCertNeeded", vrsUser.getSelfCertNeeded());
        contentValues.put("TRSURDNeeded", vrsUser.getTrsurdNeeded());
        contentValues.put("TenDigitMask", vrsUser.getTenDigitMask());
        contentValues.put("TollFreeNumber", vrsUser.getTollFreeNumber());
        contentValues.put("UseDefaultGreeting", vrsUser.getUseDefaultGreeting());
        contentValues.put("UseFollowMe", vrsUser.getUseFollowMe());
        contentValues.put("VCOExt", vrsUser.getVcoExt());
        contentValues.put("VCONumber", vrsUser.getVcoNumber());
        contentValues.put("VCOUser", vrsUser.getVcoUser());
        contentValues.put("VILanguage", vrsUser.getViLanguage());
        contentValues.put("VMEmailAddress", vrsUser.getVmEmailAddress());
        contentValues.put("VPNameHome", vrsUser.getVpNameHome());
        contentValues.put("VPNameWork", vrsUser.getVpNameWork());
        contentValues.put("VideoEmail", vrsUser.getVideoEmail());
        contentValues.put("IncomingAudio", true);
        contentValues.put("DefaultMicState", false);
        long userSettingsId = database.insert("user_settings", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        Logger.INSTANCE.i(LOG_TAG, "Inserted user settings id: " + userSettingsId);
        return  userSettingsId;
    }

    /**
     * Writes the users row from the parsed user. It marks the row active and not deleted and
     * stores the remember-me flag read earlier. It returns the row id that every child insert
     * uses.
     */
    private long insertUser(final SupportSQLiteDatabase database, final VRSUser vrsUser, final boolean rememberMe) {
        Logger.INSTANCE.i(LOG_TAG, "insertUser");
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_id", vrsUser.getServerId());
        contentValues.put("guid", vrsUser.getGuid());
        contentValues.put("email_address", vrsUser.getEmailAddress());
        contentValues.put("first_name", vrsUser.getFirstName());
        contentValues.put("last_name", vrsUser.getLastName());
        contentValues.put("user_name", vrsUser.getUsername());
        contentValues.put("password", vrsUser.getPassword());
        contentValues.put("is_active", true);
        contentValues.put("remember_me", rememberMe);
        contentValues.put("deleted", false);
        long userId = database.insert("users", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        Logger.INSTANCE.i(LOG_TAG, "Inserted user id: " + userId);
        // This query only logs how many active, non-deleted users exist after the insert. It does
        // not change the returned id.
        String GET_USER_QUERY = "SELECT users.* FROM users WHERE users.is_active = 1 AND users.deleted = 0";
        Cursor cursor = database.query(GET_USER_QUERY);
        if (cursor != null) {
            Logger.INSTANCE.i(LOG_TAG, "Active users: " + cursor.getCount());
            cursor.close();
        }
        return userId;
    }

    /**
     * Returns -1 and writes nothing when the user has no E911 address. Otherwise it writes one row
     * whose address fields are read from that object.
     */
    private long insertE911Address(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertE911Address");
        long e911AddressId = -1;
        if (vrsUser.getE911Address() != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", userLocalId);
            contentValues.put("home_or_work", vrsUser.getE911Address().getAddressIsHomeOrWork());
            contentValues.put("city", vrsUser.getE911Address().getCity());
            contentValues.put("state", vrsUser.getE911Address().getState());
            contentValues.put("street1", vrsUser.getE911Address().getStreet1());
            contentValues.put("street2", vrsUser.getE911Address().getStreet2());
            contentValues.put("zip", vrsUser.getE911Address().getZip());
            e911AddressId = database.insert("e911_address", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        }
        Logger.INSTANCE.i(LOG_TAG, "Inserted E911Adrress id: " + e911AddressId);
        return e911AddressId;
    }

    /**
     * Returns -1 when there is no prison info. outbound_announcement is never put, so that column
     * stays NULL in the inserted row.
     */
    private long insertPrisonInfo(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertPrisonInfo");
        long prisonInfoId = -1;
        if (vrsUser.getPrisonInfo() != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_id", userLocalId);
            contentValues.put("call_timer", vrsUser.getPrisonInfo().getCallTimer());
            contentValues.put("is_prison", vrsUser.getPrisonInfo().isPrison());
            contentValues.put("single_call_mode", vrsUser.getPrisonInfo().isSingleCallMode());
            prisonInfoId = database.insert("prison_info", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        }
        Logger.INSTANCE.i(LOG_TAG, "Inserted PrisonInfo id: " + prisonInfoId);
        return prisonInfoId;
    }

    /**
     * Writes one v2v_destination row per entry, in list order, and returns the new row ids. A null
     * list gives an empty result.
     */
    private List<Long> insertV2VDestination(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertV2VDestination");
        List<Long> v2vDestinationIds = new ArrayList<>();
        if (vrsUser.getV2vDestinations() != null) {
            // If an entry fails partway, the loop stops, the error is logged, and the ids inserted
            // so far are still returned, so the list can be shorter than the input.
            try {
                for (V2VDestination v2VDestination : vrsUser.getV2vDestinations()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("user_id", userLocalId);
                    contentValues.put("Destination", v2VDestination.getDestination());
                    contentValues.put("IsPrimaryDestination", v2VDestination.isPrimaryDestination());
                    contentValues.put("V2VDestinationOrder", v2VDestination.getOrder());
                    contentValues.put("V2VDestinationID", v2VDestination.getV2vDestinationId());
                    contentValues.put("V2VDestinationTypeID", v2VDestination.getV2vDestinationTypeId());
                    contentValues.put("V2VDestinationTypeName", v2VDestination.getV2vDestinationTypeName());
                    long v2vDestinationId = database.insert("v2v_destination", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
                    Logger.INSTANCE.i(LOG_TAG, "Inserted V2VDestination id: " + v2vDestinationId);
                    v2vDestinationIds.add(v2vDestinationId);
                }
            } catch (Exception exception) {
                Logger.INSTANCE.e(LOG_TAG, "insertV2VDestination: ", exception);
            }
        }
        return v2vDestinationIds;
    }

    /**
     * Each device's own id is stored as server_id, while the local id comes from AUTOINCREMENT.
     * There is no try here, so an exception from an entry leaves this method and migrate.
     */
    private List<Long> insertCallingDevice(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertCallingDevice");
        List<Long> callingDeviceIds = new ArrayList<>();
        if (vrsUser.getCallingDevices() != null) {
            for (CallingDevice callingDevice : vrsUser.getCallingDevices()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", userLocalId);
                contentValues.put("server_id", callingDevice.getId());
                contentValues.put("destination", callingDevice.getDestination());
                contentValues.put("destination_type", callingDevice.getDestinationType());
                contentValues.put("primary_destination", callingDevice.getPrimaryDestination());
                long callingDeviceId = database.insert("calling_device", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
                Logger.INSTANCE.i(LOG_TAG, "Inserted V2VDestination id: " + callingDeviceId);
                callingDeviceIds.add(callingDeviceId);
            }
        }
        return callingDeviceIds;
    }

    /**
     * Writes one ten_digit_number row per entry, storing the entry's id as server_id. It returns
     * the local ids in the same order as the input, or an empty list when the user has none.
     */
    private List<Long> insertTenDigitNumber(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertTenDigitNumber");
        List<Long> tenDigitNumberIds = new ArrayList<>();
        if (vrsUser.getTenDigitNumbers() != null) {
            for (TenDigitNumber tenDigitNumber : vrsUser.getTenDigitNumbers()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", userLocalId);
                contentValues.put("server_id", tenDigitNumber.getId());
                contentValues.put("number", tenDigitNumber.getNumber());
                contentValues.put("type", tenDigitNumber.getType());
                long tenDigitNumberId = database.insert("ten_digit_number", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
                Logger.INSTANCE.i(LOG_TAG, "Inserted TenDigitNumber id: " + tenDigitNumberId);
                tenDigitNumberIds.add(tenDigitNumberId);
            }
        }
        return tenDigitNumberIds;
    }

    /**
     * Stores each IM address with its id as server_id under the migrated user. It returns the
     * local row ids in input order, or an empty list for a null list.
     */
    private List<Long> insertIMAddress(final SupportSQLiteDatabase database, final long userLocalId, final VRSUser vrsUser) {
        Logger.INSTANCE.i(LOG_TAG, "insertIMAddress");
        List<Long> imAddressIds = new ArrayList<>();
        if (vrsUser.getImAddresses() != null) {
            for (IMAddress imAddress : vrsUser.getImAddresses()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", userLocalId);
                contentValues.put("server_id", imAddress.getId());
                contentValues.put("address", imAddress.getAddress());
                long imAddressId = database.insert("im_address", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
                Logger.INSTANCE.i(LOG_TAG, "Inserted IMAddress id: " + imAddressId);
                imAddressIds.add(imAddressId);
            }
        }
        return imAddressIds;
    }
}
