/*
 * Implements TenDigitNumberDao on a RoomDatabase, building each TenDigitNumberEntity from a
 * ten_digit_number row through its five-argument constructor. The constructor builds insert,
 * update and delete-by-entity adapters plus a shared delete-by-user statement. The write methods
 * use them synchronously, each in its own transaction that rolls back if any row fails. A user's
 * rows can be observed as a Flowable, read once as a Single, or read directly on the calling
 * thread. The no-argument observer joins the user table to follow whichever user is active.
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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.TenDigitNumberEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TenDigitNumberDao_Impl implements TenDigitNumberDao {
  private final RoomDatabase __db;

  // Used by addTenDigitNumber. Its INSERT OR ABORT turns a conflict into an exception that rolls
  // back the whole batch.
  private final EntityInsertionAdapter<TenDigitNumberEntity> __insertionAdapterOfTenDigitNumberEntityAbort;

  // Used by updateTenDigitNumber; it finds each row by id.
  private final EntityDeletionOrUpdateAdapter<TenDigitNumberEntity> __updateAdapterOfTenDigitNumberEntityAbort;

  // Used by the list overload of removeTenDigitNumber; it deletes by id only.
  private final EntityDeletionOrUpdateAdapter<TenDigitNumberEntity> __deletionAdapterOfTenDigitNumberEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTenDigitNumber;

  public TenDigitNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTenDigitNumberEntityAbort = new EntityInsertionAdapter<TenDigitNumberEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so for an integer primary key SQLite assigns the id. A
        // nonzero id that already exists aborts the insert.
        return "INSERT OR ABORT INTO `ten_digit_number` (`id`,`user_id`,`server_id`,`number`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenDigitNumberEntity value) {
        // Bind positions follow the column list in createQuery: id, user_id, server_id, number,
        // type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
    this.__updateAdapterOfTenDigitNumberEntityAbort = new EntityDeletionOrUpdateAdapter<TenDigitNumberEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites the id with the value the WHERE clause matches on, so the id itself never
        // changes here.
        return "UPDATE OR ABORT `ten_digit_number` SET `id` = ?,`user_id` = ?,`server_id` = ?,`number` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenDigitNumberEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // Position 6 feeds the WHERE clause and repeats the id bound at position 1.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfTenDigitNumberEntity = new EntityDeletionOrUpdateAdapter<TenDigitNumberEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id is used; its other fields are ignored.
        return "DELETE FROM `ten_digit_number` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TenDigitNumberEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletes every row of one user for the userId overload of removeTenDigitNumber.
    this.__preparedStmtOfRemoveTenDigitNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ten_digit_number WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<TenDigitNumberEntity>> observeUserTenDigitNumber() {
    // No active user yields an empty list. If several users have is_active = 1, their numbers come
    // back together in one list.
    final String _sql = "SELECT ten_digit_number.* FROM ten_digit_number INNER JOIN user ON user.id = ten_digit_number.user_id WHERE user.is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables. Activating a different user re-emits even though ten_digit_number
    // itself did not change.
    return RxRoom.createFlowable(__db, false, new String[]{"ten_digit_number","user"}, new Callable<List<TenDigitNumberEntity>>() {
      @Override
      public List<TenDigitNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // ten_digit_number.* returns only that table's columns, so the name id resolves to
          // ten_digit_number.id and not user.id.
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
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            // Constructor argument order is id, user_id, server_id, number, type, the same order
            // the adapters bind.
            _item = new TenDigitNumberEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpNumber,_tmpType);
            _result.add(_item);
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

  @Override
  public Flowable<List<TenDigitNumberEntity>> observeUserTenDigitNumber(final long userId) {
    // Filtered to userId, but any change to ten_digit_number, including other users' rows, re-runs
    // the query and emits again.
    final String _sql = "SELECT * FROM ten_digit_number WHERE user_id = ?";
    // The pooled query is kept for repeated runs and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return RxRoom.createFlowable(__db, false, new String[]{"ten_digit_number"}, new Callable<List<TenDigitNumberEntity>>() {
      @Override
      public List<TenDigitNumberEntity> call() throws Exception {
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
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            _item = new TenDigitNumberEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpNumber,_tmpType);
            _result.add(_item);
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

  @Override
  public Single<List<TenDigitNumberEntity>> getTenDigitNumberAsync(final long userId) {
    final String _sql = "SELECT * FROM ten_digit_number WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Runs once per subscription and is not re-run on table changes. An empty result succeeds with
    // an empty list rather than erroring.
    return RxRoom.createSingle(new Callable<List<TenDigitNumberEntity>>() {
      @Override
      public List<TenDigitNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count; an empty result gives an empty list.
          final List<TenDigitNumberEntity> _result = new ArrayList<TenDigitNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TenDigitNumberEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            _item = new TenDigitNumberEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpNumber,_tmpType);
            _result.add(_item);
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

  @Override
  public List<TenDigitNumberEntity> getTenDigitNumber(final long userId) {
    final String _sql = "SELECT * FROM ten_digit_number WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Unlike the reactive readers, this method queries at once on the calling thread.
    __db.assertNotSuspendingTransaction();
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
        final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        _item = new TenDigitNumberEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpNumber,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its one run, since nothing re-queries with this statement.
      _statement.release();
    }
  }

  @Override
  public List<Long> addTenDigitNumber(final List<TenDigitNumberEntity> tenDigitNumbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new ids in list order. A conflict on any row rolls back every row of this
      // call.
      final List<Long> _result = __insertionAdapterOfTenDigitNumberEntityAbort.insertAndReturnIdsList(tenDigitNumbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTenDigitNumber(final List<TenDigitNumberEntity> tenDigitNumbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Total rows updated across the list. Entities whose id matches no row add 0; for example,
      // three entities with one unknown id give 2.
      final int _result = __updateAdapterOfTenDigitNumberEntityAbort.handleMultiple(tenDigitNumbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeTenDigitNumber(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTenDigitNumber.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Deletes every number of the user and returns how many were removed; 0 if there were none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement stays bound for the whole
      // delete.
      __preparedStmtOfRemoveTenDigitNumber.release(_stmt);
    }
  }

  @Override
  public int removeTenDigitNumber(final List<TenDigitNumberEntity> tenDigitNumbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by each entity's id and sums the counts. Entities not in the table add 0.
      final int _result = __deletionAdapterOfTenDigitNumberEntity.handleMultiple(tenDigitNumbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column is read as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
