/*
 * Room database implementation that creates, drops and checks sixteen tables plus Room's own
 * room_master_table, and gives out one lazily built DAO object per DAO interface. The open
 * delegate from createOpenDelegate builds the tables for a new database file, turns on foreign-key
 * enforcement and starts the invalidation tracker when the database opens, and compares every live
 * table with its expected shape in onValidateSchema. The same sixteen table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding, removing or renaming a table means editing all five lists. Each DAO getter caches its
 * object in a volatile field, and every getter locks the same monitor, this database instance.
 */
package us.dorvobex.core.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.dorvobex.core.database.dao.BlockedNumbersDao;
import us.dorvobex.core.database.dao.BlockedNumbersDao_Impl;
import us.dorvobex.core.database.dao.CallHistoryDao;
import us.dorvobex.core.database.dao.CallHistoryDao_Impl;
import us.dorvobex.core.database.dao.CallingDevicesDao;
import us.dorvobex.core.database.dao.CallingDevicesDao_Impl;
import us.dorvobex.core.database.dao.ContactDao;
import us.dorvobex.core.database.dao.ContactDao_Impl;
import us.dorvobex.core.database.dao.E911AddressDao;
import us.dorvobex.core.database.dao.E911AddressDao_Impl;
import us.dorvobex.core.database.dao.GooglePlaceDao;
import us.dorvobex.core.database.dao.GooglePlaceDao_Impl;
import us.dorvobex.core.database.dao.IMAddressDao;
import us.dorvobex.core.database.dao.IMAddressDao_Impl;
import us.dorvobex.core.database.dao.ITRSCallGroupDao;
import us.dorvobex.core.database.dao.ITRSCallGroupDao_Impl;
import us.dorvobex.core.database.dao.PrisonInfoDao;
import us.dorvobex.core.database.dao.PrisonInfoDao_Impl;
import us.dorvobex.core.database.dao.PurpleMailDao;
import us.dorvobex.core.database.dao.PurpleMailDao_Impl;
import us.dorvobex.core.database.dao.StatesDao;
import us.dorvobex.core.database.dao.StatesDao_Impl;
import us.dorvobex.core.database.dao.TenDigitNumberDao;
import us.dorvobex.core.database.dao.TenDigitNumberDao_Impl;
import us.dorvobex.core.database.dao.UserDao;
import us.dorvobex.core.database.dao.UserDao_Impl;
import us.dorvobex.core.database.dao.UserSettingsDao;
import us.dorvobex.core.database.dao.UserSettingsDao_Impl;
import us.dorvobex.core.database.dao.V2VDastinationDao;
import us.dorvobex.core.database.dao.V2VDastinationDao_Impl;

/**
 * Concrete subclass of AppDatabase that fills in the hooks the abstract base leaves open: the open
 * delegate holding the DDL and schema checks, the invalidation tracker, the type-converter map,
 * the empty auto-migration lists, and one getter per DAO interface. Each getter passes this
 * database object into the DAO implementation's constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field below starts null and is set at most once, inside the matching getter's
  // synchronized block. The volatile modifier lets the getter's first, unlocked null check see a
  // fully built DAO that another thread published.
  private volatile UserDao _userDao;

  private volatile UserSettingsDao _userSettingsDao;

  private volatile ContactDao _contactDao;

  private volatile CallHistoryDao _callHistoryDao;

  private volatile ITRSCallGroupDao _iTRSCallGroupDao;

  private volatile IMAddressDao _iMAddressDao;

  private volatile E911AddressDao _e911AddressDao;

  private volatile PrisonInfoDao _prisonInfoDao;

  private volatile BlockedNumbersDao _blockedNumbersDao;

  private volatile PurpleMailDao _purpleMailDao;

  private volatile GooglePlaceDao _googlePlaceDao;

  private volatile StatesDao _statesDao;

  private volatile V2VDastinationDao _v2VDastinationDao;

  private volatile CallingDevicesDao _callingDevicesDao;

  private volatile TenDigitNumberDao _tenDigitNumberDao;

  // Builds the delegate that Room drives while opening the database. It creates the schema for a
  // new database, runs the open and migration hooks, and validates existing tables. All schema
  // knowledge lives in the anonymous subclass, so the SQL strings and the expected TableInfo
  // descriptions must agree column for column.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 30 is the schema version passed to Room. The same identity-hash string is passed twice, once
    // as the current hash and once as the legacy hash, and createAllTables writes it into
    // room_master_table. Changing any table definition without changing this string and the stored
    // row together would make the open-time hash comparison disagree with the real schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(30, "ec219db16e2c3287692a527256ceb68e", "ec219db16e2c3287692a527256ceb68e") {
      // Runs DDL for a database that has no schema yet. Every statement uses IF NOT EXISTS, so a
      // rerun against a partly built file skips tables that are already present instead of
      // failing.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The user table is the parent of the foreign keys declared by user_settings, im_address,
        // e911_address, prison_info, v2v_destinations and ten_digit_number. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row. avatar_hash, insert_date, is_saved and
        // pending_save get DEFAULT 0, so an INSERT that leaves them out still passes their NOT
        // NULL rule.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `guid` TEXT, `email_address` TEXT, `first_name` TEXT, `last_name` TEXT, `user_name` TEXT, `password` TEXT, `is_active` INTEGER NOT NULL, `remember_me` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `avatar_hash` INTEGER NOT NULL DEFAULT 0, `sip_username` TEXT, `sip_password` TEXT, `sip_domain` TEXT, `user_typed_username` TEXT, `user_typed_password` TEXT, `nickname` TEXT, `push_notification_token` TEXT, `insert_date` INTEGER NOT NULL DEFAULT 0, `is_saved` INTEGER NOT NULL DEFAULT 0, `pending_save` INTEGER NOT NULL DEFAULT 0, `temp_avatar_path` TEXT)");
        // user_settings rows follow their user: with foreign keys enabled, deleting user 5 deletes
        // every settings row whose user_id is 5, and changing that user's id from 5 to 9 rewrites
        // those user_id values to 9. Most defaulted columns start at 0, but isVideoOn and isMicOn
        // default to 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `allow_trsurd` INTEGER NOT NULL, `AnnounceVRS` INTEGER NOT NULL, `AnsweringMachineGreeting` TEXT, `BlockCallerID` INTEGER NOT NULL, `CPNIOptIn` INTEGER NOT NULL, `CallSurveyInterval` INTEGER NOT NULL, `CallSurveyOptIn` INTEGER NOT NULL, `DOB` TEXT, `DOBNeeded` INTEGER NOT NULL, `EnterpriseName` TEXT, `HasNoSSN` INTEGER NOT NULL, `HdEnabled` INTEGER NOT NULL, `IsEnterprise` INTEGER NOT NULL, `IsKiosk` INTEGER NOT NULL, `NotifyCall` INTEGER NOT NULL, `NotifyEmail` INTEGER NOT NULL, `NotifyEmailAddress` TEXT, `NotifyVideoEmail` INTEGER NOT NULL, `OneLineVCO` INTEGER NOT NULL, `Pager` TEXT, `PhoneHome` TEXT, `PhoneWork` TEXT, `PlatformName` TEXT, `Qualified` INTEGER NOT NULL, `RON` INTEGER NOT NULL, `RegistrationKey` TEXT, `SMSTextNumber` TEXT, `SSN` TEXT, `SSNNeeded` INTEGER NOT NULL, `SelfCertNeeded` INTEGER NOT NULL, `TRSURDNeeded` INTEGER NOT NULL, `TenDigitMask` TEXT, `TollFreeNumber` TEXT, `UseDefaultGreeting` INTEGER NOT NULL, `UseFollowMe` INTEGER NOT NULL, `VCOExt` TEXT, `VCONumber` TEXT, `VCOUser` INTEGER NOT NULL, `VILanguage` TEXT, `VMEmailAddress` TEXT, `VPNameHome` TEXT, `VPNameWork` TEXT, `VideoEmail` INTEGER NOT NULL, `IncomingAudio` INTEGER NOT NULL, `DefaultMicState` INTEGER NOT NULL, `encryptedProxy` TEXT, `isEncryptedProxy` INTEGER NOT NULL DEFAULT 0, `isCallStatsOn` INTEGER NOT NULL DEFAULT 0, `isVideoOn` INTEGER NOT NULL DEFAULT 1, `isMicOn` INTEGER NOT NULL DEFAULT 1, `isRingerVolumeOn` INTEGER NOT NULL DEFAULT 0, `isDoNotDisturbOn` INTEGER NOT NULL DEFAULT 0, `isAutoAnswerSettingOn` INTEGER NOT NULL DEFAULT 0, `emailChatLog` INTEGER NOT NULL DEFAULT 0, `unreadMessageCount` INTEGER NOT NULL DEFAULT 0, `allMessageCount` INTEGER NOT NULL DEFAULT 0, `unreadMissedCalls` INTEGER NOT NULL DEFAULT 0, `allMissedCalls` INTEGER NOT NULL DEFAULT 0, `contactsSortType` INTEGER NOT NULL DEFAULT 0, `language` TEXT, `callHistoryLastSync` INTEGER NOT NULL DEFAULT 0, `videoMailViewType` INTEGER NOT NULL DEFAULT 0, `startDndTime` INTEGER NOT NULL DEFAULT 0, `dndTimeoutMinutes` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // contacts carries a user_id column but declares no foreign key, so user deletes do not
        // cascade here. type is NOT NULL with DEFAULT 'UNKNOWN', which onValidateSchema records as
        // the quoted SQL literal.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `vco_preference` TEXT, `language` TEXT, `source_type` TEXT, `avatar_hash_code` INTEGER NOT NULL, `type` TEXT NOT NULL DEFAULT 'UNKNOWN', `device_contact_id` TEXT, `avatar_path` TEXT)");
        // phone_numbers is a child of contacts: deleting contact 12 removes every phone_numbers
        // row whose contact_id is 12, and changing a contact id cascades into contact_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `number` TEXT, `type_description` TEXT, `type_id` INTEGER NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contacts`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // call_history uses camelCase column names and has no foreign key. Its TEXT columns are
        // NOT NULL without defaults, so every insert must supply contactName, destination,
        // platform, source and type. isRead defaults to 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `contactName` TEXT NOT NULL, `destination` TEXT NOT NULL, `duration` INTEGER NOT NULL, `platform` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL DEFAULT 1, `startDateUTC` INTEGER NOT NULL, `endDateUTC` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL)");
        // The table name repeats the entity name, and both serverId and dialString accept NULL.
        // The validation block expects serverId to be nullable as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ITRSCallNumberEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `dialString` TEXT)");
        // im_address rows cascade with their parent user on both delete and update of user.id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `im_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `address` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // e911_address keeps all address parts as nullable TEXT and cascades with its user on
        // delete and update.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `e911_address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `home_or_work` TEXT, `city` TEXT, `state` TEXT, `street1` TEXT, `street2` TEXT, `zip` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // prison_info cascades with its user. call_timer, is_prison and single_call_mode are NOT
        // NULL with no default, so inserts must give all three.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `prison_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `call_timer` INTEGER NOT NULL, `is_prison` INTEGER NOT NULL, `single_call_mode` INTEGER NOT NULL, `outbound_announcement` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // blocked_number has a user_id but no foreign key, so deleting a user leaves these rows in
        // place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `blocked_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `number` TEXT)");
        // server_id defaults to 0 here, while unformatted_date is the one nullable INTEGER in this
        // table. This table has no foreign key to user.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `purple_mail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL DEFAULT 0, `user_id` INTEGER NOT NULL, `url` TEXT, `date` TEXT, `unformatted_date` INTEGER, `number` TEXT, `sender_name` TEXT, `preview` TEXT, `is_read` INTEGER NOT NULL)");
        // latitude and longitude are REAL NOT NULL, the only floating-point columns in the schema.
        // The table has no user_id column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `google_place` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `place_id` TEXT, `number` TEXT)");
        // states holds nullable code and name pairs and links to no other table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT)");
        // This foreign key differs from the others: ON DELETE CASCADE but ON UPDATE NO ACTION.
        // Deleting user 5 still removes its destinations, but changing user 5's id to 9 while rows
        // here still hold user_id 5 fails the foreign-key check.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `v2v_destinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `destination` TEXT, `is_primary_destination` INTEGER NOT NULL, `v2vd_order` INTEGER NOT NULL, `v2vd_id` INTEGER NOT NULL, `v2vd_type_id` TEXT, `v2vd_type_name` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The only explicit index in the schema, a non-unique index on the foreign-key column.
        // onValidateSchema expects exactly this name, column and ascending order.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_v2v_destinations_user_id` ON `v2v_destinations` (`user_id`)");
        // calling_device mixes naming styles (user_id beside serverId and destinationType) and
        // declares no foreign key. primaryDestination defaults to 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `calling_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `destination` TEXT, `destinationType` TEXT, `primaryDestination` INTEGER NOT NULL DEFAULT 0)");
        // ten_digit_number rows cascade with their user on both delete and update.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ten_digit_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `number` TEXT, `type` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Room's bookkeeping table. It is created here but not dropped by dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. INSERT OR REPLACE overwrites that single row on a
        // rerun instead of raising a primary-key conflict, so the table never gains a second hash
        // row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec219db16e2c3287692a527256ceb68e')");
      }

      // Drops all sixteen entity tables and leaves room_master_table untouched, so a following
      // createAllTables only has to replace its one row. IF EXISTS makes each drop a no-op when
      // the table is already gone.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // user is dropped before the tables that reference it. The child tables are dropped in
        // later statements of this same method, so none of them outlives the method.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_settings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contacts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `phone_numbers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `call_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ITRSCallNumberEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `im_address`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `e911_address`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `prison_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `blocked_number`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `purple_mail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `google_place`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `states`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `v2v_destinations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `calling_device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ten_digit_number`");
      }

      // Nothing runs on creation beyond createAllTables. Any seed data would have to be inserted
      // here or elsewhere.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs when the database is opened. It enables foreign-key enforcement first, then starts
      // change tracking.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Lets the invalidation tracker set up its bookkeeping on this connection, so writes to
        // the tables named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(connection);
      }

      // Runs before migrations. It removes Room's full-text sync triggers so that migrations can
      // alter tables freely. The shadow-table map in createInvalidationTracker is empty, so no
      // full-text tables are declared here.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Drops only triggers that Room itself manages. Tables and data are not changed.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Left empty: no work runs after migrations, and schema checks happen in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks each of the sixteen tables in turn. For each one it builds the expected TableInfo
      // (columns, foreign keys, indices), reads the actual shape from the connection with
      // TableInfo.read and compares the two. The first mismatch returns a failed result naming the
      // table, its entity class and both shapes. Later tables are not checked in that case, so
      // fixing one mismatch can reveal the next.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The initial capacity matches the number of columns: 23 puts follow for the user table,
        // one per column in its CREATE TABLE statement.
        final Map<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are name, declared type, notNull, primary-key position and
        // default-value SQL. Position 1 marks id as the first and only primary-key column, and 0
        // means the column is not part of the key. Here id is INTEGER, NOT NULL and has no
        // default.
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("remember_me", new TableInfo.Column("remember_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as SQL text, so "0" mirrors DEFAULT 0 in the DDL. A nullable TEXT
        // column such as guid carries null here and false for notNull.
        _columnsUserEntity.put("avatar_hash", new TableInfo.Column("avatar_hash", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("sip_username", new TableInfo.Column("sip_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("sip_password", new TableInfo.Column("sip_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("sip_domain", new TableInfo.Column("sip_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_typed_username", new TableInfo.Column("user_typed_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("user_typed_password", new TableInfo.Column("user_typed_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("push_notification_token", new TableInfo.Column("push_notification_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("insert_date", new TableInfo.Column("insert_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("is_saved", new TableInfo.Column("is_saved", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("pending_save", new TableInfo.Column("pending_save", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("temp_avatar_path", new TableInfo.Column("temp_avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the user table declares no foreign keys of its own. It is only the target
        // of other tables' keys.
        final Set<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        // The expected description names the real table, user, which is a different string from
        // the entity class shown in the failure message.
        final TableInfo _infoUserEntity = new TableInfo("user", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // Reads the table exactly as it exists on this connection, so a missing column, an extra
        // column or a changed nullability shows up in the comparison.
        final TableInfo _existingUserEntity = TableInfo.read(connection, "user");
        // Any difference returns at once. The remaining tables are left unchecked until this one
        // matches.
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          // The message has the form table(entity class), then the expected and the found
          // TableInfo, so a failed migration can be diagnosed by comparing the two printed shapes.
          return new RoomOpenDelegate.ValidationResult(false, "user(us.dorvobex.core.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // 66 columns follow, one per column in the user_settings DDL, from id to
        // dndTimeoutMinutes.
        final Map<String, TableInfo.Column> _columnsUserSettingsEntity = new HashMap<String, TableInfo.Column>(66);
        _columnsUserSettingsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("allow_trsurd", new TableInfo.Column("allow_trsurd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("AnnounceVRS", new TableInfo.Column("AnnounceVRS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("AnsweringMachineGreeting", new TableInfo.Column("AnsweringMachineGreeting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("BlockCallerID", new TableInfo.Column("BlockCallerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("CPNIOptIn", new TableInfo.Column("CPNIOptIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("CallSurveyInterval", new TableInfo.Column("CallSurveyInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("CallSurveyOptIn", new TableInfo.Column("CallSurveyOptIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("DOBNeeded", new TableInfo.Column("DOBNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("EnterpriseName", new TableInfo.Column("EnterpriseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("HasNoSSN", new TableInfo.Column("HasNoSSN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("HdEnabled", new TableInfo.Column("HdEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("IsEnterprise", new TableInfo.Column("IsEnterprise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("IsKiosk", new TableInfo.Column("IsKiosk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("NotifyCall", new TableInfo.Column("NotifyCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("NotifyEmail", new TableInfo.Column("NotifyEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("NotifyEmailAddress", new TableInfo.Column("NotifyEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("NotifyVideoEmail", new TableInfo.Column("NotifyVideoEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("OneLineVCO", new TableInfo.Column("OneLineVCO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("Pager", new TableInfo.Column("Pager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("PhoneHome", new TableInfo.Column("PhoneHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("PhoneWork", new TableInfo.Column("PhoneWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("PlatformName", new TableInfo.Column("PlatformName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("Qualified", new TableInfo.Column("Qualified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("RON", new TableInfo.Column("RON", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("RegistrationKey", new TableInfo.Column("RegistrationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("SMSTextNumber", new TableInfo.Column("SMSTextNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("SSN", new TableInfo.Column("SSN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("SSNNeeded", new TableInfo.Column("SSNNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("SelfCertNeeded", new TableInfo.Column("SelfCertNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("TRSURDNeeded", new TableInfo.Column("TRSURDNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("TenDigitMask", new TableInfo.Column("TenDigitMask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("TollFreeNumber", new TableInfo.Column("TollFreeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("UseDefaultGreeting", new TableInfo.Column("UseDefaultGreeting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("UseFollowMe", new TableInfo.Column("UseFollowMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VCOExt", new TableInfo.Column("VCOExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VCONumber", new TableInfo.Column("VCONumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VCOUser", new TableInfo.Column("VCOUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VILanguage", new TableInfo.Column("VILanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VMEmailAddress", new TableInfo.Column("VMEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VPNameHome", new TableInfo.Column("VPNameHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VPNameWork", new TableInfo.Column("VPNameWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("VideoEmail", new TableInfo.Column("VideoEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("IncomingAudio", new TableInfo.Column("IncomingAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("DefaultMicState", new TableInfo.Column("DefaultMicState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("encryptedProxy", new TableInfo.Column("encryptedProxy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isEncryptedProxy", new TableInfo.Column("isEncryptedProxy", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isCallStatsOn", new TableInfo.Column("isCallStatsOn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // isVideoOn and isMicOn expect default "1", unlike the other defaulted flags in this
        // table, which expect "0". This matches DEFAULT 1 in the CREATE statement.
        _columnsUserSettingsEntity.put("isVideoOn", new TableInfo.Column("isVideoOn", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isMicOn", new TableInfo.Column("isMicOn", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isRingerVolumeOn", new TableInfo.Column("isRingerVolumeOn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isDoNotDisturbOn", new TableInfo.Column("isDoNotDisturbOn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("isAutoAnswerSettingOn", new TableInfo.Column("isAutoAnswerSettingOn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("emailChatLog", new TableInfo.Column("emailChatLog", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("allMessageCount", new TableInfo.Column("allMessageCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("unreadMissedCalls", new TableInfo.Column("unreadMissedCalls", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("allMissedCalls", new TableInfo.Column("allMissedCalls", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("contactsSortType", new TableInfo.Column("contactsSortType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("callHistoryLastSync", new TableInfo.Column("callHistoryLastSync", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("videoMailViewType", new TableInfo.Column("videoMailViewType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("startDndTime", new TableInfo.Column("startDndTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettingsEntity.put("dndTimeoutMinutes", new TableInfo.Column("dndTimeoutMinutes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Sized for one foreign key: user_id pointing at user.id.
        final Set<TableInfo.ForeignKey> _foreignKeysUserSettingsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. "CASCADE", "CASCADE" therefore matches ON UPDATE CASCADE
        // ON DELETE CASCADE in the DDL, even though the DDL writes the two actions in the opposite
        // order.
        _foreignKeysUserSettingsEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUserSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettingsEntity = new TableInfo("user_settings", _columnsUserSettingsEntity, _foreignKeysUserSettingsEntity, _indicesUserSettingsEntity);
        final TableInfo _existingUserSettingsEntity = TableInfo.read(connection, "user_settings");
        if (!_infoUserSettingsEntity.equals(_existingUserSettingsEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_settings(us.dorvobex.core.database.entity.UserSettingsEntity).\n"
                  + " Expected:\n" + _infoUserSettingsEntity + "\n"
                  + " Found:\n" + _existingUserSettingsEntity);
        }
        // Expected shape of contacts: 13 columns and neither foreign keys nor indices.
        final Map<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(13);
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("vco_preference", new TableInfo.Column("vco_preference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("source_type", new TableInfo.Column("source_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("avatar_hash_code", new TableInfo.Column("avatar_hash_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is kept with its single quotes, "'UNKNOWN'", because it is the literal SQL
        // text of DEFAULT 'UNKNOWN'. A quote-free "UNKNOWN" would describe a different default.
        _columnsContact.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'UNKNOWN'", TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("device_contact_id", new TableInfo.Column("device_contact_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("avatar_path", new TableInfo.Column("avatar_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("contacts", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(connection, "contacts");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenDelegate.ValidationResult(false, "contacts(us.dorvobex.core.database.entity.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // Expected shape of phone_numbers: nine columns and one foreign key to contacts.
        final Map<String, TableInfo.Column> _columnsNumber = new HashMap<String, TableInfo.Column>(9);
        _columnsNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("type_description", new TableInfo.Column("type_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNumber = new HashSet<TableInfo.ForeignKey>(1);
        // contact_id must point at contacts.id, with cascade on both delete and update, matching
        // the DDL.
        _foreignKeysNumber.add(new TableInfo.ForeignKey("contacts", "CASCADE", "CASCADE", Arrays.asList("contact_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumber = new TableInfo("phone_numbers", _columnsNumber, _foreignKeysNumber, _indicesNumber);
        final TableInfo _existingNumber = TableInfo.read(connection, "phone_numbers");
        if (!_infoNumber.equals(_existingNumber)) {
          return new RoomOpenDelegate.ValidationResult(false, "phone_numbers(us.dorvobex.core.database.entity.Number).\n"
                  + " Expected:\n" + _infoNumber + "\n"
                  + " Found:\n" + _existingNumber);
        }
        // Expected shape of call_history: 13 columns with no foreign keys or indices.
        final Map<String, TableInfo.Column> _columnsCallHistoryEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsCallHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contactName is TEXT with notNull true and no default, matching the DDL. The same holds
        // for destination, platform, source and type below.
        _columnsCallHistoryEntity.put("contactName", new TableInfo.Column("contactName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRead expects default "1", so a row inserted without it counts as read.
        _columnsCallHistoryEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("startDateUTC", new TableInfo.Column("startDateUTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("endDateUTC", new TableInfo.Column("endDateUTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistoryEntity.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCallHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCallHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallHistoryEntity = new TableInfo("call_history", _columnsCallHistoryEntity, _foreignKeysCallHistoryEntity, _indicesCallHistoryEntity);
        final TableInfo _existingCallHistoryEntity = TableInfo.read(connection, "call_history");
        if (!_infoCallHistoryEntity.equals(_existingCallHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "call_history(us.dorvobex.core.database.entity.CallHistoryEntity).\n"
                  + " Expected:\n" + _infoCallHistoryEntity + "\n"
                  + " Found:\n" + _existingCallHistoryEntity);
        }
        // Expected shape of ITRSCallNumberEntity: three columns.
        final Map<String, TableInfo.Column> _columnsITRSCallNumberEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsITRSCallNumberEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // serverId is INTEGER with notNull false, one of only two nullable INTEGER columns in the
        // schema. The other is unformatted_date in purple_mail.
        _columnsITRSCallNumberEntity.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsITRSCallNumberEntity.put("dialString", new TableInfo.Column("dialString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysITRSCallNumberEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesITRSCallNumberEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoITRSCallNumberEntity = new TableInfo("ITRSCallNumberEntity", _columnsITRSCallNumberEntity, _foreignKeysITRSCallNumberEntity, _indicesITRSCallNumberEntity);
        final TableInfo _existingITRSCallNumberEntity = TableInfo.read(connection, "ITRSCallNumberEntity");
        if (!_infoITRSCallNumberEntity.equals(_existingITRSCallNumberEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ITRSCallNumberEntity(us.dorvobex.core.database.entity.ITRSCallNumberEntity).\n"
                  + " Expected:\n" + _infoITRSCallNumberEntity + "\n"
                  + " Found:\n" + _existingITRSCallNumberEntity);
        }
        // Expected shape of im_address: four columns and the cascading key to user.
        final Map<String, TableInfo.Column> _columnsIMAddressEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsIMAddressEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMAddressEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMAddressEntity.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMAddressEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysIMAddressEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIMAddressEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesIMAddressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMAddressEntity = new TableInfo("im_address", _columnsIMAddressEntity, _foreignKeysIMAddressEntity, _indicesIMAddressEntity);
        final TableInfo _existingIMAddressEntity = TableInfo.read(connection, "im_address");
        if (!_infoIMAddressEntity.equals(_existingIMAddressEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "im_address(us.dorvobex.core.database.entity.IMAddressEntity).\n"
                  + " Expected:\n" + _infoIMAddressEntity + "\n"
                  + " Found:\n" + _existingIMAddressEntity);
        }
        // Expected shape of e911_address: eight columns, all address parts nullable.
        final Map<String, TableInfo.Column> _columnsE911AddressEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsE911AddressEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("home_or_work", new TableInfo.Column("home_or_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("street1", new TableInfo.Column("street1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("street2", new TableInfo.Column("street2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE911AddressEntity.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysE911AddressEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysE911AddressEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesE911AddressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoE911AddressEntity = new TableInfo("e911_address", _columnsE911AddressEntity, _foreignKeysE911AddressEntity, _indicesE911AddressEntity);
        final TableInfo _existingE911AddressEntity = TableInfo.read(connection, "e911_address");
        if (!_infoE911AddressEntity.equals(_existingE911AddressEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "e911_address(us.dorvobex.core.database.entity.E911AddressEntity).\n"
                  + " Expected:\n" + _infoE911AddressEntity + "\n"
                  + " Found:\n" + _existingE911AddressEntity);
        }
        // Expected shape of prison_info: six columns and a cascading key to user.
        final Map<String, TableInfo.Column> _columnsPrisonInfoEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPrisonInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrisonInfoEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrisonInfoEntity.put("call_timer", new TableInfo.Column("call_timer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrisonInfoEntity.put("is_prison", new TableInfo.Column("is_prison", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrisonInfoEntity.put("single_call_mode", new TableInfo.Column("single_call_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrisonInfoEntity.put("outbound_announcement", new TableInfo.Column("outbound_announcement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPrisonInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrisonInfoEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesPrisonInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrisonInfoEntity = new TableInfo("prison_info", _columnsPrisonInfoEntity, _foreignKeysPrisonInfoEntity, _indicesPrisonInfoEntity);
        final TableInfo _existingPrisonInfoEntity = TableInfo.read(connection, "prison_info");
        if (!_infoPrisonInfoEntity.equals(_existingPrisonInfoEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "prison_info(us.dorvobex.core.database.entity.PrisonInfoEntity).\n"
                  + " Expected:\n" + _infoPrisonInfoEntity + "\n"
                  + " Found:\n" + _existingPrisonInfoEntity);
        }
        // Expected shape of blocked_number: three columns.
        final Map<String, TableInfo.Column> _columnsBlockedNumberEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBlockedNumberEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedNumberEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedNumberEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign key is expected, matching the DDL, which declares none for user_id here.
        final Set<TableInfo.ForeignKey> _foreignKeysBlockedNumberEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBlockedNumberEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedNumberEntity = new TableInfo("blocked_number", _columnsBlockedNumberEntity, _foreignKeysBlockedNumberEntity, _indicesBlockedNumberEntity);
        final TableInfo _existingBlockedNumberEntity = TableInfo.read(connection, "blocked_number");
        if (!_infoBlockedNumberEntity.equals(_existingBlockedNumberEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "blocked_number(us.dorvobex.core.database.entity.BlockedNumberEntity).\n"
                  + " Expected:\n" + _infoBlockedNumberEntity + "\n"
                  + " Found:\n" + _existingBlockedNumberEntity);
        }
        // Expected shape of purple_mail: ten columns and no keys or indices.
        final Map<String, TableInfo.Column> _columnsPurpleMail = new HashMap<String, TableInfo.Column>(10);
        _columnsPurpleMail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // server_id is NOT NULL with default "0", while user_id next to it has no default.
        _columnsPurpleMail.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unformatted_date is nullable INTEGER, unlike the NOT NULL integer columns around it.
        _columnsPurpleMail.put("unformatted_date", new TableInfo.Column("unformatted_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurpleMail.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPurpleMail = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPurpleMail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurpleMail = new TableInfo("purple_mail", _columnsPurpleMail, _foreignKeysPurpleMail, _indicesPurpleMail);
        final TableInfo _existingPurpleMail = TableInfo.read(connection, "purple_mail");
        if (!_infoPurpleMail.equals(_existingPurpleMail)) {
          return new RoomOpenDelegate.ValidationResult(false, "purple_mail(us.dorvobex.core.database.entity.PurpleMail).\n"
                  + " Expected:\n" + _infoPurpleMail + "\n"
                  + " Found:\n" + _existingPurpleMail);
        }
        // Expected shape of google_place: seven columns.
        final Map<String, TableInfo.Column> _columnsGooglePlaceEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsGooglePlaceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePlaceEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity with notNull true for both coordinates, matching REAL NOT NULL in the DDL.
        _columnsGooglePlaceEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePlaceEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePlaceEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePlaceEntity.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePlaceEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGooglePlaceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGooglePlaceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePlaceEntity = new TableInfo("google_place", _columnsGooglePlaceEntity, _foreignKeysGooglePlaceEntity, _indicesGooglePlaceEntity);
        final TableInfo _existingGooglePlaceEntity = TableInfo.read(connection, "google_place");
        if (!_infoGooglePlaceEntity.equals(_existingGooglePlaceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "google_place(us.dorvobex.core.database.entity.GooglePlaceEntity).\n"
                  + " Expected:\n" + _infoGooglePlaceEntity + "\n"
                  + " Found:\n" + _existingGooglePlaceEntity);
        }
        // Expected shape of states: three columns with no keys.
        final Map<String, TableInfo.Column> _columnsStateEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStateEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStateEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStateEntity = new TableInfo("states", _columnsStateEntity, _foreignKeysStateEntity, _indicesStateEntity);
        final TableInfo _existingStateEntity = TableInfo.read(connection, "states");
        if (!_infoStateEntity.equals(_existingStateEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "states(us.dorvobex.core.database.entity.StateEntity).\n"
                  + " Expected:\n" + _infoStateEntity + "\n"
                  + " Found:\n" + _existingStateEntity);
        }
        // Expected shape of v2v_destinations: eight columns, one foreign key and one index.
        final Map<String, TableInfo.Column> _columnsV2VDestinationEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsV2VDestinationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("is_primary_destination", new TableInfo.Column("is_primary_destination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("v2vd_order", new TableInfo.Column("v2vd_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("v2vd_id", new TableInfo.Column("v2vd_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("v2vd_type_id", new TableInfo.Column("v2vd_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2VDestinationEntity.put("v2vd_type_name", new TableInfo.Column("v2vd_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysV2VDestinationEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ON DELETE is "CASCADE" and ON UPDATE is "NO ACTION", the reverse pairing of the DDL
        // text. Both orders describe the same constraint, since the constructor takes the delete
        // action first.
        _foreignKeysV2VDestinationEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesV2VDestinationEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. false matches the plain
        // CREATE INDEX, and "ASC" is the order SQLite applies when none is written.
        _indicesV2VDestinationEntity.add(new TableInfo.Index("index_v2v_destinations_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoV2VDestinationEntity = new TableInfo("v2v_destinations", _columnsV2VDestinationEntity, _foreignKeysV2VDestinationEntity, _indicesV2VDestinationEntity);
        final TableInfo _existingV2VDestinationEntity = TableInfo.read(connection, "v2v_destinations");
        if (!_infoV2VDestinationEntity.equals(_existingV2VDestinationEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "v2v_destinations(us.dorvobex.core.database.entity.V2VDestinationEntity).\n"
                  + " Expected:\n" + _infoV2VDestinationEntity + "\n"
                  + " Found:\n" + _existingV2VDestinationEntity);
        }
        // Expected shape of calling_device: six columns and no foreign key.
        final Map<String, TableInfo.Column> _columnsCallingDeviceEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCallingDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallingDeviceEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallingDeviceEntity.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallingDeviceEntity.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallingDeviceEntity.put("destinationType", new TableInfo.Column("destinationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // primaryDestination expects notNull with default "0", matching the DDL.
        _columnsCallingDeviceEntity.put("primaryDestination", new TableInfo.Column("primaryDestination", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCallingDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCallingDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallingDeviceEntity = new TableInfo("calling_device", _columnsCallingDeviceEntity, _foreignKeysCallingDeviceEntity, _indicesCallingDeviceEntity);
        final TableInfo _existingCallingDeviceEntity = TableInfo.read(connection, "calling_device");
        if (!_infoCallingDeviceEntity.equals(_existingCallingDeviceEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "calling_device(us.dorvobex.core.database.entity.CallingDeviceEntity).\n"
                  + " Expected:\n" + _infoCallingDeviceEntity + "\n"
                  + " Found:\n" + _existingCallingDeviceEntity);
        }
        // Expected shape of ten_digit_number: five columns and a cascading key to user.
        final Map<String, TableInfo.Column> _columnsTenDigitNumberEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTenDigitNumberEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenDigitNumberEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenDigitNumberEntity.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenDigitNumberEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTenDigitNumberEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTenDigitNumberEntity = new HashSet<TableInfo.ForeignKey>(1);
        // user_id must point at user.id with cascade on delete and update.
        _foreignKeysTenDigitNumberEntity.add(new TableInfo.ForeignKey("user", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesTenDigitNumberEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTenDigitNumberEntity = new TableInfo("ten_digit_number", _columnsTenDigitNumberEntity, _foreignKeysTenDigitNumberEntity, _indicesTenDigitNumberEntity);
        final TableInfo _existingTenDigitNumberEntity = TableInfo.read(connection, "ten_digit_number");
        if (!_infoTenDigitNumberEntity.equals(_existingTenDigitNumberEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ten_digit_number(us.dorvobex.core.database.entity.TenDigitNumberEntity).\n"
                  + " Expected:\n" + _infoTenDigitNumberEntity + "\n"
                  + " Found:\n" + _existingTenDigitNumberEntity);
        }
        // Reached only when all sixteen comparisons matched. The null message signals that there
        // is nothing to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Returned to the base class, which calls these hooks during database open and migration.
    return _openDelegate;
  }

  // Builds the tracker that maps writes on the listed tables to observer notifications. Only
  // tables named here can be observed.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views, so each tracked name
    // refers to a plain table.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same sixteen tables, in the same order, as createAllTables. A table left out of
    // this list would not trigger notifications when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "user_settings", "contacts", "phone_numbers", "call_history", "ITRSCallNumberEntity", "im_address", "e911_address", "prison_info", "blocked_number", "purple_mail", "google_place", "states", "v2v_destinations", "calling_device", "ten_digit_number");
  }

  // Deletes the rows of every entity table while keeping the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // true tells Room that the schema declares foreign keys, so it deals with their enforcement
    // during the deletes. This way a parent such as user can be cleared in the same pass as its
    // child tables, whatever the order of the list.
    super.performClear(true, "user", "user_settings", "contacts", "phone_numbers", "call_history", "ITRSCallNumberEntity", "im_address", "e911_address", "prison_info", "blocked_number", "purple_mail", "google_place", "states", "v2v_destinations", "calling_device", "ten_digit_number");
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this
  // map to match converters across all DAOs. The map is built fresh on every call.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs the interface with the list from its own implementation class, so a DAO
    // that starts needing a converter is picked up here without editing this method.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDao.class, UserSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallHistoryDao.class, CallHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ITRSCallGroupDao.class, ITRSCallGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IMAddressDao.class, IMAddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(E911AddressDao.class, E911AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrisonInfoDao.class, PrisonInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockedNumbersDao.class, BlockedNumbersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurpleMailDao.class, PurpleMailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GooglePlaceDao.class, GooglePlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatesDao.class, StatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(V2VDastinationDao.class, V2VDastinationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallingDevicesDao.class, CallingDevicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TenDigitNumberDao.class, TenDigitNumberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so an empty set is returned. A new set is built on each
  // call.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The spec map argument is not read, and the returned list is empty, so any schema change relies
  // on migrations supplied to the database builder, not on auto-migrations.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single UserDao for this database, built on first use. The unlocked read serves
  // every call after the first. The locked block decides which thread builds the object.
  @Override
  public UserDao getUserDao() {
    // Fast path: once the volatile field is set, no lock is taken.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks the database object itself. All fifteen DAO getters share this monitor, so two
      // different DAOs cannot be built at the same time.
      synchronized(this) {
        // Second check under the lock. If two threads both find null on the fast path, the first
        // builds the DAO, and the second then sees it set and returns that same instance, so only
        // one UserDao_Impl is ever built.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returns inside the lock, so the caller gets the instance that this or an earlier thread
        // stored.
        return _userDao;
      }
    }
  }

  // Same double-checked construction as getUserDao, storing its one UserSettingsDao_Impl in
  // _userSettingsDao for the life of this database object.
  @Override
  public UserSettingsDao getUserSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsDao_Impl(this);
        }
        return _userSettingsDao;
      }
    }
  }

  // Builds ContactDao_Impl once under the shared lock and returns the cached object on every later
  // call.
  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Lazily creates the CallHistoryDao. A second caller racing the first waits on the shared
  // monitor and then receives the instance the first one stored.
  @Override
  public CallHistoryDao getCallHistoryDao() {
    if (_callHistoryDao != null) {
      return _callHistoryDao;
    } else {
      synchronized(this) {
        if(_callHistoryDao == null) {
          _callHistoryDao = new CallHistoryDao_Impl(this);
        }
        return _callHistoryDao;
      }
    }
  }

  // Returns the ITRSCallGroupDao backed by _iTRSCallGroupDao, which is created once and passed
  // this database.
  @Override
  public ITRSCallGroupDao getITRSCallGroupDao() {
    if (_iTRSCallGroupDao != null) {
      return _iTRSCallGroupDao;
    } else {
      synchronized(this) {
        if(_iTRSCallGroupDao == null) {
          _iTRSCallGroupDao = new ITRSCallGroupDao_Impl(this);
        }
        return _iTRSCallGroupDao;
      }
    }
  }

  // One IMAddressDao_Impl per database object. The volatile read skips locking once it exists.
  @Override
  public IMAddressDao getIMAddressDao() {
    if (_iMAddressDao != null) {
      return _iMAddressDao;
    } else {
      synchronized(this) {
        if(_iMAddressDao == null) {
          _iMAddressDao = new IMAddressDao_Impl(this);
        }
        return _iMAddressDao;
      }
    }
  }

  // Same lazy pattern for the E911AddressDao. The implementation receives this database, not a
  // connection.
  @Override
  public E911AddressDao getE911AddressDao() {
    if (_e911AddressDao != null) {
      return _e911AddressDao;
    } else {
      synchronized(this) {
        if(_e911AddressDao == null) {
          _e911AddressDao = new E911AddressDao_Impl(this);
        }
        return _e911AddressDao;
      }
    }
  }

  // Creates PrisonInfoDao_Impl on first request. Any later call, from any thread, gets the same
  // object.
  @Override
  public PrisonInfoDao getPrisonInfoDao() {
    if (_prisonInfoDao != null) {
      return _prisonInfoDao;
    } else {
      synchronized(this) {
        if(_prisonInfoDao == null) {
          _prisonInfoDao = new PrisonInfoDao_Impl(this);
        }
        return _prisonInfoDao;
      }
    }
  }

  // Lazily builds and caches the BlockedNumbersDao under the database's monitor.
  @Override
  public BlockedNumbersDao getBlockedNumbersDao() {
    if (_blockedNumbersDao != null) {
      return _blockedNumbersDao;
    } else {
      synchronized(this) {
        if(_blockedNumbersDao == null) {
          _blockedNumbersDao = new BlockedNumbersDao_Impl(this);
        }
        return _blockedNumbersDao;
      }
    }
  }

  // Returns the single PurpleMailDao, built inside the locked block only when the field is still
  // null.
  @Override
  public PurpleMailDao getPurpleMailDao() {
    if (_purpleMailDao != null) {
      return _purpleMailDao;
    } else {
      synchronized(this) {
        if(_purpleMailDao == null) {
          _purpleMailDao = new PurpleMailDao_Impl(this);
        }
        return _purpleMailDao;
      }
    }
  }

  // Same lazy, locked construction for GooglePlaceDao_Impl, cached in _googlePlaceDao.
  @Override
  public GooglePlaceDao getGooglePlaceDao() {
    if (_googlePlaceDao != null) {
      return _googlePlaceDao;
    } else {
      synchronized(this) {
        if(_googlePlaceDao == null) {
          _googlePlaceDao = new GooglePlaceDao_Impl(this);
        }
        return _googlePlaceDao;
      }
    }
  }

  // Builds StatesDao_Impl once and reuses it. The inner null check stops a second instance when
  // two threads arrive together.
  @Override
  public StatesDao getStatesDao() {
    if (_statesDao != null) {
      return _statesDao;
    } else {
      synchronized(this) {
        if(_statesDao == null) {
          _statesDao = new StatesDao_Impl(this);
        }
        return _statesDao;
      }
    }
  }

  // The interface and implementation names are used as they stand. One V2VDastinationDao_Impl is
  // created and cached the first time this getter runs.
  @Override
  public V2VDastinationDao getV2VDastinationDao() {
    if (_v2VDastinationDao != null) {
      return _v2VDastinationDao;
    } else {
      synchronized(this) {
        if(_v2VDastinationDao == null) {
          _v2VDastinationDao = new V2VDastinationDao_Impl(this);
        }
        return _v2VDastinationDao;
      }
    }
  }

  // Creates the CallingDevicesDao on first use under the shared lock and returns the cached object
  // on every later call.
  @Override
  public CallingDevicesDao getCallingDevicesDao() {
    if (_callingDevicesDao != null) {
      return _callingDevicesDao;
    } else {
      synchronized(this) {
        if(_callingDevicesDao == null) {
          _callingDevicesDao = new CallingDevicesDao_Impl(this);
        }
        return _callingDevicesDao;
      }
    }
  }

  // Last of the lazily built DAOs. It stores TenDigitNumberDao_Impl in the volatile
  // _tenDigitNumberDao field, and every call after the first returns that object without locking.
  @Override
  public TenDigitNumberDao getTenDigitNumberDao() {
    if (_tenDigitNumberDao != null) {
      return _tenDigitNumberDao;
    } else {
      synchronized(this) {
        if(_tenDigitNumberDao == null) {
          _tenDigitNumberDao = new TenDigitNumberDao_Impl(this);
        }
        return _tenDigitNumberDao;
      }
    }
  }
}
