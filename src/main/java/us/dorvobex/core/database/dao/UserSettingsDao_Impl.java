/*
 * Implements the user_settings DAO on top of Room's RoomDatabase, binding and reading by hand each
 * of the 66 columns it names. Writes go through three adapters and one shared statement that the
 * constructor builds once for reuse, and each write runs in its own transaction that commits only
 * if the statement returns without throwing. Reads bind user_id into a pooled RoomSQLiteQuery and
 * hand a Callable to RxRoom, which runs it on subscription and, for the Flowable, again after each
 * change to user_settings. Booleans travel as 0/1 integers and nullable strings as SQL NULL, so no
 * type converters are involved.
 */
package us.dorvobex.core.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.UserSettingsEntity;

/**
 * Each write method follows one order: assert that no suspending transaction is active, begin a
 * transaction, run the statement, mark it successful, then end it in finally. If the statement
 * throws, setTransactionSuccessful is skipped and endTransaction rolls the change back, so a
 * failed insert, update or delete leaves user_settings as it was.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSettingsDao_Impl implements UserSettingsDao {
  // Database that every query, adapter and transaction here goes through; RxRoom also uses its
  // invalidation tracking to learn when user_settings has changed.
  private final RoomDatabase __db;

  // INSERT OR ABORT statement: a constraint violation such as a duplicate key throws and undoes
  // this insert instead of replacing the stored row or silently skipping it.
  private final EntityInsertionAdapter<UserSettingsEntity> __insertionAdapterOfUserSettingsEntityAbort;

  // UPDATE keyed on the entity's id; an id that matches no row changes nothing and is reported as
  // 0 rows, not as an error.
  private final EntityDeletionOrUpdateAdapter<UserSettingsEntity> __updateAdapterOfUserSettingsEntityAbort;

  // DELETE keyed on id alone, so every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<UserSettingsEntity> __deletionAdapterOfUserSettingsEntity;

  // Compiled DELETE-by-user_id statement kept for reuse; each use must acquire it and hand it back
  // through release, or later calls fall back to compiling a fresh one each time.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUserSettings;

  // Builds the four statement holders once per DAO; each compiles its SQL only when first
  // acquired, so construction does no database work and the same compiled statements serve later
  // calls on this instance.
  public UserSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSettingsEntityAbort = new EntityInsertionAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers bind must use: id is 1, user_id 2
        // and so on to dndTimeoutMinutes at 66, so adding or moving a column means changing this
        // list, every bind index and the UPDATE together. nullif(?, 0) turns a bound id of 0 into
        // SQL NULL: an entity with id 0 inserts NULL into id, while one with id 42 inserts 42.
        return "INSERT OR ABORT INTO `user_settings` (`id`,`user_id`,`allow_trsurd`,`AnnounceVRS`,`AnsweringMachineGreeting`,`BlockCallerID`,`CPNIOptIn`,`CallSurveyInterval`,`CallSurveyOptIn`,`DOB`,`DOBNeeded`,`EnterpriseName`,`HasNoSSN`,`HdEnabled`,`IsEnterprise`,`IsKiosk`,`NotifyCall`,`NotifyEmail`,`NotifyEmailAddress`,`NotifyVideoEmail`,`OneLineVCO`,`Pager`,`PhoneHome`,`PhoneWork`,`PlatformName`,`Qualified`,`RON`,`RegistrationKey`,`SMSTextNumber`,`SSN`,`SSNNeeded`,`SelfCertNeeded`,`TRSURDNeeded`,`TenDigitMask`,`TollFreeNumber`,`UseDefaultGreeting`,`UseFollowMe`,`VCOExt`,`VCONumber`,`VCOUser`,`VILanguage`,`VMEmailAddress`,`VPNameHome`,`VPNameWork`,`VideoEmail`,`IncomingAudio`,`DefaultMicState`,`encryptedProxy`,`isEncryptedProxy`,`isCallStatsOn`,`isVideoOn`,`isMicOn`,`isRingerVolumeOn`,`isDoNotDisturbOn`,`isAutoAnswerSettingOn`,`emailChatLog`,`unreadMessageCount`,`allMessageCount`,`unreadMissedCalls`,`allMissedCalls`,`contactsSortType`,`language`,`callHistoryLastSync`,`videoMailViewType`,`startDndTime`,`dndTimeoutMinutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsEntity value) {
        // The id is bound as is, even when 0; the nullif in the SQL decides whether SQLite sees
        // that value or NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        final int _tmp3 = value.getAllowTRSURD() ? 1 : 0;
        stmt.bindLong(3, _tmp3);
        final int _tmp4 = value.getAnnounceVRS() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        // Nullable text fields are checked first so a null property is stored as SQL NULL rather
        // than being handed to bindString.
        if (value.getAnsweringMachineGreeting() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnsweringMachineGreeting());
        }
        final int _tmp6 = value.getBlockCallerID() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        final int _tmp7 = value.getCpniOptIn() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        // Plain int fields such as this interval are widened to long for bindLong, so any int
        // value is stored exactly, negatives included.
        stmt.bindLong(8, value.getCallSurveyInterval());
        final int _tmp9 = value.getCallSurveyOptIn() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        // DOB is stored as text: whatever string the entity holds is written unchanged, with no
        // date parsing or format check here or in the readers.
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        final int _tmp11 = value.getDobNeeded() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        if (value.getEnterpriseName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnterpriseName());
        }
        final int _tmp13 = value.getHasNoSSN() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
        final int _tmp14 = value.getHdEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp14);
        final int _tmp15 = value.isEnterprise() ? 1 : 0;
        stmt.bindLong(15, _tmp15);
        final int _tmp16 = value.isKiosk() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        final int _tmp17 = value.getNotifyCall() ? 1 : 0;
        stmt.bindLong(17, _tmp17);
        final int _tmp18 = value.getNotifyEmail() ? 1 : 0;
        stmt.bindLong(18, _tmp18);
        if (value.getNotifyEmailAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotifyEmailAddress());
        }
        final int _tmp20 = value.getNotifyVideoEmail() ? 1 : 0;
        stmt.bindLong(20, _tmp20);
        final int _tmp21 = value.getOneLineVCO() ? 1 : 0;
        stmt.bindLong(21, _tmp21);
        if (value.getPager() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPager());
        }
        if (value.getPhoneHome() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhoneHome());
        }
        if (value.getPhoneWork() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhoneWork());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPlatformName());
        }
        final int _tmp26 = value.getQualified() ? 1 : 0;
        stmt.bindLong(26, _tmp26);
        // RON is an int column written directly, not a flag, so its full value is kept rather than
        // reduced to 0 or 1.
        stmt.bindLong(27, value.getRon());
        if (value.getRegistrationKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRegistrationKey());
        }
        if (value.getSmsTextNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSmsTextNumber());
        }
        if (value.getSsn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSsn());
        }
        final int _tmp31 = value.getSsnNeeded() ? 1 : 0;
        stmt.bindLong(31, _tmp31);
        final int _tmp32 = value.getSelfCertNeeded() ? 1 : 0;
        stmt.bindLong(32, _tmp32);
        final int _tmp33 = value.getTrsurdNeeded() ? 1 : 0;
        stmt.bindLong(33, _tmp33);
        if (value.getTenDigitMask() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTenDigitMask());
        }
        if (value.getTollFreeNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTollFreeNumber());
        }
        final int _tmp36 = value.getUseDefaultGreeting() ? 1 : 0;
        stmt.bindLong(36, _tmp36);
        final int _tmp37 = value.getUseFollowMe() ? 1 : 0;
        stmt.bindLong(37, _tmp37);
        if (value.getVcoExt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVcoExt());
        }
        if (value.getVcoNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVcoNumber());
        }
        final int _tmp40 = value.getVcoUser() ? 1 : 0;
        stmt.bindLong(40, _tmp40);
        if (value.getViLanguage() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getViLanguage());
        }
        if (value.getVmEmailAddress() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getVmEmailAddress());
        }
        if (value.getVpNameHome() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getVpNameHome());
        }
        if (value.getVpNameWork() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVpNameWork());
        }
        final int _tmp45 = value.getVideoEmail() ? 1 : 0;
        stmt.bindLong(45, _tmp45);
        final int _tmp46 = value.getIncomingAudio() ? 1 : 0;
        stmt.bindLong(46, _tmp46);
        final int _tmp47 = value.getDefaultMicState() ? 1 : 0;
        stmt.bindLong(47, _tmp47);
        if (value.getEncryptedProxy() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEncryptedProxy());
        }
        final int _tmp49 = value.isEncryptedProxy() ? 1 : 0;
        stmt.bindLong(49, _tmp49);
        // Unlike the neighbouring flags, isCallStatsOn is an int and is written without the 0/1
        // conversion: a value of 2 is stored as 2, and the readers fetch it back with getInt
        // rather than comparing it against zero.
        final int _tmp50 = value.isCallStatsOn();
        stmt.bindLong(50, _tmp50);
        final int _tmp51 = value.isVideoOn() ? 1 : 0;
        stmt.bindLong(51, _tmp51);
        final int _tmp52 = value.isMicOn() ? 1 : 0;
        stmt.bindLong(52, _tmp52);
        final int _tmp53 = value.isRingerVolumeOn() ? 1 : 0;
        stmt.bindLong(53, _tmp53);
        final int _tmp54 = value.isDoNotDisturbOn() ? 1 : 0;
        stmt.bindLong(54, _tmp54);
        final int _tmp55 = value.isAutoAnswerSettingOn() ? 1 : 0;
        stmt.bindLong(55, _tmp55);
        // From here to placeholder 61 the values are int counters and type codes stored directly;
        // since the readers use getInt, each round-trips exactly, e.g. an unread count of 7 is
        // stored and read back as 7.
        stmt.bindLong(56, value.getEmailChatLog());
        stmt.bindLong(57, value.getUnreadMessageCount());
        stmt.bindLong(58, value.getAllMessageCount());
        stmt.bindLong(59, value.getUnreadMissedCalls());
        stmt.bindLong(60, value.getAllMissedCalls());
        stmt.bindLong(61, value.getContactsSortType());
        // language is the last nullable text column; the same null check keeps a missing value as
        // SQL NULL.
        if (value.getLanguage() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getLanguage());
        }
        // callHistoryLastSync, startDndTime and dndTimeoutMinutes are longs and keep their full
        // 64-bit range, since bindLong here and getLong in the readers both work on 64-bit values.
        stmt.bindLong(63, value.getCallHistoryLastSync());
        stmt.bindLong(64, value.getVideoMailViewType());
        stmt.bindLong(65, value.getStartDndTime());
        stmt.bindLong(66, value.getDndTimeoutMinutes());
      }
    };
    // Binds the same 66 values in the same order as the insert adapter, then the id again for the
    // WHERE clause, so both adapters must change together whenever a column changes.
    this.__updateAdapterOfUserSettingsEntityAbort = new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, so the row takes on all of the entity's current values and a
        // field left at its default overwrites what was stored. SET id = ? and WHERE id = ?
        // receive the same value, so the key itself does not change. OR ABORT makes a constraint
        // failure throw and undo only this statement.
        return "UPDATE OR ABORT `user_settings` SET `id` = ?,`user_id` = ?,`allow_trsurd` = ?,`AnnounceVRS` = ?,`AnsweringMachineGreeting` = ?,`BlockCallerID` = ?,`CPNIOptIn` = ?,`CallSurveyInterval` = ?,`CallSurveyOptIn` = ?,`DOB` = ?,`DOBNeeded` = ?,`EnterpriseName` = ?,`HasNoSSN` = ?,`HdEnabled` = ?,`IsEnterprise` = ?,`IsKiosk` = ?,`NotifyCall` = ?,`NotifyEmail` = ?,`NotifyEmailAddress` = ?,`NotifyVideoEmail` = ?,`OneLineVCO` = ?,`Pager` = ?,`PhoneHome` = ?,`PhoneWork` = ?,`PlatformName` = ?,`Qualified` = ?,`RON` = ?,`RegistrationKey` = ?,`SMSTextNumber` = ?,`SSN` = ?,`SSNNeeded` = ?,`SelfCertNeeded` = ?,`TRSURDNeeded` = ?,`TenDigitMask` = ?,`TollFreeNumber` = ?,`UseDefaultGreeting` = ?,`UseFollowMe` = ?,`VCOExt` = ?,`VCONumber` = ?,`VCOUser` = ?,`VILanguage` = ?,`VMEmailAddress` = ?,`VPNameHome` = ?,`VPNameWork` = ?,`VideoEmail` = ?,`IncomingAudio` = ?,`DefaultMicState` = ?,`encryptedProxy` = ?,`isEncryptedProxy` = ?,`isCallStatsOn` = ?,`isVideoOn` = ?,`isMicOn` = ?,`isRingerVolumeOn` = ?,`isDoNotDisturbOn` = ?,`isAutoAnswerSettingOn` = ?,`emailChatLog` = ?,`unreadMessageCount` = ?,`allMessageCount` = ?,`unreadMissedCalls` = ?,`allMissedCalls` = ?,`contactsSortType` = ?,`language` = ?,`callHistoryLastSync` = ?,`videoMailViewType` = ?,`startDndTime` = ?,`dndTimeoutMinutes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsEntity value) {
        // Here the id goes in with no nullif, so it is compared literally: an entity with id 7
        // updates the row whose id is 7 and nothing else.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Flags use the same 0/1 encoding as the insert path, so a row written by either statement
        // reads back identically.
        final int _tmp3 = value.getAllowTRSURD() ? 1 : 0;
        stmt.bindLong(3, _tmp3);
        final int _tmp4 = value.getAnnounceVRS() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        if (value.getAnsweringMachineGreeting() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnsweringMachineGreeting());
        }
        final int _tmp6 = value.getBlockCallerID() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        final int _tmp7 = value.getCpniOptIn() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        stmt.bindLong(8, value.getCallSurveyInterval());
        final int _tmp9 = value.getCallSurveyOptIn() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        final int _tmp11 = value.getDobNeeded() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        if (value.getEnterpriseName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnterpriseName());
        }
        final int _tmp13 = value.getHasNoSSN() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
        final int _tmp14 = value.getHdEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp14);
        final int _tmp15 = value.isEnterprise() ? 1 : 0;
        stmt.bindLong(15, _tmp15);
        final int _tmp16 = value.isKiosk() ? 1 : 0;
        stmt.bindLong(16, _tmp16);
        final int _tmp17 = value.getNotifyCall() ? 1 : 0;
        stmt.bindLong(17, _tmp17);
        final int _tmp18 = value.getNotifyEmail() ? 1 : 0;
        stmt.bindLong(18, _tmp18);
        if (value.getNotifyEmailAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotifyEmailAddress());
        }
        final int _tmp20 = value.getNotifyVideoEmail() ? 1 : 0;
        stmt.bindLong(20, _tmp20);
        final int _tmp21 = value.getOneLineVCO() ? 1 : 0;
        stmt.bindLong(21, _tmp21);
        if (value.getPager() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPager());
        }
        if (value.getPhoneHome() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhoneHome());
        }
        if (value.getPhoneWork() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhoneWork());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPlatformName());
        }
        final int _tmp26 = value.getQualified() ? 1 : 0;
        stmt.bindLong(26, _tmp26);
        stmt.bindLong(27, value.getRon());
        if (value.getRegistrationKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRegistrationKey());
        }
        if (value.getSmsTextNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSmsTextNumber());
        }
        if (value.getSsn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSsn());
        }
        final int _tmp31 = value.getSsnNeeded() ? 1 : 0;
        stmt.bindLong(31, _tmp31);
        final int _tmp32 = value.getSelfCertNeeded() ? 1 : 0;
        stmt.bindLong(32, _tmp32);
        final int _tmp33 = value.getTrsurdNeeded() ? 1 : 0;
        stmt.bindLong(33, _tmp33);
        if (value.getTenDigitMask() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTenDigitMask());
        }
        if (value.getTollFreeNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTollFreeNumber());
        }
        final int _tmp36 = value.getUseDefaultGreeting() ? 1 : 0;
        stmt.bindLong(36, _tmp36);
        final int _tmp37 = value.getUseFollowMe() ? 1 : 0;
        stmt.bindLong(37, _tmp37);
        if (value.getVcoExt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVcoExt());
        }
        if (value.getVcoNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getVcoNumber());
        }
        final int _tmp40 = value.getVcoUser() ? 1 : 0;
        stmt.bindLong(40, _tmp40);
        if (value.getViLanguage() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getViLanguage());
        }
        if (value.getVmEmailAddress() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getVmEmailAddress());
        }
        if (value.getVpNameHome() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getVpNameHome());
        }
        if (value.getVpNameWork() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVpNameWork());
        }
        final int _tmp45 = value.getVideoEmail() ? 1 : 0;
        stmt.bindLong(45, _tmp45);
        final int _tmp46 = value.getIncomingAudio() ? 1 : 0;
        stmt.bindLong(46, _tmp46);
        final int _tmp47 = value.getDefaultMicState() ? 1 : 0;
        stmt.bindLong(47, _tmp47);
        if (value.getEncryptedProxy() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEncryptedProxy());
        }
        final int _tmp49 = value.isEncryptedProxy() ? 1 : 0;
        stmt.bindLong(49, _tmp49);
        // Same raw int binding for isCallStatsOn as on insert, so updating a row with value 2
        // keeps 2.
        final int _tmp50 = value.isCallStatsOn();
        stmt.bindLong(50, _tmp50);
        final int _tmp51 = value.isVideoOn() ? 1 : 0;
        stmt.bindLong(51, _tmp51);
        final int _tmp52 = value.isMicOn() ? 1 : 0;
        stmt.bindLong(52, _tmp52);
        final int _tmp53 = value.isRingerVolumeOn() ? 1 : 0;
        stmt.bindLong(53, _tmp53);
        final int _tmp54 = value.isDoNotDisturbOn() ? 1 : 0;
        stmt.bindLong(54, _tmp54);
        final int _tmp55 = value.isAutoAnswerSettingOn() ? 1 : 0;
        stmt.bindLong(55, _tmp55);
        stmt.bindLong(56, value.getEmailChatLog());
        stmt.bindLong(57, value.getUnreadMessageCount());
        stmt.bindLong(58, value.getAllMessageCount());
        stmt.bindLong(59, value.getUnreadMissedCalls());
        stmt.bindLong(60, value.getAllMissedCalls());
        stmt.bindLong(61, value.getContactsSortType());
        if (value.getLanguage() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getLanguage());
        }
        stmt.bindLong(63, value.getCallHistoryLastSync());
        stmt.bindLong(64, value.getVideoMailViewType());
        stmt.bindLong(65, value.getStartDndTime());
        stmt.bindLong(66, value.getDndTimeoutMinutes());
        // Placeholder 67 is the WHERE id; it has to stay last because createQuery places that ?
        // after all 66 SET placeholders.
        stmt.bindLong(67, value.getId());
      }
    };
    this.__deletionAdapterOfUserSettingsEntity = new EntityDeletionOrUpdateAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on id means an entity previously read from user_settings removes exactly its
        // own row, whatever its other fields now hold.
        return "DELETE FROM `user_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsEntity value) {
        // Only the id is bound; the single placeholder in the DELETE is filled from the entity and
        // nothing else is read from it.
        stmt.bindLong(1, value.getId());
      }
    };
    // Unlike the three adapters, this statement takes its value from the caller's user_id rather
    // than from an entity, and it is bound per call in removeUserSettings(long).
    this.__preparedStmtOfRemoveUserSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_settings WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Emits the list of rows for one user_id, re-queried whenever user_settings changes; the list is
  // empty while no row matches and can hold several if more than one row carries the same user_id.
  @Override
  public Flowable<List<UserSettingsEntity>> observeUserSettings(final long userId) {
    // Same SQL as the @Query on the interface, with ? standing where :userId was named; bindLong
    // fills it with the argument.
    final String _sql = "SELECT * FROM user_settings WHERE user_id = ?";
    // acquire borrows a pooled query object sized for one argument. It is not released after a run
    // because the Flowable may rerun this same bound query many times; release waits for finalize
    // at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Naming user_settings as the observed table makes RxRoom run call() on subscribe and again
    // after each committed change to that table, including changes to other users' rows, emitting
    // a fresh list each time. The false argument means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"user_settings"}, new Callable<List<UserSettingsEntity>>() {
      @Override
      public List<UserSettingsEntity> call() throws Exception {
        // DBUtil.query runs the bound SELECT; false skips copying the result into an in-memory
        // cursor first, and null means the query cannot be cancelled through a signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run rather than per row, since the column order
          // of SELECT * is fixed for the whole cursor. getColumnIndexOrThrow fails the run if any
          // listed name is missing, so a table out of step with this list shows up as an error on
          // the stream rather than as a partly filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAllowTrsurd = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_trsurd");
          final int _cursorIndexOfAnnounceVRS = CursorUtil.getColumnIndexOrThrow(_cursor, "AnnounceVRS");
          final int _cursorIndexOfAnsweringMachineGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsweringMachineGreeting");
          final int _cursorIndexOfBlockCallerID = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockCallerID");
          final int _cursorIndexOfCPNIOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CPNIOptIn");
          final int _cursorIndexOfCallSurveyInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "CallSurveyInterval");
          final int _cursorIndexOfCallSurveyOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CallSurveyOptIn");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfDOBNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNeeded");
          final int _cursorIndexOfEnterpriseName = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterpriseName");
          final int _cursorIndexOfHasNoSSN = CursorUtil.getColumnIndexOrThrow(_cursor, "HasNoSSN");
          final int _cursorIndexOfHdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "HdEnabled");
          final int _cursorIndexOfIsEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEnterprise");
          final int _cursorIndexOfIsKiosk = CursorUtil.getColumnIndexOrThrow(_cursor, "IsKiosk");
          final int _cursorIndexOfNotifyCall = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyCall");
          final int _cursorIndexOfNotifyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyEmail");
          final int _cursorIndexOfNotifyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyEmailAddress");
          final int _cursorIndexOfNotifyVideoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyVideoEmail");
          final int _cursorIndexOfOneLineVCO = CursorUtil.getColumnIndexOrThrow(_cursor, "OneLineVCO");
          final int _cursorIndexOfPager = CursorUtil.getColumnIndexOrThrow(_cursor, "Pager");
          final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneHome");
          final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneWork");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlatformName");
          final int _cursorIndexOfQualified = CursorUtil.getColumnIndexOrThrow(_cursor, "Qualified");
          final int _cursorIndexOfRON = CursorUtil.getColumnIndexOrThrow(_cursor, "RON");
          final int _cursorIndexOfRegistrationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationKey");
          final int _cursorIndexOfSMSTextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SMSTextNumber");
          final int _cursorIndexOfSSN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSN");
          final int _cursorIndexOfSSNNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "SSNNeeded");
          final int _cursorIndexOfSelfCertNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "SelfCertNeeded");
          final int _cursorIndexOfTRSURDNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "TRSURDNeeded");
          final int _cursorIndexOfTenDigitMask = CursorUtil.getColumnIndexOrThrow(_cursor, "TenDigitMask");
          final int _cursorIndexOfTollFreeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TollFreeNumber");
          final int _cursorIndexOfUseDefaultGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "UseDefaultGreeting");
          final int _cursorIndexOfUseFollowMe = CursorUtil.getColumnIndexOrThrow(_cursor, "UseFollowMe");
          final int _cursorIndexOfVCOExt = CursorUtil.getColumnIndexOrThrow(_cursor, "VCOExt");
          final int _cursorIndexOfVCONumber = CursorUtil.getColumnIndexOrThrow(_cursor, "VCONumber");
          final int _cursorIndexOfVCOUser = CursorUtil.getColumnIndexOrThrow(_cursor, "VCOUser");
          final int _cursorIndexOfVILanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "VILanguage");
          final int _cursorIndexOfVMEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "VMEmailAddress");
          final int _cursorIndexOfVPNameHome = CursorUtil.getColumnIndexOrThrow(_cursor, "VPNameHome");
          final int _cursorIndexOfVPNameWork = CursorUtil.getColumnIndexOrThrow(_cursor, "VPNameWork");
          final int _cursorIndexOfVideoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoEmail");
          final int _cursorIndexOfIncomingAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IncomingAudio");
          final int _cursorIndexOfDefaultMicState = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultMicState");
          final int _cursorIndexOfEncryptedProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedProxy");
          final int _cursorIndexOfIsEncryptedProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptedProxy");
          final int _cursorIndexOfIsCallStatsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallStatsOn");
          final int _cursorIndexOfIsVideoOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoOn");
          final int _cursorIndexOfIsMicOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMicOn");
          final int _cursorIndexOfIsRingerVolumeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRingerVolumeOn");
          final int _cursorIndexOfIsDoNotDisturbOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotDisturbOn");
          final int _cursorIndexOfIsAutoAnswerSettingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoAnswerSettingOn");
          final int _cursorIndexOfEmailChatLog = CursorUtil.getColumnIndexOrThrow(_cursor, "emailChatLog");
          final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
          final int _cursorIndexOfAllMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allMessageCount");
          final int _cursorIndexOfUnreadMissedCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMissedCalls");
          final int _cursorIndexOfAllMissedCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "allMissedCalls");
          final int _cursorIndexOfContactsSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsSortType");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCallHistoryLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "callHistoryLastSync");
          final int _cursorIndexOfVideoMailViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMailViewType");
          final int _cursorIndexOfStartDndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDndTime");
          final int _cursorIndexOfDndTimeoutMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dndTimeoutMinutes");
          // Presized to the row count. With no matching user the loop body never runs and the
          // Flowable emits an empty list, not an error.
          final List<UserSettingsEntity> _result = new ArrayList<UserSettingsEntity>(_cursor.getCount());
          // Each row becomes a new entity. The SQL has no ORDER BY, so when several rows share a
          // user_id their order is whatever SQLite returns.
          while (_cursor.moveToNext()) {
            final UserSettingsEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Any non-zero integer reads as true: a stored 1 gives true, 0 gives false, and a
            // stored 5 would also give true.
            final boolean _tmpAllowTRSURD = _cursor.getInt(_cursorIndexOfAllowTrsurd) != 0;
            final boolean _tmpAnnounceVRS = _cursor.getInt(_cursorIndexOfAnnounceVRS) != 0;
            // isNull is checked first so a SQL NULL becomes a Kotlin null on the entity, matching
            // how bind stores a null property.
            final String _tmpAnsweringMachineGreeting = _cursor.isNull(_cursorIndexOfAnsweringMachineGreeting) ? null : _cursor.getString(_cursorIndexOfAnsweringMachineGreeting);
            final boolean _tmpBlockCallerID = _cursor.getInt(_cursorIndexOfBlockCallerID) != 0;
            final boolean _tmpCpniOptIn = _cursor.getInt(_cursorIndexOfCPNIOptIn) != 0;
            final int _tmpCallSurveyInterval = _cursor.getInt(_cursorIndexOfCallSurveyInterval);
            final boolean _tmpCallSurveyOptIn = _cursor.getInt(_cursorIndexOfCallSurveyOptIn) != 0;
            final String _tmpDob = _cursor.isNull(_cursorIndexOfDOB) ? null : _cursor.getString(_cursorIndexOfDOB);
            final boolean _tmpDobNeeded = _cursor.getInt(_cursorIndexOfDOBNeeded) != 0;
            final String _tmpEnterpriseName = _cursor.isNull(_cursorIndexOfEnterpriseName) ? null : _cursor.getString(_cursorIndexOfEnterpriseName);
            final boolean _tmpHasNoSSN = _cursor.getInt(_cursorIndexOfHasNoSSN) != 0;
            final boolean _tmpHdEnabled = _cursor.getInt(_cursorIndexOfHdEnabled) != 0;
            final boolean _tmpIsEnterprise = _cursor.getInt(_cursorIndexOfIsEnterprise) != 0;
            final boolean _tmpIsKiosk = _cursor.getInt(_cursorIndexOfIsKiosk) != 0;
            final boolean _tmpNotifyCall = _cursor.getInt(_cursorIndexOfNotifyCall) != 0;
            final boolean _tmpNotifyEmail = _cursor.getInt(_cursorIndexOfNotifyEmail) != 0;
            final String _tmpNotifyEmailAddress = _cursor.isNull(_cursorIndexOfNotifyEmailAddress) ? null : _cursor.getString(_cursorIndexOfNotifyEmailAddress);
            final boolean _tmpNotifyVideoEmail = _cursor.getInt(_cursorIndexOfNotifyVideoEmail) != 0;
            final boolean _tmpOneLineVCO = _cursor.getInt(_cursorIndexOfOneLineVCO) != 0;
            final String _tmpPager = _cursor.isNull(_cursorIndexOfPager) ? null : _cursor.getString(_cursorIndexOfPager);
            final String _tmpPhoneHome = _cursor.isNull(_cursorIndexOfPhoneHome) ? null : _cursor.getString(_cursorIndexOfPhoneHome);
            final String _tmpPhoneWork = _cursor.isNull(_cursorIndexOfPhoneWork) ? null : _cursor.getString(_cursorIndexOfPhoneWork);
            final String _tmpPlatformName = _cursor.isNull(_cursorIndexOfPlatformName) ? null : _cursor.getString(_cursorIndexOfPlatformName);
            final boolean _tmpQualified = _cursor.getInt(_cursorIndexOfQualified) != 0;
            // RON comes back through getInt, the counterpart of the direct bindLong used when it
            // was written.
            final int _tmpRon = _cursor.getInt(_cursorIndexOfRON);
            final String _tmpRegistrationKey = _cursor.isNull(_cursorIndexOfRegistrationKey) ? null : _cursor.getString(_cursorIndexOfRegistrationKey);
            final String _tmpSmsTextNumber = _cursor.isNull(_cursorIndexOfSMSTextNumber) ? null : _cursor.getString(_cursorIndexOfSMSTextNumber);
            final String _tmpSsn = _cursor.isNull(_cursorIndexOfSSN) ? null : _cursor.getString(_cursorIndexOfSSN);
            final boolean _tmpSsnNeeded = _cursor.getInt(_cursorIndexOfSSNNeeded) != 0;
            final boolean _tmpSelfCertNeeded = _cursor.getInt(_cursorIndexOfSelfCertNeeded) != 0;
            final boolean _tmpTrsurdNeeded = _cursor.getInt(_cursorIndexOfTRSURDNeeded) != 0;
            final String _tmpTenDigitMask = _cursor.isNull(_cursorIndexOfTenDigitMask) ? null : _cursor.getString(_cursorIndexOfTenDigitMask);
            final String _tmpTollFreeNumber = _cursor.isNull(_cursorIndexOfTollFreeNumber) ? null : _cursor.getString(_cursorIndexOfTollFreeNumber);
            final boolean _tmpUseDefaultGreeting = _cursor.getInt(_cursorIndexOfUseDefaultGreeting) != 0;
            final boolean _tmpUseFollowMe = _cursor.getInt(_cursorIndexOfUseFollowMe) != 0;
            final String _tmpVcoExt = _cursor.isNull(_cursorIndexOfVCOExt) ? null : _cursor.getString(_cursorIndexOfVCOExt);
            final String _tmpVcoNumber = _cursor.isNull(_cursorIndexOfVCONumber) ? null : _cursor.getString(_cursorIndexOfVCONumber);
            final boolean _tmpVcoUser = _cursor.getInt(_cursorIndexOfVCOUser) != 0;
            final String _tmpViLanguage = _cursor.isNull(_cursorIndexOfVILanguage) ? null : _cursor.getString(_cursorIndexOfVILanguage);
            final String _tmpVmEmailAddress = _cursor.isNull(_cursorIndexOfVMEmailAddress) ? null : _cursor.getString(_cursorIndexOfVMEmailAddress);
            final String _tmpVpNameHome = _cursor.isNull(_cursorIndexOfVPNameHome) ? null : _cursor.getString(_cursorIndexOfVPNameHome);
            final String _tmpVpNameWork = _cursor.isNull(_cursorIndexOfVPNameWork) ? null : _cursor.getString(_cursorIndexOfVPNameWork);
            final boolean _tmpVideoEmail = _cursor.getInt(_cursorIndexOfVideoEmail) != 0;
            final boolean _tmpIncomingAudio = _cursor.getInt(_cursorIndexOfIncomingAudio) != 0;
            final boolean _tmpDefaultMicState = _cursor.getInt(_cursorIndexOfDefaultMicState) != 0;
            final String _tmpEncryptedProxy = _cursor.isNull(_cursorIndexOfEncryptedProxy) ? null : _cursor.getString(_cursorIndexOfEncryptedProxy);
            final boolean _tmpIsEncryptedProxy = _cursor.getInt(_cursorIndexOfIsEncryptedProxy) != 0;
            // Read as a raw int with no != 0 test, matching how bind writes it, so values other
            // than 0 and 1 survive the round trip.
            final int _tmpIsCallStatsOn = _cursor.getInt(_cursorIndexOfIsCallStatsOn);
            final boolean _tmpIsVideoOn = _cursor.getInt(_cursorIndexOfIsVideoOn) != 0;
            final boolean _tmpIsMicOn = _cursor.getInt(_cursorIndexOfIsMicOn) != 0;
            final boolean _tmpIsRingerVolumeOn = _cursor.getInt(_cursorIndexOfIsRingerVolumeOn) != 0;
            final boolean _tmpIsDoNotDisturbOn = _cursor.getInt(_cursorIndexOfIsDoNotDisturbOn) != 0;
            final boolean _tmpIsAutoAnswerSettingOn = _cursor.getInt(_cursorIndexOfIsAutoAnswerSettingOn) != 0;
            final int _tmpEmailChatLog = _cursor.getInt(_cursorIndexOfEmailChatLog);
            final int _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
            final int _tmpAllMessageCount = _cursor.getInt(_cursorIndexOfAllMessageCount);
            final int _tmpUnreadMissedCalls = _cursor.getInt(_cursorIndexOfUnreadMissedCalls);
            final int _tmpAllMissedCalls = _cursor.getInt(_cursorIndexOfAllMissedCalls);
            final int _tmpContactsSortType = _cursor.getInt(_cursorIndexOfContactsSortType);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            // The long columns are read with getLong so values written through bindLong, such as a
            // sync time beyond the int range, come back unchanged.
            final long _tmpCallHistoryLastSync = _cursor.getLong(_cursorIndexOfCallHistoryLastSync);
            final int _tmpVideoMailViewType = _cursor.getInt(_cursorIndexOfVideoMailViewType);
            final long _tmpStartDndTime = _cursor.getLong(_cursorIndexOfStartDndTime);
            final long _tmpDndTimeoutMinutes = _cursor.getLong(_cursorIndexOfDndTimeoutMinutes);
            // The entity is built through its no-argument constructor and filled by setters, so
            // the Kotlin class must keep an empty constructor and a writable property for every
            // column listed here.
            _item = new UserSettingsEntity();
            _item.setId(_tmpId);
            _item.setUserId(_tmpUserId);
            _item.setAllowTRSURD(_tmpAllowTRSURD);
            _item.setAnnounceVRS(_tmpAnnounceVRS);
            _item.setAnsweringMachineGreeting(_tmpAnsweringMachineGreeting);
            _item.setBlockCallerID(_tmpBlockCallerID);
            _item.setCpniOptIn(_tmpCpniOptIn);
            _item.setCallSurveyInterval(_tmpCallSurveyInterval);
            _item.setCallSurveyOptIn(_tmpCallSurveyOptIn);
            _item.setDob(_tmpDob);
            _item.setDobNeeded(_tmpDobNeeded);
            _item.setEnterpriseName(_tmpEnterpriseName);
            _item.setHasNoSSN(_tmpHasNoSSN);
            _item.setHdEnabled(_tmpHdEnabled);
            // Columns IsEnterprise and IsKiosk map to setEnterprise and setKiosk, the setter names
            // Kotlin gives properties called isEnterprise and isKiosk; renaming those properties
            // means changing these calls too.
            _item.setEnterprise(_tmpIsEnterprise);
            _item.setKiosk(_tmpIsKiosk);
            _item.setNotifyCall(_tmpNotifyCall);
            _item.setNotifyEmail(_tmpNotifyEmail);
            _item.setNotifyEmailAddress(_tmpNotifyEmailAddress);
            _item.setNotifyVideoEmail(_tmpNotifyVideoEmail);
            _item.setOneLineVCO(_tmpOneLineVCO);
            _item.setPager(_tmpPager);
            _item.setPhoneHome(_tmpPhoneHome);
            _item.setPhoneWork(_tmpPhoneWork);
            _item.setPlatformName(_tmpPlatformName);
            _item.setQualified(_tmpQualified);
            _item.setRon(_tmpRon);
            _item.setRegistrationKey(_tmpRegistrationKey);
            _item.setSmsTextNumber(_tmpSmsTextNumber);
            _item.setSsn(_tmpSsn);
            _item.setSsnNeeded(_tmpSsnNeeded);
            _item.setSelfCertNeeded(_tmpSelfCertNeeded);
            _item.setTrsurdNeeded(_tmpTrsurdNeeded);
            _item.setTenDigitMask(_tmpTenDigitMask);
            _item.setTollFreeNumber(_tmpTollFreeNumber);
            _item.setUseDefaultGreeting(_tmpUseDefaultGreeting);
            _item.setUseFollowMe(_tmpUseFollowMe);
            _item.setVcoExt(_tmpVcoExt);
            _item.setVcoNumber(_tmpVcoNumber);
            _item.setVcoUser(_tmpVcoUser);
            _item.setViLanguage(_tmpViLanguage);
            _item.setVmEmailAddress(_tmpVmEmailAddress);
            _item.setVpNameHome(_tmpVpNameHome);
            _item.setVpNameWork(_tmpVpNameWork);
            _item.setVideoEmail(_tmpVideoEmail);
            _item.setIncomingAudio(_tmpIncomingAudio);
            _item.setDefaultMicState(_tmpDefaultMicState);
            _item.setEncryptedProxy(_tmpEncryptedProxy);
            _item.setEncryptedProxy(_tmpIsEncryptedProxy);
            _item.setCallStatsOn(_tmpIsCallStatsOn);
            _item.setVideoOn(_tmpIsVideoOn);
            _item.setMicOn(_tmpIsMicOn);
            _item.setRingerVolumeOn(_tmpIsRingerVolumeOn);
            _item.setDoNotDisturbOn(_tmpIsDoNotDisturbOn);
            _item.setAutoAnswerSettingOn(_tmpIsAutoAnswerSettingOn);
            _item.setEmailChatLog(_tmpEmailChatLog);
            _item.setUnreadMessageCount(_tmpUnreadMessageCount);
            _item.setAllMessageCount(_tmpAllMessageCount);
            _item.setUnreadMissedCalls(_tmpUnreadMissedCalls);
            _item.setAllMissedCalls(_tmpAllMissedCalls);
            _item.setContactsSortType(_tmpContactsSortType);
            _item.setLanguage(_tmpLanguage);
            _item.setCallHistoryLastSync(_tmpCallHistoryLastSync);
            _item.setVideoMailViewType(_tmpVideoMailViewType);
            _item.setStartDndTime(_tmpStartDndTime);
            _item.setDndTimeoutMinutes(_tmpDndTimeoutMinutes);
            // Rows are added in cursor order, so the list's order matches the order SQLite
            // returned them.
            _result.add(_item);
          }
          // A new ArrayList is built on every run, so each emission is a separate list the
          // subscriber can keep without later runs changing it.
          return _result;
        } finally {
          // Closed in finally so a failed column lookup or read does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is garbage-collected, which can only happen
        // after the Flowable and its subscribers have let go of it.
        _statement.release();
      }
    });
  }

  // Looks up one row for user_id and delivers it once. A matching row gives onSuccess with the
  // filled entity; no matching row gives onError with EmptyResultSetException.
  @Override
  public Single<UserSettingsEntity> getUserSettingsAsync(final long userId) {
    // LIMIT 1 caps the read at one row even if several rows share the user_id; which one comes
    // back is not fixed, as there is no ORDER BY.
    final String _sql = "SELECT * FROM user_settings WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // createSingle runs call() on each subscription, on whatever scheduler the subscriber chooses,
    // and turns a thrown exception into onError. Unlike the Flowable it does not watch the table,
    // so later changes are not delivered.
    return RxRoom.createSingle(new Callable<UserSettingsEntity>() {
      @Override
      public UserSettingsEntity call() throws Exception {
        // Same cursor handling as the Flowable path: column indexes resolved once by name, the
        // cursor closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAllowTrsurd = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_trsurd");
          final int _cursorIndexOfAnnounceVRS = CursorUtil.getColumnIndexOrThrow(_cursor, "AnnounceVRS");
          final int _cursorIndexOfAnsweringMachineGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsweringMachineGreeting");
          final int _cursorIndexOfBlockCallerID = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockCallerID");
          final int _cursorIndexOfCPNIOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CPNIOptIn");
          final int _cursorIndexOfCallSurveyInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "CallSurveyInterval");
          final int _cursorIndexOfCallSurveyOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CallSurveyOptIn");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfDOBNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "DOBNeeded");
          final int _cursorIndexOfEnterpriseName = CursorUtil.getColumnIndexOrThrow(_cursor, "EnterpriseName");
          final int _cursorIndexOfHasNoSSN = CursorUtil.getColumnIndexOrThrow(_cursor, "HasNoSSN");
          final int _cursorIndexOfHdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "HdEnabled");
          final int _cursorIndexOfIsEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "IsEnterprise");
          final int _cursorIndexOfIsKiosk = CursorUtil.getColumnIndexOrThrow(_cursor, "IsKiosk");
          final int _cursorIndexOfNotifyCall = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyCall");
          final int _cursorIndexOfNotifyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyEmail");
          final int _cursorIndexOfNotifyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyEmailAddress");
          final int _cursorIndexOfNotifyVideoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "NotifyVideoEmail");
          final int _cursorIndexOfOneLineVCO = CursorUtil.getColumnIndexOrThrow(_cursor, "OneLineVCO");
          final int _cursorIndexOfPager = CursorUtil.getColumnIndexOrThrow(_cursor, "Pager");
          final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneHome");
          final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneWork");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "PlatformName");
          final int _cursorIndexOfQualified = CursorUtil.getColumnIndexOrThrow(_cursor, "Qualified");
          final int _cursorIndexOfRON = CursorUtil.getColumnIndexOrThrow(_cursor, "RON");
          final int _cursorIndexOfRegistrationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationKey");
          final int _cursorIndexOfSMSTextNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SMSTextNumber");
          final int _cursorIndexOfSSN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSN");
          final int _cursorIndexOfSSNNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "SSNNeeded");
          final int _cursorIndexOfSelfCertNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "SelfCertNeeded");
          final int _cursorIndexOfTRSURDNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "TRSURDNeeded");
          final int _cursorIndexOfTenDigitMask = CursorUtil.getColumnIndexOrThrow(_cursor, "TenDigitMask");
          final int _cursorIndexOfTollFreeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "TollFreeNumber");
          final int _cursorIndexOfUseDefaultGreeting = CursorUtil.getColumnIndexOrThrow(_cursor, "UseDefaultGreeting");
          final int _cursorIndexOfUseFollowMe = CursorUtil.getColumnIndexOrThrow(_cursor, "UseFollowMe");
          final int _cursorIndexOfVCOExt = CursorUtil.getColumnIndexOrThrow(_cursor, "VCOExt");
          final int _cursorIndexOfVCONumber = CursorUtil.getColumnIndexOrThrow(_cursor, "VCONumber");
          final int _cursorIndexOfVCOUser = CursorUtil.getColumnIndexOrThrow(_cursor, "VCOUser");
          final int _cursorIndexOfVILanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "VILanguage");
          final int _cursorIndexOfVMEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "VMEmailAddress");
          final int _cursorIndexOfVPNameHome = CursorUtil.getColumnIndexOrThrow(_cursor, "VPNameHome");
          final int _cursorIndexOfVPNameWork = CursorUtil.getColumnIndexOrThrow(_cursor, "VPNameWork");
          final int _cursorIndexOfVideoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "VideoEmail");
          final int _cursorIndexOfIncomingAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "IncomingAudio");
          final int _cursorIndexOfDefaultMicState = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultMicState");
          final int _cursorIndexOfEncryptedProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedProxy");
          final int _cursorIndexOfIsEncryptedProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptedProxy");
          final int _cursorIndexOfIsCallStatsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isCallStatsOn");
          final int _cursorIndexOfIsVideoOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoOn");
          final int _cursorIndexOfIsMicOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isMicOn");
          final int _cursorIndexOfIsRingerVolumeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRingerVolumeOn");
          final int _cursorIndexOfIsDoNotDisturbOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotDisturbOn");
          final int _cursorIndexOfIsAutoAnswerSettingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoAnswerSettingOn");
          final int _cursorIndexOfEmailChatLog = CursorUtil.getColumnIndexOrThrow(_cursor, "emailChatLog");
          final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
          final int _cursorIndexOfAllMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allMessageCount");
          final int _cursorIndexOfUnreadMissedCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMissedCalls");
          final int _cursorIndexOfAllMissedCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "allMissedCalls");
          final int _cursorIndexOfContactsSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsSortType");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCallHistoryLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "callHistoryLastSync");
          final int _cursorIndexOfVideoMailViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMailViewType");
          final int _cursorIndexOfStartDndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDndTime");
          final int _cursorIndexOfDndTimeoutMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dndTimeoutMinutes");
          // Stays null only when the cursor had no row; the check after the if turns that case
          // into an error.
          final UserSettingsEntity _result;
          // moveToFirst is false for an empty cursor, so at most one row is mapped, which with
          // LIMIT 1 is the only one there.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Flags decode the same way as in the Flowable: any non-zero value is true.
            final boolean _tmpAllowTRSURD = _cursor.getInt(_cursorIndexOfAllowTrsurd) != 0;
            final boolean _tmpAnnounceVRS = _cursor.getInt(_cursorIndexOfAnnounceVRS) != 0;
            final String _tmpAnsweringMachineGreeting = _cursor.isNull(_cursorIndexOfAnsweringMachineGreeting) ? null : _cursor.getString(_cursorIndexOfAnsweringMachineGreeting);
            final boolean _tmpBlockCallerID = _cursor.getInt(_cursorIndexOfBlockCallerID) != 0;
            final boolean _tmpCpniOptIn = _cursor.getInt(_cursorIndexOfCPNIOptIn) != 0;
            final int _tmpCallSurveyInterval = _cursor.getInt(_cursorIndexOfCallSurveyInterval);
            final boolean _tmpCallSurveyOptIn = _cursor.getInt(_cursorIndexOfCallSurveyOptIn) != 0;
            final String _tmpDob = _cursor.isNull(_cursorIndexOfDOB) ? null : _cursor.getString(_cursorIndexOfDOB);
            final boolean _tmpDobNeeded = _cursor.getInt(_cursorIndexOfDOBNeeded) != 0;
            final String _tmpEnterpriseName = _cursor.isNull(_cursorIndexOfEnterpriseName) ? null : _cursor.getString(_cursorIndexOfEnterpriseName);
            final boolean _tmpHasNoSSN = _cursor.getInt(_cursorIndexOfHasNoSSN) != 0;
            final boolean _tmpHdEnabled = _cursor.getInt(_cursorIndexOfHdEnabled) != 0;
            final boolean _tmpIsEnterprise = _cursor.getInt(_cursorIndexOfIsEnterprise) != 0;
            final boolean _tmpIsKiosk = _cursor.getInt(_cursorIndexOfIsKiosk) != 0;
            final boolean _tmpNotifyCall = _cursor.getInt(_cursorIndexOfNotifyCall) != 0;
            final boolean _tmpNotifyEmail = _cursor.getInt(_cursorIndexOfNotifyEmail) != 0;
            final String _tmpNotifyEmailAddress = _cursor.isNull(_cursorIndexOfNotifyEmailAddress) ? null : _cursor.getString(_cursorIndexOfNotifyEmailAddress);
            final boolean _tmpNotifyVideoEmail = _cursor.getInt(_cursorIndexOfNotifyVideoEmail) != 0;
            final boolean _tmpOneLineVCO = _cursor.getInt(_cursorIndexOfOneLineVCO) != 0;
            final String _tmpPager = _cursor.isNull(_cursorIndexOfPager) ? null : _cursor.getString(_cursorIndexOfPager);
            final String _tmpPhoneHome = _cursor.isNull(_cursorIndexOfPhoneHome) ? null : _cursor.getString(_cursorIndexOfPhoneHome);
            final String _tmpPhoneWork = _cursor.isNull(_cursorIndexOfPhoneWork) ? null : _cursor.getString(_cursorIndexOfPhoneWork);
            final String _tmpPlatformName = _cursor.isNull(_cursorIndexOfPlatformName) ? null : _cursor.getString(_cursorIndexOfPlatformName);
            final boolean _tmpQualified = _cursor.getInt(_cursorIndexOfQualified) != 0;
            final int _tmpRon = _cursor.getInt(_cursorIndexOfRON);
            final String _tmpRegistrationKey = _cursor.isNull(_cursorIndexOfRegistrationKey) ? null : _cursor.getString(_cursorIndexOfRegistrationKey);
            final String _tmpSmsTextNumber = _cursor.isNull(_cursorIndexOfSMSTextNumber) ? null : _cursor.getString(_cursorIndexOfSMSTextNumber);
            final String _tmpSsn = _cursor.isNull(_cursorIndexOfSSN) ? null : _cursor.getString(_cursorIndexOfSSN);
            final boolean _tmpSsnNeeded = _cursor.getInt(_cursorIndexOfSSNNeeded) != 0;
            final boolean _tmpSelfCertNeeded = _cursor.getInt(_cursorIndexOfSelfCertNeeded) != 0;
            final boolean _tmpTrsurdNeeded = _cursor.getInt(_cursorIndexOfTRSURDNeeded) != 0;
            final String _tmpTenDigitMask = _cursor.isNull(_cursorIndexOfTenDigitMask) ? null : _cursor.getString(_cursorIndexOfTenDigitMask);
            final String _tmpTollFreeNumber = _cursor.isNull(_cursorIndexOfTollFreeNumber) ? null : _cursor.getString(_cursorIndexOfTollFreeNumber);
            final boolean _tmpUseDefaultGreeting = _cursor.getInt(_cursorIndexOfUseDefaultGreeting) != 0;
            final boolean _tmpUseFollowMe = _cursor.getInt(_cursorIndexOfUseFollowMe) != 0;
            final String _tmpVcoExt = _cursor.isNull(_cursorIndexOfVCOExt) ? null : _cursor.getString(_cursorIndexOfVCOExt);
            final String _tmpVcoNumber = _cursor.isNull(_cursorIndexOfVCONumber) ? null : _cursor.getString(_cursorIndexOfVCONumber);
            final boolean _tmpVcoUser = _cursor.getInt(_cursorIndexOfVCOUser) != 0;
            final String _tmpViLanguage = _cursor.isNull(_cursorIndexOfVILanguage) ? null : _cursor.getString(_cursorIndexOfVILanguage);
            final String _tmpVmEmailAddress = _cursor.isNull(_cursorIndexOfVMEmailAddress) ? null : _cursor.getString(_cursorIndexOfVMEmailAddress);
            final String _tmpVpNameHome = _cursor.isNull(_cursorIndexOfVPNameHome) ? null : _cursor.getString(_cursorIndexOfVPNameHome);
            final String _tmpVpNameWork = _cursor.isNull(_cursorIndexOfVPNameWork) ? null : _cursor.getString(_cursorIndexOfVPNameWork);
            final boolean _tmpVideoEmail = _cursor.getInt(_cursorIndexOfVideoEmail) != 0;
            final boolean _tmpIncomingAudio = _cursor.getInt(_cursorIndexOfIncomingAudio) != 0;
            final boolean _tmpDefaultMicState = _cursor.getInt(_cursorIndexOfDefaultMicState) != 0;
            final String _tmpEncryptedProxy = _cursor.isNull(_cursorIndexOfEncryptedProxy) ? null : _cursor.getString(_cursorIndexOfEncryptedProxy);
            final boolean _tmpIsEncryptedProxy = _cursor.getInt(_cursorIndexOfIsEncryptedProxy) != 0;
            // Same raw int read for isCallStatsOn, with no conversion to a boolean.
            final int _tmpIsCallStatsOn = _cursor.getInt(_cursorIndexOfIsCallStatsOn);
            final boolean _tmpIsVideoOn = _cursor.getInt(_cursorIndexOfIsVideoOn) != 0;
            final boolean _tmpIsMicOn = _cursor.getInt(_cursorIndexOfIsMicOn) != 0;
            final boolean _tmpIsRingerVolumeOn = _cursor.getInt(_cursorIndexOfIsRingerVolumeOn) != 0;
            final boolean _tmpIsDoNotDisturbOn = _cursor.getInt(_cursorIndexOfIsDoNotDisturbOn) != 0;
            final boolean _tmpIsAutoAnswerSettingOn = _cursor.getInt(_cursorIndexOfIsAutoAnswerSettingOn) != 0;
            final int _tmpEmailChatLog = _cursor.getInt(_cursorIndexOfEmailChatLog);
            final int _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
            final int _tmpAllMessageCount = _cursor.getInt(_cursorIndexOfAllMessageCount);
            final int _tmpUnreadMissedCalls = _cursor.getInt(_cursorIndexOfUnreadMissedCalls);
            final int _tmpAllMissedCalls = _cursor.getInt(_cursorIndexOfAllMissedCalls);
            final int _tmpContactsSortType = _cursor.getInt(_cursorIndexOfContactsSortType);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final long _tmpCallHistoryLastSync = _cursor.getLong(_cursorIndexOfCallHistoryLastSync);
            final int _tmpVideoMailViewType = _cursor.getInt(_cursorIndexOfVideoMailViewType);
            final long _tmpStartDndTime = _cursor.getLong(_cursorIndexOfStartDndTime);
            final long _tmpDndTimeoutMinutes = _cursor.getLong(_cursorIndexOfDndTimeoutMinutes);
            // Built and filled exactly as each list item is in the Flowable path, so both reads
            // give the same entity for the same row.
            _result = new UserSettingsEntity();
            _result.setId(_tmpId);
            _result.setUserId(_tmpUserId);
            _result.setAllowTRSURD(_tmpAllowTRSURD);
            _result.setAnnounceVRS(_tmpAnnounceVRS);
            _result.setAnsweringMachineGreeting(_tmpAnsweringMachineGreeting);
            _result.setBlockCallerID(_tmpBlockCallerID);
            _result.setCpniOptIn(_tmpCpniOptIn);
            _result.setCallSurveyInterval(_tmpCallSurveyInterval);
            _result.setCallSurveyOptIn(_tmpCallSurveyOptIn);
            _result.setDob(_tmpDob);
            _result.setDobNeeded(_tmpDobNeeded);
            _result.setEnterpriseName(_tmpEnterpriseName);
            _result.setHasNoSSN(_tmpHasNoSSN);
            _result.setHdEnabled(_tmpHdEnabled);
            _result.setEnterprise(_tmpIsEnterprise);
            _result.setKiosk(_tmpIsKiosk);
            _result.setNotifyCall(_tmpNotifyCall);
            _result.setNotifyEmail(_tmpNotifyEmail);
            _result.setNotifyEmailAddress(_tmpNotifyEmailAddress);
            _result.setNotifyVideoEmail(_tmpNotifyVideoEmail);
            _result.setOneLineVCO(_tmpOneLineVCO);
            _result.setPager(_tmpPager);
            _result.setPhoneHome(_tmpPhoneHome);
            _result.setPhoneWork(_tmpPhoneWork);
            _result.setPlatformName(_tmpPlatformName);
            _result.setQualified(_tmpQualified);
            _result.setRon(_tmpRon);
            _result.setRegistrationKey(_tmpRegistrationKey);
            _result.setSmsTextNumber(_tmpSmsTextNumber);
            _result.setSsn(_tmpSsn);
            _result.setSsnNeeded(_tmpSsnNeeded);
            _result.setSelfCertNeeded(_tmpSelfCertNeeded);
            _result.setTrsurdNeeded(_tmpTrsurdNeeded);
            _result.setTenDigitMask(_tmpTenDigitMask);
            _result.setTollFreeNumber(_tmpTollFreeNumber);
            _result.setUseDefaultGreeting(_tmpUseDefaultGreeting);
            _result.setUseFollowMe(_tmpUseFollowMe);
            _result.setVcoExt(_tmpVcoExt);
            _result.setVcoNumber(_tmpVcoNumber);
            _result.setVcoUser(_tmpVcoUser);
            _result.setViLanguage(_tmpViLanguage);
            _result.setVmEmailAddress(_tmpVmEmailAddress);
            _result.setVpNameHome(_tmpVpNameHome);
            _result.setVpNameWork(_tmpVpNameWork);
            _result.setVideoEmail(_tmpVideoEmail);
            _result.setIncomingAudio(_tmpIncomingAudio);
            _result.setDefaultMicState(_tmpDefaultMicState);
            _result.setEncryptedProxy(_tmpEncryptedProxy);
            _result.setEncryptedProxy(_tmpIsEncryptedProxy);
            _result.setCallStatsOn(_tmpIsCallStatsOn);
            _result.setVideoOn(_tmpIsVideoOn);
            _result.setMicOn(_tmpIsMicOn);
            _result.setRingerVolumeOn(_tmpIsRingerVolumeOn);
            _result.setDoNotDisturbOn(_tmpIsDoNotDisturbOn);
            _result.setAutoAnswerSettingOn(_tmpIsAutoAnswerSettingOn);
            _result.setEmailChatLog(_tmpEmailChatLog);
            _result.setUnreadMessageCount(_tmpUnreadMessageCount);
            _result.setAllMessageCount(_tmpAllMessageCount);
            _result.setUnreadMissedCalls(_tmpUnreadMissedCalls);
            _result.setAllMissedCalls(_tmpAllMissedCalls);
            _result.setContactsSortType(_tmpContactsSortType);
            _result.setLanguage(_tmpLanguage);
            _result.setCallHistoryLastSync(_tmpCallHistoryLastSync);
            _result.setVideoMailViewType(_tmpVideoMailViewType);
            _result.setStartDndTime(_tmpStartDndTime);
            _result.setDndTimeoutMinutes(_tmpDndTimeoutMinutes);
          } else {
            _result = null;
          }
          // No matching row surfaces as onError with EmptyResultSetException, whose message
          // carries the SQL text; subscribers must handle that error rather than wait for a null
          // value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as the Flowable: each resubscription to this Single reruns the query with
        // the same bound user_id, so the pooled object is kept until the Callable is collected.
        _statement.release();
      }
    });
  }

  // Inserts one row in its own transaction and returns the rowid SQLite gives it. If id is the
  // table's integer primary key, that rowid is the id, including the one chosen when 0 was sent as
  // NULL.
  @Override
  public long addUserSettings(final UserSettingsEntity userSettings) {
    // assertNotSuspendingTransaction throws when a suspending transaction is active on the
    // database, so this blocking write is not mixed into one.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on this thread, this one nests inside it and the
    // commit happens only when the outermost one ends successfully.
    __db.beginTransaction();
    try {
      // A duplicate key or other constraint failure throws here, which skips
      // setTransactionSuccessful and so rolls the insert back before the exception reaches the
      // caller.
      final long _result = __insertionAdapterOfUserSettingsEntityAbort.insertAndReturnId(userSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike; it commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  // Overwrites the row whose id equals the entity's id and returns how many rows changed.
  @Override
  public int updateUserSettings(final UserSettingsEntity userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and returns the number of rows changed: 1 when a row with that id
      // exists, 0 when none does.
      final int _result = __updateAdapterOfUserSettingsEntityAbort.handle(userSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row with the given user_id in one statement and returns how many were deleted.
  @Override
  public int removeUserSettings(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back after it ends. If
    // another call already holds it, acquire gives this call a freshly compiled one rather than
    // waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUserSettings.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the rows removed: three rows for the user give 3, none give 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the statement goes back to its shared
      // slot whether the delete committed or threw.
      __preparedStmtOfRemoveUserSettings.release(_stmt);
    }
  }

  // Removes the single row whose id equals the entity's id; the entity's user_id plays no part.
  @Override
  public int removeUserSettings(final UserSettingsEntity userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns 1 when that row existed and 0 when it did not, with no error for a missing
      // row.
      final int _result = __deletionAdapterOfUserSettingsEntity.handle(userSettings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column here maps to a primitive or a String handled inline, so the
  // database needs no type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
