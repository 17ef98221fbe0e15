/*
 * Implements the im_address queries on one RoomDatabase. The constructor builds three entity
 * adapters (insert, update, delete) that bind fields by position, plus a shared DELETE by user_id.
 * Each write method runs one of these inside a transaction, which commits only when no exception
 * escapes. The two reads share the same SELECT and row mapping. getIMAddressAsync defers the query
 * into a Single and releases its statement on finalization. getIMAddress runs the query at once on
 * the calling thread and releases the statement straight after.
 */
package us.dorvobex.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.IMAddressEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMAddressDao_Impl implements IMAddressDao {
  private final RoomDatabase __db;

  // Every addIMAddress call uses this one adapter, which compiles its INSERT against __db.
  private final EntityInsertionAdapter<IMAddressEntity> __insertionAdapterOfIMAddressEntityAbort;

  private final EntityDeletionOrUpdateAdapter<IMAddressEntity> __updateAdapterOfIMAddressEntityAbort;

  private final EntityDeletionOrUpdateAdapter<IMAddressEntity> __deletionAdapterOfIMAddressEntity;

  // One compiled DELETE by user_id. It is handed out through acquire and returned through release,
  // so repeat calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveIMAddress;

  public IMAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMAddressEntityAbort = new EntityInsertionAdapter<IMAddressEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL rather than 0, and any other id goes in as given. OR
        // ABORT throws on a constraint clash.
        return "INSERT OR ABORT INTO `im_address` (`id`,`user_id`,`server_id`,`address`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMAddressEntity value) {
        // Binding order must match the column list: id, user_id, server_id, address. Only address
        // can be bound as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
      }
    };
    this.__updateAdapterOfIMAddressEntityAbort = new EntityDeletionOrUpdateAdapter<IMAddressEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. id is set to the same value it is
        // matched on, so the row keeps its key.
        return "UPDATE OR ABORT `im_address` SET `id` = ?,`user_id` = ?,`server_id` = ?,`address` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMAddressEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // Parameter 5 feeds the WHERE clause. An entity whose id is not in the table changes
        // nothing and counts 0.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfIMAddressEntity = new EntityDeletionOrUpdateAdapter<IMAddressEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `im_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMAddressEntity value) {
        // Deletion matches on id alone; the entity's other fields are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfRemoveIMAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM im_address WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<List<IMAddressEntity>> getIMAddressAsync(final long userId) {
    final String _sql = "SELECT * FROM im_address WHERE user_id = ?";
    // One argument slot for the user id, bound before the Single exists, so every subscription
    // queries the same user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Each subscription reruns the SELECT. A user with no rows yields an empty list.
    return RxRoom.createSingle(new Callable<List<IMAddressEntity>>() {
      @Override
      public List<IMAddressEntity> call() throws Exception {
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
            // A NULL address becomes a null field. The three id columns are read as longs.
            final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            _item = new IMAddressEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since a later subscription may run the
        // query again.
        _statement.release();
      }
    });
  }

  @Override
  public List<IMAddressEntity> getIMAddress(final long userId) {
    final String _sql = "SELECT * FROM im_address WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // This read blocks: the query runs on the calling thread and the list is returned directly.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Sized to the row count, so adding rows never reallocates.
      final List<IMAddressEntity> _result = new ArrayList<IMAddressEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMAddressEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
        _item = new IMAddressEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the deferred read, the statement is released as soon as this call ends, because
      // nothing else keeps it.
      _statement.release();
    }
  }

  @Override
  public List<Long> addIMAddress(final List<IMAddressEntity> imAddresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, and the ids come back in list order. If any
      // insert aborts, rows already inserted by this call roll back too. For example, three
      // entities where the second clashes give an exception and no new rows.
      final List<Long> _result = __insertionAdapterOfIMAddressEntityAbort.insertAndReturnIdsList(imAddresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIMAddress(final List<IMAddressEntity> imAddresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and adds up the rows changed. Updating
      // three entities of which two exist returns 2.
      final int _result = __updateAdapterOfIMAddressEntityAbort.handleMultiple(imAddresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeIMAddress(final long userId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally after it ends, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveIMAddress.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows; a user with no addresses gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveIMAddress.release(_stmt);
    }
  }

  @Override
  public int removeIMAddress(final List<IMAddressEntity> imAddresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by id and sums the rows removed. Ids already gone count 0, and an
      // empty list returns 0.
      final int _result = __deletionAdapterOfIMAddressEntity.handleMultiple(imAddresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps to a plain SQLite type, so no converters are
    // needed.
    return Collections.emptyList();
  }
}
