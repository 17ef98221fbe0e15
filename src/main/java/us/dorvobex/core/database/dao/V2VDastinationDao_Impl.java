/*
 * Saves and loads V2VDestinationEntity rows in the v2v_destinations table through a RoomDatabase,
 * implementing V2VDastinationDao. The constructor builds four reusable statements bound to __db:
 * an insert, a delete by id, an update by id and a shared delete by user_id. Each write method
 * checks that it is not inside a suspending transaction, then runs its statement in its own
 * transaction. The transaction is marked successful only after the statement returns, so a thrown
 * exception rolls the write back. Two read methods run the same select by user_id, one on the
 * calling thread and one deferred into an RxJava Single, and both turn each cursor row into a new
 * entity.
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

import us.dorvobex.core.database.entity.V2VDestinationEntity;

public final class V2VDastinationDao_Impl implements V2VDastinationDao {
  /**
   * Every adapter, statement, transaction and query in this class goes through this one database
   * handle.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<V2VDestinationEntity> __insertionAdapterOfV2VDestinationEntity;

  private final EntityDeletionOrUpdateAdapter<V2VDestinationEntity> __deletionAdapterOfV2VDestinationEntity;

  private final EntityDeletionOrUpdateAdapter<V2VDestinationEntity> __updateAdapterOfV2VDestinationEntity;

  /**
   * Deletes all rows of one user; it must be acquired before binding and released afterwards so
   * that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveV2VDastination;

  public V2VDastinationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfV2VDestinationEntity = new EntityInsertionAdapter<V2VDestinationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, while any other id is written as given. OR
        // ABORT means a constraint violation throws, and the caller's transaction is then not
        // marked successful.
        return "INSERT OR ABORT INTO `v2v_destinations` (`id`,`user_id`,`destination`,`is_primary_destination`,`v2vd_order`,`v2vd_id`,`v2vd_type_id`,`v2vd_type_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, V2VDestinationEntity value) {
        // Parameter positions follow the column list above. Each nullable string is checked and
        // bound with bindNull when it is null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getDestination() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestination());
        }
        final int _tmp;
        // The flag is stored as 1 or 0, and the readers below treat any nonzero value as true.
        _tmp = value.isPrimaryDestination() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getV2VDestinationOrder());
        stmt.bindLong(6, value.getV2VDestinationID());
        if (value.getV2VDestinationTypeID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getV2VDestinationTypeID());
        }
        if (value.getV2VDestinationTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getV2VDestinationTypeName());
        }
      }
    };
    this.__deletionAdapterOfV2VDestinationEntity = new EntityDeletionOrUpdateAdapter<V2VDestinationEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity play no part in the
        // delete.
        return "DELETE FROM `v2v_destinations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, V2VDestinationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfV2VDestinationEntity = new EntityDeletionOrUpdateAdapter<V2VDestinationEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id uses the same getId value as the SET id, so an update never moves a row to
        // a new id. An entity whose id matches no row changes nothing and counts as 0.
        return "UPDATE OR ABORT `v2v_destinations` SET `id` = ?,`user_id` = ?,`destination` = ?,`is_primary_destination` = ?,`v2vd_order` = ?,`v2vd_id` = ?,`v2vd_type_id` = ?,`v2vd_type_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, V2VDestinationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getDestination() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestination());
        }
        final int _tmp;
        _tmp = value.isPrimaryDestination() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getV2VDestinationOrder());
        stmt.bindLong(6, value.getV2VDestinationID());
        if (value.getV2VDestinationTypeID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getV2VDestinationTypeID());
        }
        if (value.getV2VDestinationTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getV2VDestinationTypeName());
        }
        // The ninth parameter fills the WHERE clause and repeats the value bound at position 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfRemoveV2VDastination = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM v2v_destinations WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long addV2VDastination(final V2VDestinationEntity V2VDestinationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfV2VDestinationEntity.insertAndReturnId(V2VDestinationEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addV2VDastination(final List<V2VDestinationEntity> v2vDestinations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfV2VDestinationEntity.insertAndReturnIdsList(v2vDestinations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeV2VDastination(final V2VDestinationEntity V2VDestinationEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfV2VDestinationEntity.handle(V2VDestinationEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeV2VDastination(final List<V2VDestinationEntity> v2vDestinations) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfV2VDestinationEntity.handleMultiple(v2vDestinations);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateV2VDastination(final List<V2VDestinationEntity> v2vDestinations) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfV2VDestinationEntity.handleMultiple(v2vDestinations);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeV2VDastination(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveV2VDastination.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveV2VDastination.release(_stmt);
    }
  }

  @Override
  public Single<List<V2VDestinationEntity>> getV2VDastinationAsync(final long userId) {
    final String _sql = "SELECT v2v_destinations.* FROM v2v_destinations WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<V2VDestinationEntity>>() {
      @Override
      public List<V2VDestinationEntity> call() throws Exception {
        // The second argument is false, so the cursor is read directly. The finally block below
        // closes it even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
          // throws if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_destination");
          final int _cursorIndexOfV2VDestinationOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_order");
          final int _cursorIndexOfV2VDestinationID = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_id");
          final int _cursorIndexOfV2VDestinationTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_id");
          final int _cursorIndexOfV2VDestinationTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_name");
          // The list is presized to the row count. A user with no rows gets an empty list, not
          // null.
          final List<V2VDestinationEntity> _result = new ArrayList<V2VDestinationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final V2VDestinationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final boolean _tmpIsPrimaryDestination;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrimaryDestination);
            // Any nonzero stored value maps to true, matching the 1 or 0 the write adapters bind.
            _tmpIsPrimaryDestination = _tmp != 0;
            final long _tmpV2VDestinationOrder;
            _tmpV2VDestinationOrder = _cursor.getLong(_cursorIndexOfV2VDestinationOrder);
            final long _tmpV2VDestinationID;
            _tmpV2VDestinationID = _cursor.getLong(_cursorIndexOfV2VDestinationID);
            final String _tmpV2VDestinationTypeID;
            if (_cursor.isNull(_cursorIndexOfV2VDestinationTypeID)) {
              _tmpV2VDestinationTypeID = null;
            } else {
              _tmpV2VDestinationTypeID = _cursor.getString(_cursorIndexOfV2VDestinationTypeID);
            }
            final String _tmpV2VDestinationTypeName;
            if (_cursor.isNull(_cursorIndexOfV2VDestinationTypeName)) {
              _tmpV2VDestinationTypeName = null;
            } else {
              _tmpV2VDestinationTypeName = _cursor.getString(_cursorIndexOfV2VDestinationTypeName);
            }
            // The constructor arguments follow the same order as the insert's column list.
            _item = new V2VDestinationEntity(_tmpId,_tmpUserId,_tmpDestination,_tmpIsPrimaryDestination,_tmpV2VDestinationOrder,_tmpV2VDestinationID,_tmpV2VDestinationTypeID,_tmpV2VDestinationTypeName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is finalized, not after call(), so repeated
      // subscriptions can still use the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<V2VDestinationEntity> getV2VDastination(final long userId) {
    final String _sql = "SELECT v2v_destinations.* FROM v2v_destinations WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Does the same mapping as the async reader, but runs on the calling thread right away, after
    // the suspending-transaction check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_destination");
      final int _cursorIndexOfV2VDestinationOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_order");
      final int _cursorIndexOfV2VDestinationID = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_id");
      final int _cursorIndexOfV2VDestinationTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_id");
      final int _cursorIndexOfV2VDestinationTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "v2vd_type_name");
      final List<V2VDestinationEntity> _result = new ArrayList<V2VDestinationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final V2VDestinationEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpDestination;
        if (_cursor.isNull(_cursorIndexOfDestination)) {
          _tmpDestination = null;
        } else {
          _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        }
        final boolean _tmpIsPrimaryDestination;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPrimaryDestination);
        _tmpIsPrimaryDestination = _tmp != 0;
        final long _tmpV2VDestinationOrder;
        _tmpV2VDestinationOrder = _cursor.getLong(_cursorIndexOfV2VDestinationOrder);
        final long _tmpV2VDestinationID;
        _tmpV2VDestinationID = _cursor.getLong(_cursorIndexOfV2VDestinationID);
        final String _tmpV2VDestinationTypeID;
        if (_cursor.isNull(_cursorIndexOfV2VDestinationTypeID)) {
          _tmpV2VDestinationTypeID = null;
        } else {
          _tmpV2VDestinationTypeID = _cursor.getString(_cursorIndexOfV2VDestinationTypeID);
        }
        final String _tmpV2VDestinationTypeName;
        if (_cursor.isNull(_cursorIndexOfV2VDestinationTypeName)) {
          _tmpV2VDestinationTypeName = null;
        } else {
          _tmpV2VDestinationTypeName = _cursor.getString(_cursorIndexOfV2VDestinationTypeName);
        }
        _item = new V2VDestinationEntity(_tmpId,_tmpUserId,_tmpDestination,_tmpIsPrimaryDestination,_tmpV2VDestinationOrder,_tmpV2VDestinationID,_tmpV2VDestinationTypeID,_tmpV2VDestinationTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query is released as soon as the single read finishes, because no later call uses
      // it.
      _statement.release();
    }
  }

  /**
   * The list of required type converters is empty because every column maps straight to a long, an
   * int flag or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
