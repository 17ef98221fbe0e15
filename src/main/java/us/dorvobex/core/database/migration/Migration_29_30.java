/*
 * Moves a version 29 database to version 30 in one ordered run of SQL. Tables whose column names
 * or foreign keys change are copied through rebuild, which creates table_new, copies the rows,
 * drops the old table and renames the new one into place. Tables that only gain columns are
 * altered in place, and call history is dropped and created empty. The order matters: user is
 * created and filled before the child tables are rebuilt, because each rebuilt child's foreign key
 * names user, and users is dropped only after every copy from it is done.
 */
package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * Room migration from schema 29 to 30: brings the tables that Migration_9_10 made to the current
 * entities (user table, the user's child tables, calling devices, V2V destinations, call history,
 * contacts, video mail) and adds the blocked-number and ITRS call-group tables.
 */
public class Migration_29_30 extends Migration {

    /**
     * Room applies this step when the stored version is 29 and the requested version is 30 or
     * later.
     */
    public Migration_29_30() {
        super(29, 30);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // users becomes user, with the columns added since version 10 at their defaults.
        database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `guid` TEXT, `email_address` TEXT, `first_name` TEXT, `last_name` TEXT, `user_name` TEXT, `password` TEXT, `is_active` INTEGER NOT NULL, `remember_me` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `avatar_hash` INTEGER NOT NULL DEFAULT 0, `sip_username` TEXT, `sip_password` TEXT, `sip_domain` TEXT, `user_typed_username` TEXT, `user_typed_password` TEXT, `nickname` TEXT, `push_notification_token` TEXT, `insert_date` INTEGER NOT NULL DEFAULT 0, `is_saved` INTEGER NOT NULL DEFAULT 0, `pending_save` INTEGER NOT NULL DEFAULT 0, `temp_avatar_path` TEXT)");
        // Only the eleven columns that users had are copied. The NOT NULL columns added here, such
        // as avatar_hash, insert_date, is_saved and pending_save, take their DEFAULT 0, and the
        // new text columns stay null. Ids are copied as they are, so each child row's user_id
        // still points at the same user.
        database.execSQL("INSERT INTO `user` (`id`,`server_id`,`guid`,`email_address`,`first_name`,`last_name`,`user_name`,`password`,`is_active`,`remember_me`,`deleted`) SELECT `id`,`server_id`,`guid`,`email_address`,`first_name`,`last_name`,`user_name`,`password`,`is_active`,`remember_me`,`deleted` FROM `users`");
        // The tables keyed to a user are rebuilt so that their foreign key names the user table.
        rebuild(database, "user_settings", "CREATE TABLE IF NOT EXISTS `user_settings_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `allow_trsurd` INTEGER NOT NULL, `AnnounceVRS` INTEGER NOT NULL, `AnsweringMachineGreeting` TEXT, `BlockCallerID` INTEGER NOT NULL, `CPNIOptIn` INTEGER NOT NULL, `CallSurveyInterval` INTEGER NOT NULL, `CallSurveyOptIn` INTEGER NOT NULL, `DOB` TEXT, `DOBNeeded` INTEGER NOT NULL, `EnterpriseName` TEXT, `HasNoSSN` INTEGER NOT NULL, `HdEnabled` INTEGER NOT NULL, `IsEnterprise` INTEGER NOT NULL, `IsKiosk` INTEGER NOT NULL, `NotifyCall` INTEGER NOT NULL, `NotifyEmail` INTEGER NOT NULL, `NotifyEmailAddress` TEXT, `NotifyVideoEmail` INTEGER NOT NULL, `OneLineVCO` INTEGER NOT NULL, `Pager` TEXT, `PhoneHome` TEXT, `PhoneWork` TEXT, `PlatformName` TEXT, `Qualified` INTEGER NOT NULL, `RON` INTEGER NOT NULL, `RegistrationKey` TEXT, `SMSTextNumber` TEXT, `SSN` TEXT, `SSNNeeded` INTEGER NOT NULL, `SelfCertNeeded` INTEGER NOT NULL, `TRSURDNeeded` INTEGER NOT NULL, `TenDigitMask` TEXT, `TollFreeNumber` TEXT, `UseDefaultGreeting` INTEGER NOT NULL, `UseFollowMe` INTEGER NOT NULL, `VCOExt` TEXT, `VCONumber` TEXT, `VCOUser` INTEGER NOT NULL, `VILanguage` TEXT, `VMEmailAddress` TEXT, `VPNameHome` TEXT, `VPNameWork` TEXT, `VideoEmail` INTEGER NOT NULL, `IncomingAudio` INTEGER NOT NULL, `DefaultMicState` INTEGER NOT NULL, `encryptedProxy` TEXT, `isEncryptedProxy` INTEGER NOT NULL DEFAULT 0, `isCallStatsOn` INTEGER NOT NULL DEFAULT 0, `isVideoOn` INTEGER NOT NULL DEFAULT 1, `isMicOn` INTEGER NOT NULL DEFAULT 1, `isRingerVolumeOn` INTEGER NOT NULL DEFAULT 0, `isDoNotDisturbOn` INTEGER NOT NULL DEFAULT 0, `isAutoAnswerSettingOn` INTEGER NOT NULL DEFAULT 0, `emailChatLog` INTEGER NOT NULL DEFAULT 0, `unreadMessageCount` INTEGER NOT NULL DEFAULT 0, `allMessageCount` INTEGER NOT NULL DEFAULT 0, `unreadMissedCalls` INTEGER NOT NULL DEFAULT 0, `allMissedCalls` INTEGER NOT NULL DEFAULT 0, `contactsSortType` INTEGER NOT NULL DEFAULT 0, `language` TEXT, `callHistoryLastSync` INTEGER NOT NULL DEFAULT 0, `videoMailViewType` INTEGER NOT NULL DEFAULT 0, `startDndTime` INTEGER NOT NULL DEFAULT 0, `dndTimeoutMinutes` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "`id`,`user_id`,`allow_trsurd`,`AnnounceVRS`,`AnsweringMachineGreeting`,`BlockCallerID`,`CPNIOptIn`,`CallSurveyInterval`,`CallSurveyOptIn`,`DOB`,`DOBNeeded`,`EnterpriseName`,`HasNoSSN`,`HdEnabled`,`IsEnterprise`,`IsKiosk`,`NotifyCall`,`NotifyEmail`,`NotifyEmailAddress`,`NotifyVideoEmail`,`OneLineVCO`,`Pager`,`PhoneHome`,`PhoneWork`,`PlatformName`,`Qualified`,`RON`,`RegistrationKey`,`SMSTextNumber`,`SSN`,`SSNNeeded`,`SelfCertNeeded`,`TRSURDNeeded`,`TenDigitMask`,`TollFreeNumber`,`UseDefaultGreeting`,`UseFollowMe`,`VCOExt`,`VCONumber`,`VCOUser`,`VILanguage`,`VMEmailAddress`,`VPNameHome`,`VPNameWork`,`VideoEmail`,`IncomingAudio`,`DefaultMicState`", "`id`,`user_id`,`allow_trsurd`,`AnnounceVRS`,`AnsweringMachineGreeting`,`BlockCallerID`,`CPNIOptIn`,`CallSurveyInterval`,`CallSurveyOptIn`,`DOB`,`DOBNeeded`,`EnterpriseName`,`HasNoSSN`,`HdEnabled`,`IsEnterprise`,`IsKiosk`,`NotifyCall`,`NotifyEmail`,`NotifyEmailAddress`,`NotifyVideoEmail`,`OneLineVCO`,`Pager`,`PhoneHome`,`PhoneWork`,`PlatformName`,`Qualified`,`RON`,`RegistrationKey`,`SMSTextNumber`,`SSN`,`SSNNeeded`,`SelfCertNeeded`,`TRSURDNeeded`,`TenDigitMask`,`TollFreeNumber`,`UseDefaultGreeting`,`UseFollowMe`,`VCOExt`,`VCONumber`,`VCOUser`,`VILanguage`,`VMEmailAddress`,`VPNameHome`,`VPNameWork`,`VideoEmail`,`IncomingAudio`,`DefaultMicState`");
        // The old and new column lists are the same, so no data changes. Only the foreign key
        // changes, to user(id) with cascade on update and delete.
        rebuild(database, "e911_address", "CREATE TABLE IF NOT EXISTS `e911_address_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `home_or_work` TEXT, `city` TEXT, `state` TEXT, `street1` TEXT, `street2` TEXT, `zip` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "`id`,`user_id`,`home_or_work`,`city`,`state`,`street1`,`street2`,`zip`", "`id`,`user_id`,`home_or_work`,`city`,`state`,`street1`,`street2`,`zip`");
        // This is the same rebuild as e911_address: the columns are copied one for one and the
        // foreign key now names user.
        rebuild(database, "im_address", "CREATE TABLE IF NOT EXISTS `im_address_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `address` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "`id`,`user_id`,`server_id`,`address`", "`id`,`user_id`,`server_id`,`address`");
        // This is the same rebuild: the prison settings are copied unchanged under the new foreign
        // key.
        rebuild(database, "prison_info", "CREATE TABLE IF NOT EXISTS `prison_info_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `call_timer` INTEGER NOT NULL, `is_prison` INTEGER NOT NULL, `single_call_mode` INTEGER NOT NULL, `outbound_announcement` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "`id`,`user_id`,`call_timer`,`is_prison`,`single_call_mode`,`outbound_announcement`", "`id`,`user_id`,`call_timer`,`is_prison`,`single_call_mode`,`outbound_announcement`");
        // This is the same rebuild: the ten-digit numbers are copied unchanged under the new
        // foreign key.
        rebuild(database, "ten_digit_number", "CREATE TABLE IF NOT EXISTS `ten_digit_number_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `number` TEXT, `type` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "`id`,`user_id`,`server_id`,`number`,`type`", "`id`,`user_id`,`server_id`,`number`,`type`");
        // Here the columns are renamed as they are copied, matched by position in the two lists.
        // The old server_id, destination_type and primary_destination land in serverId,
        // destinationType and primaryDestination. Unlike the tables above, the new calling_device
        // has no foreign key.
        rebuild(database, "calling_device", "CREATE TABLE IF NOT EXISTS `calling_device_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `destination` TEXT, `destinationType` TEXT, `primaryDestination` INTEGER NOT NULL DEFAULT 0)", "`id`,`user_id`,`serverId`,`destination`,`destinationType`,`primaryDestination`", "`id`,`user_id`,`server_id`,`destination`,`destination_type`,`primary_destination`");
        // The new table has a plural name and snake_case columns. Its foreign key cascades on
        // delete but takes no action on update, unlike the rebuilt tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `v2v_destinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `destination` TEXT, `is_primary_destination` INTEGER NOT NULL, `v2vd_order` INTEGER NOT NULL, `v2vd_id` INTEGER NOT NULL, `v2vd_type_id` TEXT, `v2vd_type_name` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the user_id foreign key column, so lookups and cascades by user do not scan the
        // whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_v2v_destinations_user_id` ON `v2v_destinations` (`user_id`)");
        // Each CamelCase column of the old table feeds the snake_case column in the same position;
        // for example, V2VDestinationOrder goes to v2vd_order. The ids are kept.
        database.execSQL("INSERT INTO `v2v_destinations` (`id`,`user_id`,`destination`,`is_primary_destination`,`v2vd_order`,`v2vd_id`,`v2vd_type_id`,`v2vd_type_name`) SELECT `id`,`user_id`,`Destination`,`IsPrimaryDestination`,`V2VDestinationOrder`,`V2VDestinationID`,`V2VDestinationTypeID`,`V2VDestinationTypeName` FROM `v2v_destination`");
        // The old table goes only after its rows are in v2v_destinations.
        database.execSQL("DROP TABLE IF EXISTS `v2v_destination`");
        // users is dropped only now, after its rows were copied into user and the old child tables
        // were replaced.
        database.execSQL("DROP TABLE IF EXISTS `users`");
        // Call history is kept by the server: the old rows (text dates) are dropped and the next sync
        // fills the new table.
        database.execSQL("DROP TABLE IF EXISTS `call_history`");
        // The dates are now integers, which CallHistoryEntityMapper fills from the server's date
        // text. isRead defaults to 1, and the table has no foreign key to user.
        database.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `contactName` TEXT NOT NULL, `destination` TEXT NOT NULL, `duration` INTEGER NOT NULL, `platform` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL DEFAULT 1, `startDateUTC` INTEGER NOT NULL, `endDateUTC` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL)");
        // SQLite will only add a NOT NULL column if it has a non-null default, so every existing
        // contact gets the type 'UNKNOWN'.
        database.execSQL("ALTER TABLE `contacts` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'UNKNOWN'");
        // The column is nullable, so existing contacts get null here.
        database.execSQL("ALTER TABLE `contacts` ADD COLUMN `device_contact_id` TEXT");
        // The column is nullable, so existing contacts get null here too.
        database.execSQL("ALTER TABLE `contacts` ADD COLUMN `avatar_path` TEXT");
        // Existing video mail rows get the server_id 0.
        database.execSQL("ALTER TABLE `purple_mail` ADD COLUMN `server_id` INTEGER NOT NULL DEFAULT 0");
        // This new table has no foreign key, so its rows are not removed when a user is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `blocked_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `number` TEXT)");
        // Unlike the other server id columns, serverId here may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ITRSCallNumberEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `dialString` TEXT)");
    }

    /**
     * Makes the table anew from create (which names it table_new), copies oldColumns of each row
     * into newColumns, then puts the new table in place of the old one.
     */
    private void rebuild(final SupportSQLiteDatabase database, final String table, final String create,
                         final String newColumns, final String oldColumns) {
        // The create statement must name the table with the _new suffix, or the insert below finds
        // no table.
        database.execSQL(create);
        // The two lists are matched by position, so they must have the same length and order; a
        // column left out of them takes its default in the new table.
        database.execSQL("INSERT INTO `" + table + "_new` (" + newColumns + ") SELECT " + oldColumns + " FROM `" + table + "`");
        // This is a plain DROP with no IF EXISTS, so a missing old table makes the migration fail
        // here.
        database.execSQL("DROP TABLE `" + table + "`");
        // The rename comes last, so the table name is free only after the old table is gone.
        database.execSQL("ALTER TABLE `" + table + "_new` RENAME TO `" + table + "`");
    }
}
