/*
 * Stores users and their per-user records in SQLite through Room, and hands reads back as RxJava
 * Single and Flowable streams or as plain return values. The constructor compiles each write
 * statement once, as entity adapters and shared statements, and the write methods borrow and
 * return them on every call. Each reader maps the user columns of a cursor row into a UserEntity.
 * It then passes that row's id to seven private fetch helpers, which attach IM addresses,
 * ten-digit numbers, calling devices, V2V destinations, prison info, the E911 address and
 * settings. Readers that issue several queries wrap them in one transaction. Writers run at once
 * on the caller's thread, each in its own transaction.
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

import us.dorvobex.core.database.entity.CallingDeviceEntity;
import us.dorvobex.core.database.entity.E911AddressEntity;
import us.dorvobex.core.database.entity.IMAddressEntity;
import us.dorvobex.core.database.entity.PrisonInfoEntity;
import us.dorvobex.core.database.entity.TenDigitNumberEntity;
import us.dorvobex.core.database.entity.UserEntity;
import us.dorvobex.core.database.entity.UserEntityWithRelations;
import us.dorvobex.core.database.entity.UserSettingsEntity;
import us.dorvobex.core.database.entity.V2VDestinationEntity;

/**
 * The class holds only final references set in the constructor. All changing state lives in the
 * database and in the statement pools, so two instances built on the same database act on the same
 * rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every query, write and transaction goes through this one handle. The adapters and shared
  // statements below are tied to it when they are built, so they act on this database only.
  private final RoomDatabase __db;

  // Deletes by primary key alone. Every other field of the passed entity is ignored, so an
  // out-of-date copy of a user still removes the matching row.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Writes whole UserEntity rows with INSERT OR REPLACE. Both addUser overloads use it, and it is
  // the only writer that can create a user row.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntityReplace;

  // Rewrites all twenty mapped columns of the row whose id matches the entity. Both updateUser
  // overloads use it, and it never creates a row.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntityReplace;

  // Each SharedSQLiteStatement compiles its SQL on first acquire and lends the same compiled
  // statement to later calls while it is free. Every acquire must be paired with a release, which
  // each write method does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemovePending;

  // Backs updateAvatar. Its three placeholders are the path, the user id and the active flag, in
  // that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  // Backs setActiveUser, with one placeholder for the user id.
  private final SharedSQLiteStatement __preparedStmtOfSetActiveUser;

  // Backs resetCurrentUser. It takes no parameters, so the compiled statement runs unchanged each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfResetCurrentUser;

  // Backs removeAllUsers. It takes no parameters, and its filter is fixed in the SQL.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllUsers;

  // Backs removeUser(long), with one placeholder for the id.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  // Builds every adapter and shared statement up front. None of them compiles SQL until first
  // acquired, so building the DAO does not touch the database. Each object keeps only a reference
  // to __db, so the order of construction has no effect.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key picks the row, so the bind method below fills a single parameter.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Parameter 1 gets the entity's id. An entity whose id matches no row deletes nothing, and
        // handle then reports 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfUserEntityReplace = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key for the row. For
        // example, inserting an entity with id 0 while ids up to 4 exist yields a fresh id such as
        // 5. Inserting an entity with id 4 conflicts with row 4, and OR REPLACE deletes the old
        // row before inserting the new one.
        return "INSERT OR REPLACE INTO `user` (`id`,`server_id`,`guid`,`email_address`,`first_name`,`last_name`,`user_name`,`password`,`is_active`,`remember_me`,`deleted`,`avatar_hash`,`sip_username`,`sip_password`,`sip_domain`,`user_typed_username`,`user_typed_password`,`nickname`,`push_notification_token`,`insert_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Bind positions follow the column list of the INSERT exactly. If a column is added to the
        // list without shifting every later index, values land in the wrong columns with no error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        // A null string is bound as SQL NULL rather than left unbound. That way all twenty slots
        // of the reused statement are set again on every call, and no value from an earlier entity
        // is carried over.
        if (value.getGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGuid());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        // Booleans are stored as 1 or 0. The readers turn any nonzero value back into true, so a
        // round trip keeps the flag.
        final int _tmp9 = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        final int _tmp10 = value.getRememberMe() ? 1 : 0;
        stmt.bindLong(10, _tmp10);
        final int _tmp11 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        // The int avatar hash widens to a long for bindLong. The readers narrow it back with
        // getInt, so the value survives unchanged.
        stmt.bindLong(12, value.getAvatarHash());
        if (value.getSipUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSipUsername());
        }
        if (value.getSipPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSipPassword());
        }
        if (value.getSipDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSipDomain());
        }
        if (value.getUserTypedUsername() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserTypedUsername());
        }
        if (value.getUserTypedPassword() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserTypedPassword());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNickname());
        }
        if (value.getPushNotificationToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPushNotificationToken());
        }
        // insert_date is stored as whatever long the entity already holds. Nothing here stamps the
        // current time, so an unset field is written as 0.
        stmt.bindLong(20, value.getInsertDate());
      }
    };
    this.__updateAdapterOfUserEntityReplace = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every mapped column, id included, on the row matched by id. Both ids come from the
        // same entity, so the key does not change. OR REPLACE only matters if another unique
        // constraint clashes, and SQLite then deletes the clashing row.
        return "UPDATE OR REPLACE `user` SET `id` = ?,`server_id` = ?,`guid` = ?,`email_address` = ?,`first_name` = ?,`last_name` = ?,`user_name` = ?,`password` = ?,`is_active` = ?,`remember_me` = ?,`deleted` = ?,`avatar_hash` = ?,`sip_username` = ?,`sip_password` = ?,`sip_domain` = ?,`user_typed_username` = ?,`user_typed_password` = ?,`nickname` = ?,`push_notification_token` = ?,`insert_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Positions 1 to 20 mirror the insert binding one for one. Any change to the SET list must
        // be made in both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getGuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGuid());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        final int _tmp9 = value.isActive() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        final int _tmp10 = value.getRememberMe() ? 1 : 0;
        stmt.bindLong(10, _tmp10);
        final int _tmp11 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp11);
        stmt.bindLong(12, value.getAvatarHash());
        if (value.getSipUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSipUsername());
        }
        if (value.getSipPassword() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSipPassword());
        }
        if (value.getSipDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSipDomain());
        }
        if (value.getUserTypedUsername() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserTypedUsername());
        }
        if (value.getUserTypedPassword() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserTypedPassword());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNickname());
        }
        if (value.getPushNotificationToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPushNotificationToken());
        }
        stmt.bindLong(20, value.getInsertDate());
        // Binding the id a second time is what picks the target row. An entity whose id matches no
        // row updates nothing, and handle returns 0.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfRemovePending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears is_saved and remember_me together, but only on rows where both pending_save and
        // is_saved are 1. A saved row with pending_save at 0 keeps its saved state and remember_me
        // flag.
        final String _query = "UPDATE user SET is_saved=0,remember_me=0 WHERE pending_save=1 AND is_saved=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row changes only when both the id and the active flag match. Passing isActive false
        // for the currently active user therefore updates nothing. temp_avatar_path is written
        // here but is not among the columns the readers copy into UserEntity.
        final String _query = "UPDATE user SET temp_avatar_path=? WHERE id=? AND is_active=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetActiveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on one row and leaves every other row as it is. Call resetCurrentUser
        // first to keep a single active row. If several rows are active, the LIMIT 1 readers
        // return one of them in no defined order.
        final String _query = "UPDATE user SET is_active=1 WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the active flag on all active rows in one statement. The WHERE clause only skips
        // rows already at 0.
        final String _query = "UPDATE user SET is_active=0 WHERE is_active=1";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose is_active is 1. Inactive rows, saved or not, stay in the
        // table.
        final String _query = "DELETE FROM user WHERE is_active=1";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key. The single parameter is bound in removeUser(long) just before
        // execution.
        final String _query = "DELETE FROM user WHERE id=?";
        return _query;
      }
    };
  }

  // Emits the row with is_active equal to 1 together with all its relations. The Single fails with
  // EmptyResultSetException when no user is active. Nothing runs until subscription, and each
  // subscription runs the query again.
  @Override
  public Single<UserEntityWithRelations> getActiveUser() {
    final String _sql = "SELECT * FROM user WHERE is_active=1 LIMIT 1";
    // The query comes from Room's shared pool with no arguments. It returns to the pool only in
    // finalize below, once the Callable is collected, because the Single may be subscribed more
    // than once and each run reuses the same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        // One transaction covers the user query and the seven relation queries. A concurrent write
        // therefore cannot change the relations between reading the parent row and reading its
        // children.
        __db.beginTransaction();
        try {
          // The false argument keeps the live cursor instead of copying it into memory. That works
          // here because the cursor is read fully and closed before the transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException for a column absent from the
            // result, so a renamed column shows up here at run time rather than as wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            // moveToFirst returns false on an empty result. _result then stays null and the check
            // below throws.
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              // A string column reads as null when the stored value is SQL NULL. Numeric columns
              // have no such check, so a NULL there reads as 0, or as false for a flag.
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              // Any nonzero stored value maps to true. A row holding 2 in is_active still reads as
              // active here, although the SQL filters compare against exactly 1.
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              // UserEntity is built empty and filled through setters in column order. Columns
              // outside the twenty mapped ones, such as is_saved, are read by the query but
              // dropped.
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              // The id just read keys every relation lookup. Each helper runs its own query, so
              // one user costs eight queries in total.
              final long _tmpKey = _tmpUser.getId();
              // Relations are passed in a fixed order: IM addresses, numbers, devices, V2V
              // destinations, prison info, E911 address, then settings. List relations are never
              // null, while the three single-record relations may be null.
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            if (_result == null) {
              // RxJava's Single cannot emit null, so an empty result becomes an error instead. The
              // message carries the SQL text to show which lookup found nothing.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Marking success lets endTransaction commit. On the exception path this step is
            // skipped and the read-only transaction rolls back, which changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally runs first, so the cursor is closed before the transaction is
            // ended.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the Callable is garbage collected. It stays held until
        // then, because the Single could be subscribed again.
        _statement.release();
      }
    });
  }

  // Emits every inactive saved user with relations, as a list that may be empty. Unlike the
  // single-row readers, it never fails for lack of rows.
  @Override
  public Single<List<UserEntityWithRelations>> getRememberedUsers() {
    // A row qualifies only when is_active is 0 and is_saved is 1, so the current user never
    // appears even if saved.
    final String _sql = "SELECT * FROM user WHERE is_active=0 AND is_saved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserEntityWithRelations>>() {
      @Override
      public List<UserEntityWithRelations> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            // The list is sized from the cursor's row count up front, so the loop adds items
            // without growing the backing array.
            final List<UserEntityWithRelations> _result = new ArrayList<UserEntityWithRelations>(_cursor.getCount());
            // The cursor starts before the first row. moveToNext visits each row once, and an
            // empty result skips the loop, leaving the empty list.
            while (_cursor.moveToNext()) {
              final UserEntityWithRelations _item;
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              // Each row triggers seven relation queries. Three remembered users cost 1 + 3 × 7 =
              // 22 queries, all inside the one transaction.
              _item = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
              _result.add(_item);
            }
            // Success is marked only after every row and relation is read. Any exception in the
            // loop rolls back and fails the Single.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts inactive saved users with the same filter as getRememberedUsers. It reads no rows and
  // no relations, so it is much cheaper than taking the size of that list.
  @Override
  public Single<Integer> getRememberedUserCount() {
    final String _sql = "SELECT count(*) FROM user WHERE is_active=0 AND is_saved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A single statement needs no explicit transaction, so this reader does not call
        // beginTransaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns exactly one row. No matching users gives 0, not an empty
          // cursor, so normal data never reaches the exception branch below.
          if (_cursor.moveToFirst()) {
            // Column 0 is the only result column, the count itself.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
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
        _statement.release();
      }
    });
  }

  // Keeps emitting the active user with relations. RxRoom runs the Callable again whenever any of
  // the eight listed tables changes, so editing settings or devices also pushes a fresh value.
  @Override
  public Flowable<UserEntityWithRelations> getObserveActiveUser() {
    final String _sql = "SELECT * FROM user WHERE is_active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes RxRoom run each query inside a transaction. The table list must name
    // every table the relation helpers read; a table left out would not trigger a new emission
    // when it changes.
    return RxRoom.createFlowable(__db, true, new String[]{"user","im_address","ten_digit_number","calling_device","v2v_destinations","prison_info","e911_address","user_settings"}, new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            // With no active user, _result stays null and, unlike getActiveUser, nothing is
            // thrown. RxRoom drops a null result instead of emitting it, so subscribers see
            // nothing until a user becomes active.
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            // An empty result commits as well. The outer transaction only guards reads, so
            // committing it writes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts every saved user, active or not. With two saved rows, one of them active, this returns
  // 2 while getRememberedUserCount returns 1.
  @Override
  public Single<Integer> getUserCount() {
    final String _sql = "SELECT count(*) FROM user WHERE is_saved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // As with the other count, one statement runs without a transaction, and the pooled query
        // is held until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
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
        _statement.release();
      }
    });
  }

  // Emits the first saved user with relations, whether active or not. There is no ORDER BY, so the
  // row chosen among several saved ones is up to SQLite. OFFSET 0 skips nothing.
  @Override
  public Single<UserEntityWithRelations> getRememberedUser() {
    final String _sql = "SELECT * FROM user WHERE is_saved=1 Limit 1 OFFSET 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            // Only the first row is read, although the query already limits the result to one. No
            // saved user fails the Single below.
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one user by local id, with relations. A missing id fails the Single with
  // EmptyResultSetException rather than emitting null.
  @Override
  public Single<UserEntityWithRelations> getUser(final long userId) {
    final String _sql = "SELECT * FROM user WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound when the Single is built, not at subscription. Every subscription to this
    // Single queries the same id.
    _statement.bindLong(1, userId);
    return RxRoom.createSingle(new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              // The key comes from the row just read, which here equals the userId argument
              // because the query matched on it.
              final long _tmpKey = _tmpUser.getId();
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks a user up by guid and attaches relations. The guid is bound once, when the Single is
  // created.
  @Override
  public Single<UserEntityWithRelations> getUserByGuid(final String guid) {
    final String _sql = "SELECT * FROM user WHERE guid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null guid binds SQL NULL. guid = NULL is never true in SQL, so that Single always fails
    // with EmptyResultSetException, even if some row has a null guid.
    if (guid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, guid);
    }
    return RxRoom.createSingle(new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the first user owning a calling device whose destination matches the argument. LIKE
  // treats % and _ in the argument as wildcards and ignores case for ASCII letters. A plain number
  // without wildcards must therefore match the whole destination.
  @Override
  public Single<UserEntityWithRelations> getUserByPhoneNumber(final String number) {
    // SELECT * over the join returns the columns of both tables, and each matching device adds a
    // row. LIMIT 1 keeps one of them, and only the user columns looked up below are copied.
    final String _sql = "SELECT * FROM user INNER JOIN calling_device ON calling_device.user_id = user.id WHERE calling_device.destination LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null number binds NULL. LIKE NULL is never true, so the Single then fails with
    // EmptyResultSetException.
    if (number == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, number);
    }
    return RxRoom.createSingle(new Callable<UserEntityWithRelations>() {
      @Override
      public UserEntityWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final UserEntityWithRelations _result;
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              // Relations are fetched by the user's id, not from the joined device row, so every
              // calling device of the user is attached, not only the one that matched.
              _result = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
            } else {
              _result = null;
            }
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the whole user table with relations. A new list is emitted whenever any of the eight
  // tables changes. An empty table emits an empty list, which RxRoom passes on because it is not
  // null.
  @Override
  public Flowable<List<UserEntityWithRelations>> getAllUsers() {
    // There is no WHERE clause, so active, inactive, saved and unsaved users all appear.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"user","im_address","ten_digit_number","calling_device","v2v_destinations","prison_info","e911_address","user_settings"}, new Callable<List<UserEntityWithRelations>>() {
      @Override
      public List<UserEntityWithRelations> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remember_me");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfAvatarHash = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash");
            final int _cursorIndexOfSipUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_username");
            final int _cursorIndexOfSipPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_password");
            final int _cursorIndexOfSipDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_domain");
            final int _cursorIndexOfUserTypedUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_username");
            final int _cursorIndexOfUserTypedPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_typed_password");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPushNotificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_token");
            final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            final List<UserEntityWithRelations> _result = new ArrayList<UserEntityWithRelations>(_cursor.getCount());
            // For ten users this loop runs seventy relation queries on top of the user query. All
            // of them run inside the same transaction, and they run again on every change to any
            // watched table.
            while (_cursor.moveToNext()) {
              final UserEntityWithRelations _item;
              final UserEntity _tmpUser;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              final String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
              final String _tmpEmailAddress = _cursor.isNull(_cursorIndexOfEmailAddress) ? null : _cursor.getString(_cursorIndexOfEmailAddress);
              final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
              final String _tmpUsername = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
              final String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
              final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
              final boolean _tmpRememberMe = _cursor.getInt(_cursorIndexOfRememberMe) != 0;
              final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
              final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHash);
              final String _tmpSipUsername = _cursor.isNull(_cursorIndexOfSipUsername) ? null : _cursor.getString(_cursorIndexOfSipUsername);
              final String _tmpSipPassword = _cursor.isNull(_cursorIndexOfSipPassword) ? null : _cursor.getString(_cursorIndexOfSipPassword);
              final String _tmpSipDomain = _cursor.isNull(_cursorIndexOfSipDomain) ? null : _cursor.getString(_cursorIndexOfSipDomain);
              final String _tmpUserTypedUsername = _cursor.isNull(_cursorIndexOfUserTypedUsername) ? null : _cursor.getString(_cursorIndexOfUserTypedUsername);
              final String _tmpUserTypedPassword = _cursor.isNull(_cursorIndexOfUserTypedPassword) ? null : _cursor.getString(_cursorIndexOfUserTypedPassword);
              final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
              final String _tmpPushNotificationToken = _cursor.isNull(_cursorIndexOfPushNotificationToken) ? null : _cursor.getString(_cursorIndexOfPushNotificationToken);
              final long _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
              _tmpUser = new UserEntity();
              _tmpUser.setId(_tmpId);
              _tmpUser.setServerId(_tmpServerId);
              _tmpUser.setGuid(_tmpGuid);
              _tmpUser.setEmailAddress(_tmpEmailAddress);
              _tmpUser.setFirstName(_tmpFirstName);
              _tmpUser.setLastName(_tmpLastName);
              _tmpUser.setUsername(_tmpUsername);
              _tmpUser.setPassword(_tmpPassword);
              _tmpUser.setActive(_tmpIsActive);
              _tmpUser.setRememberMe(_tmpRememberMe);
              _tmpUser.setDeleted(_tmpIsDeleted);
              _tmpUser.setAvatarHash(_tmpAvatarHash);
              _tmpUser.setSipUsername(_tmpSipUsername);
              _tmpUser.setSipPassword(_tmpSipPassword);
              _tmpUser.setSipDomain(_tmpSipDomain);
              _tmpUser.setUserTypedUsername(_tmpUserTypedUsername);
              _tmpUser.setUserTypedPassword(_tmpUserTypedPassword);
              _tmpUser.setNickname(_tmpNickname);
              _tmpUser.setPushNotificationToken(_tmpPushNotificationToken);
              _tmpUser.setInsertDate(_tmpInsertDate);
              final long _tmpKey = _tmpUser.getId();
              _item = new UserEntityWithRelations(_tmpUser, __fetchImAddresses(_tmpKey), __fetchTenDigitNumbers(_tmpKey), __fetchCallingDevices(_tmpKey), __fetchV2VDestinations(_tmpKey), __fetchPrisonInfo(_tmpKey), __fetchE911Address(_tmpKey), __fetchUserSettings(_tmpKey));
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the caller's thread. Room rejects this blocking call when the thread is inside a
  // suspending transaction block, which assertNotSuspendingTransaction checks first.
  @Override
  public void removePending() {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement, or a new one if it is already in use. The
    // finally block hands it back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePending.acquire();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so callers cannot tell whether any pending row
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. An exception from the update
      // rolls it back. The statement is released after the transaction ends.
      __db.endTransaction();
      __preparedStmtOfRemovePending.release(_stmt);
    }
  }

  // Binds the path, id and flag in the order of the three placeholders. A null path stores SQL
  // NULL, which clears any earlier path.
  @Override
  public void updateAvatar(final long userId, final boolean isActive, final String avatarPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
    if (avatarPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, avatarPath);
    }
    _stmt.bindLong(2, userId);
    // The boolean becomes 1 or 0 to match the stored is_active value exactly.
    _stmt.bindLong(3, isActive ? 1 : 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAvatar.release(_stmt);
    }
  }

  // Flags one user as active by id. An unknown id changes no row and raises no error, because the
  // changed-row count is discarded.
  @Override
  public void setActiveUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveUser.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetActiveUser.release(_stmt);
    }
  }

  // Clears every active flag. Switching users takes resetCurrentUser followed by
  // setActiveUser(newId). Each call commits on its own, so the pair is not atomic, and in between
  // no row is active.
  @Override
  public void resetCurrentUser() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCurrentUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCurrentUser.release(_stmt);
    }
  }

  // Despite its name, this deletes only the rows with is_active equal to 1, and it does not report
  // how many.
  @Override
  public void removeAllUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllUsers.release(_stmt);
    }
  }

  // Returns the count of rows whose id matched, 0 when none did.
  @Override
  public int removeUser(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count. It is kept in a local before the commit
      // so it can be returned after the finally block runs.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveUser.release(_stmt);
    }
  }

  // Deletes through the deletion adapter, matching on the entity's id alone, and returns the
  // number of rows removed.
  @Override
  public int removeUser(final UserEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __deletionAdapterOfUserEntity.handle(userEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one user and returns its row id. For an entity with id 0 this is the newly
  // assigned id. The bind code only reads from the entity and never writes the id back into it, so
  // callers must use this return value.
  @Override
  public long addUser(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserEntityReplace.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every entity in one transaction and returns their row ids in input order. If any
  // insert throws, nothing is committed. An empty list commits nothing and returns an empty list.
  @Override
  public List<Long> addUser(final List<UserEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserEntityReplace.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row has the entity's id. An update never creates
  // a missing user.
  @Override
  public int updateUser(final UserEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfUserEntityReplace.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Adds up the changed counts over the list inside one transaction. For three entities, one of
  // which has an unknown id, the result is 2.
  @Override
  public int updateUser(final List<UserEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfUserEntityReplace.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every IM address whose user_id equals the key, in the order SQLite returns them. No rows
  // gives an empty list, never null. The helper opens no transaction of its own and relies on the
  // caller's.
  private List<IMAddressEntity> __fetchImAddresses(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`server_id`,`address` FROM `im_address` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The key is the local user id, not the server id, so it matches rows linked through the
    // user's primary key.
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final List<IMAddressEntity> _result = new ArrayList<IMAddressEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMAddressEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        // A NULL address stays null in the entity. The three id columns read as 0 when NULL.
        final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
        _item = new IMAddressEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the public readers, the helpers release their pooled query straight away, because
      // nothing uses it after the method returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all ten-digit number rows for the user, in SQLite's row order. No rows gives an empty
  // list.
  private List<TenDigitNumberEntity> __fetchTenDigitNumbers(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`server_id`,`number`,`type` FROM `ten_digit_number` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<TenDigitNumberEntity> _result = new ArrayList<TenDigitNumberEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TenDigitNumberEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
        // The type column is passed on as a raw string, null when absent. Nothing here checks its
        // value.
        final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        _item = new TenDigitNumberEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpNumber,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all calling devices for the user. The server id column is named serverId, and the
  // destination type and primary flag are camelCase as well. The SQL and the name lookups must
  // stay in step.
  private List<CallingDeviceEntity> __fetchCallingDevices(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`serverId`,`destination`,`destinationType`,`primaryDestination` FROM `calling_device` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDestinationType = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationType");
      final int _cursorIndexOfPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDestination");
      final List<CallingDeviceEntity> _result = new ArrayList<CallingDeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallingDeviceEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpDestination = _cursor.isNull(_cursorIndexOfDestination) ? null : _cursor.getString(_cursorIndexOfDestination);
        final String _tmpDestinationType = _cursor.isNull(_cursorIndexOfDestinationType) ? null : _cursor.getString(_cursorIndexOfDestinationType);
        // Any nonzero primaryDestination maps to true. Several devices may carry the flag, because
        // nothing here checks that only one does.
        final boolean _tmpPrimaryDestination = _cursor.getInt(_cursorIndexOfPrimaryDestination) != 0;
        _item = new CallingDeviceEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpDestination,_tmpDestinationType,_tmpPrimaryDestination);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all V2V destinations for the user. The list keeps SQLite's row order rather than sorting
  // by v2vd_order, so callers that need that order must sort it themselves.
  private List<V2VDestinationEntity> __fetchV2VDestinations(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`destination`,`is_primary_destination`,`v2vd_order`,`v2vd_id`,`v2vd_type_id`,`v2vd_type_name` FROM `v2v_destinations` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfIsPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_destination");
      final int _cursorIndexOfV2vdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_order");
      final int _cursorIndexOfV2vdId = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_id");
      final int _cursorIndexOfV2vdTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_id");
      final int _cursorIndexOfV2vdTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_name");
      final List<V2VDestinationEntity> _result = new ArrayList<V2VDestinationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final V2VDestinationEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpDestination = _cursor.isNull(_cursorIndexOfDestination) ? null : _cursor.getString(_cursorIndexOfDestination);
        final boolean _tmpIsPrimaryDestination = _cursor.getInt(_cursorIndexOfIsPrimaryDestination) != 0;
        // Order and destination id are read as longs. The type id is read as a nullable string,
        // not a number.
        final long _tmpV2VDestinationOrder = _cursor.getLong(_cursorIndexOfV2vdOrder);
        final long _tmpV2VDestinationID = _cursor.getLong(_cursorIndexOfV2vdId);
        final String _tmpV2VDestinationTypeID = _cursor.isNull(_cursorIndexOfV2vdTypeId) ? null : _cursor.getString(_cursorIndexOfV2vdTypeId);
        final String _tmpV2VDestinationTypeName = _cursor.isNull(_cursorIndexOfV2vdTypeName) ? null : _cursor.getString(_cursorIndexOfV2vdTypeName);
        _item = new V2VDestinationEntity(_tmpId,_tmpUserId,_tmpDestination,_tmpIsPrimaryDestination,_tmpV2VDestinationOrder,_tmpV2VDestinationID,_tmpV2VDestinationTypeID,_tmpV2VDestinationTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one record, taken from the first matching row, or null when the user has none.
  // With several rows for one user, the one returned is whichever SQLite yields first.
  private PrisonInfoEntity __fetchPrisonInfo(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`call_timer`,`is_prison`,`single_call_mode`,`outbound_announcement` FROM `prison_info` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCallTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "call_timer");
      final int _cursorIndexOfIsPrison = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prison");
      final int _cursorIndexOfSingleCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "single_call_mode");
      final int _cursorIndexOfOutboundAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "outbound_announcement");
      PrisonInfoEntity _result = null;
      // If moveToFirst returns false, _result keeps its initial null. That null is passed on into
      // UserEntityWithRelations.
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // call_timer is read as a long, with NULL reading as 0.
        final long _tmpCallTimer = _cursor.getLong(_cursorIndexOfCallTimer);
        final boolean _tmpIsPrison = _cursor.getInt(_cursorIndexOfIsPrison) != 0;
        final boolean _tmpIsSingleCallMode = _cursor.getInt(_cursorIndexOfSingleCallMode) != 0;
        final String _tmpOutboundAnnouncement = _cursor.isNull(_cursorIndexOfOutboundAnnouncement) ? null : _cursor.getString(_cursorIndexOfOutboundAnnouncement);
        _result = new PrisonInfoEntity(_tmpId,_tmpUserId,_tmpCallTimer,_tmpIsPrison,_tmpIsSingleCallMode,_tmpOutboundAnnouncement);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first E911 address row for the user, or null when there is none. All address parts
  // are nullable strings.
  private E911AddressEntity __fetchE911Address(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`home_or_work`,`city`,`state`,`street1`,`street2`,`zip` FROM `e911_address` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHomeOrWork = CursorUtil.getColumnIndexOrThrow(_cursor, "home_or_work");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
      final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      E911AddressEntity _result = null;
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // home_or_work is kept as a raw nullable string. Nothing here limits it to particular
        // values.
        final String _tmpAddressIsHomeOrWork = _cursor.isNull(_cursorIndexOfHomeOrWork) ? null : _cursor.getString(_cursorIndexOfHomeOrWork);
        final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
        final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
        final String _tmpStreet1 = _cursor.isNull(_cursorIndexOfStreet1) ? null : _cursor.getString(_cursorIndexOfStreet1);
        final String _tmpStreet2 = _cursor.isNull(_cursorIndexOfStreet2) ? null : _cursor.getString(_cursorIndexOfStreet2);
        final String _tmpZip = _cursor.isNull(_cursorIndexOfZip) ? null : _cursor.getString(_cursorIndexOfZip);
        _result = new E911AddressEntity(_tmpId,_tmpUserId,_tmpAddressIsHomeOrWork,_tmpCity,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps one user_settings row onto a UserSettingsEntity, or returns null when the user has no
  // settings row. Of several rows, only the first one SQLite returns is used.
  private UserSettingsEntity __fetchUserSettings(final long _key) {
    final String _sql = "SELECT `id`,`user_id`,`allow_trsurd`,`AnnounceVRS`,`AnsweringMachineGreeting`,`BlockCallerID`,`CPNIOptIn`,`CallSurveyInterval`,`CallSurveyOptIn`,`DOB`,`DOBNeeded`,`EnterpriseName`,`HasNoSSN`,`HdEnabled`,`IsEnterprise`,`IsKiosk`,`NotifyCall`,`NotifyEmail`,`NotifyEmailAddress`,`NotifyVideoEmail`,`OneLineVCO`,`Pager`,`PhoneHome`,`PhoneWork`,`PlatformName`,`Qualified`,`RON`,`RegistrationKey`,`SMSTextNumber`,`SSN`,`SSNNeeded`,`SelfCertNeeded`,`TRSURDNeeded`,`TenDigitMask`,`TollFreeNumber`,`UseDefaultGreeting`,`UseFollowMe`,`VCOExt`,`VCONumber`,`VCOUser`,`VILanguage`,`VMEmailAddress`,`VPNameHome`,`VPNameWork`,`VideoEmail`,`IncomingAudio`,`DefaultMicState`,`encryptedProxy`,`isEncryptedProxy`,`isCallStatsOn`,`isVideoOn`,`isMicOn`,`isRingerVolumeOn`,`isDoNotDisturbOn`,`isAutoAnswerSettingOn`,`emailChatLog`,`unreadMessageCount`,`allMessageCount`,`unreadMissedCalls`,`allMissedCalls`,`contactsSortType`,`language`,`callHistoryLastSync`,`videoMailViewType`,`startDndTime`,`dndTimeoutMinutes` FROM `user_settings` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The sixty-six lookups match the select list one for one. A column absent from the result
      // throws before any row is read.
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
      UserSettingsEntity _result = null;
      // The whole mapping runs only when a row exists. Otherwise null is returned, and callers of
      // UserEntityWithRelations must allow for missing settings.
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final boolean _tmpAllowTRSURD = _cursor.getInt(_cursorIndexOfAllowTrsurd) != 0;
        final boolean _tmpAnnounceVRS = _cursor.getInt(_cursorIndexOfAnnounceVRS) != 0;
        final String _tmpAnsweringMachineGreeting = _cursor.isNull(_cursorIndexOfAnsweringMachineGreeting) ? null : _cursor.getString(_cursorIndexOfAnsweringMachineGreeting);
        final boolean _tmpBlockCallerID = _cursor.getInt(_cursorIndexOfBlockCallerID) != 0;
        final boolean _tmpCpniOptIn = _cursor.getInt(_cursorIndexOfCPNIOptIn) != 0;
        // CallSurveyInterval is read as a plain int, not turned into a flag like its neighbours.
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
        // RON is kept as an int, with NULL reading as 0.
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
        // encryptedProxy is a nullable string, and isEncryptedProxy is a separate boolean column
        // read just below.
        final String _tmpEncryptedProxy = _cursor.isNull(_cursorIndexOfEncryptedProxy) ? null : _cursor.getString(_cursorIndexOfEncryptedProxy);
        final boolean _tmpIsEncryptedProxy = _cursor.getInt(_cursorIndexOfIsEncryptedProxy) != 0;
        // isCallStatsOn is read as an int, not turned into a boolean like the other is-columns, so
        // any stored number passes through unchanged.
        final int _tmpIsCallStatsOn = _cursor.getInt(_cursorIndexOfIsCallStatsOn);
        final boolean _tmpIsVideoOn = _cursor.getInt(_cursorIndexOfIsVideoOn) != 0;
        final boolean _tmpIsMicOn = _cursor.getInt(_cursorIndexOfIsMicOn) != 0;
        final boolean _tmpIsRingerVolumeOn = _cursor.getInt(_cursorIndexOfIsRingerVolumeOn) != 0;
        final boolean _tmpIsDoNotDisturbOn = _cursor.getInt(_cursorIndexOfIsDoNotDisturbOn) != 0;
        final boolean _tmpIsAutoAnswerSettingOn = _cursor.getInt(_cursorIndexOfIsAutoAnswerSettingOn) != 0;
        // emailChatLog and the message and missed-call counters are read as ints, and NULL becomes
        // 0.
        final int _tmpEmailChatLog = _cursor.getInt(_cursorIndexOfEmailChatLog);
        final int _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
        final int _tmpAllMessageCount = _cursor.getInt(_cursorIndexOfAllMessageCount);
        final int _tmpUnreadMissedCalls = _cursor.getInt(_cursorIndexOfUnreadMissedCalls);
        final int _tmpAllMissedCalls = _cursor.getInt(_cursorIndexOfAllMissedCalls);
        final int _tmpContactsSortType = _cursor.getInt(_cursorIndexOfContactsSortType);
        final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
        // callHistoryLastSync, startDndTime and dndTimeoutMinutes are read as longs with no
        // conversion here.
        final long _tmpCallHistoryLastSync = _cursor.getLong(_cursorIndexOfCallHistoryLastSync);
        final int _tmpVideoMailViewType = _cursor.getInt(_cursorIndexOfVideoMailViewType);
        final long _tmpStartDndTime = _cursor.getLong(_cursorIndexOfStartDndTime);
        final long _tmpDndTimeoutMinutes = _cursor.getLong(_cursorIndexOfDndTimeoutMinutes);
        // Settings are built through setters, unlike the other relation entities, which take all
        // their values through constructors.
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
        // The two setEncryptedProxy calls resolve by argument type, the String overload first and
        // then the boolean overload.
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
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column maps directly to a primitive or a String and this
  // DAO needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
