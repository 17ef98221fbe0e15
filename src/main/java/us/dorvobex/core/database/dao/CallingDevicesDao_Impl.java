/*
 * Implements CallingDevicesDao against the calling_device table using Room's runtime helpers.
 * Adapters built once in the constructor bind CallingDeviceEntity fields to insert, delete-by-id
 * and update-by-id statements, and a shared statement deletes every row for one user_id. Each
 * write opens a transaction, marks it successful only after the statement returns, and ends it in
 * finally, so a thrown error rolls the write back. Reads run the same user_id SELECT either
 * synchronously or inside an RxJava Single, mapping each cursor row to a CallingDeviceEntity by
 * column name.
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

import us.dorvobex.core.database.entity.CallingDeviceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallingDevicesDao_Impl implements CallingDevicesDao {
  // The database that every adapter and query here uses, and whose transactions wrap each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallingDeviceEntity> __insertionAdapterOfCallingDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<CallingDeviceEntity> __deletionAdapterOfCallingDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<CallingDeviceEntity> __updateAdapterOfCallingDeviceEntity;

  // A statement compiled once and reused across calls; acquire and release must pair around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCallingDevices;

  public CallingDevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallingDeviceEntity = new EntityInsertionAdapter<CallingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key from
        // SQLite. OR ABORT makes a constraint violation throw and undo the statement.
        return "INSERT OR ABORT INTO `calling_device` (`id`,`user_id`,`serverId`,`destination`,`destinationType`,`primaryDestination`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingDeviceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getDestination() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDestination());
        }
        if (value.getDestinationType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestinationType());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp = value.getPrimaryDestination() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfCallingDeviceEntity = new EntityDeletionOrUpdateAdapter<CallingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on id; the other fields of the passed entity are ignored.
        return "DELETE FROM `calling_device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingDeviceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCallingDeviceEntity = new EntityDeletionOrUpdateAdapter<CallingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id through the last placeholder. Every column is overwritten,
        // including id with the same value.
        return "UPDATE OR ABORT `calling_device` SET `id` = ?,`user_id` = ?,`serverId` = ?,`destination` = ?,`destinationType` = ?,`primaryDestination` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingDeviceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getServerId());
        if (value.getDestination() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDestination());
        }
        if (value.getDestinationType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestinationType());
        }
        final int _tmp;
        _tmp = value.getPrimaryDestination() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The seventh binding supplies the WHERE id, so an entity whose id has no row updates
        // nothing and adds 0 to the count.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfRemoveCallingDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calling_device WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long addCallingDevices(final CallingDeviceEntity device) {
    // This rejects blocking calls made from inside a coroutine-suspending transaction, where a
    // blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. The row id is -1 if SQLite reports no insert.
      long _result = __insertionAdapterOfCallingDeviceEntity.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addCallingDevices(final List<CallingDeviceEntity> device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order. If one insert throws, the transaction is not marked
      // successful, so none of the list is kept.
      List<Long> _result = __insertionAdapterOfCallingDeviceEntity.insertAndReturnIdsList(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeCallingDevices(final CallingDeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted: 1 for an existing id, 0 otherwise.
      _total +=__deletionAdapterOfCallingDeviceEntity.handle(device);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeCallingDevices(final List<CallingDeviceEntity> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfCallingDeviceEntity.handleMultiple(devices);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCallingDevice(final List<CallingDeviceEntity> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total is the sum of rows changed across the list. For example, three entities where
      // one id is missing give 2.
      _total +=__updateAdapterOfCallingDeviceEntity.handleMultiple(devices);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeCallingDevices(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The user id is bound before the transaction begins. The statement goes back to the shared
    // pool only after endTransaction, in finally, so it is released even on error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCallingDevices.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Returns how many devices that user had. It returns 0 when none exist.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCallingDevices.release(_stmt);
    }
  }

  @Override
  public Single<List<CallingDeviceEntity>> getCallingDevicesAsync(final long userId) {
    final String _sql = "SELECT calling_device.* FROM calling_device WHERE user_id = ?";
    // Takes a pooled query object sized for one argument. It is held until the Callable below is
    // finalized, because the Single may run the query again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The query runs only when the Single is subscribed. The list may be empty but is never null,
    // so the Single emits a list rather than failing for no rows.
    return RxRoom.createSingle(new Callable<List<CallingDeviceEntity>>() {
      @Override
      public List<CallingDeviceEntity> call() throws Exception {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a schema missing any of them throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDestinationType = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationType");
          final int _cursorIndexOfPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDestination");
          // Presizes the list to the row count, so adding the rows never resizes it.
          final List<CallingDeviceEntity> _result = new ArrayList<CallingDeviceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallingDeviceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpDestinationType;
            if (_cursor.isNull(_cursorIndexOfDestinationType)) {
              _tmpDestinationType = null;
            } else {
              _tmpDestinationType = _cursor.getString(_cursorIndexOfDestinationType);
            }
            final boolean _tmpPrimaryDestination;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrimaryDestination);
            // Any nonzero stored value reads as true, mirroring the 1/0 written by the insert and
            // update adapters.
            _tmpPrimaryDestination = _tmp != 0;
            _item = new CallingDeviceEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpDestination,_tmpDestinationType,_tmpPrimaryDestination);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, not after
      // each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CallingDeviceEntity> getCallingDevices(final long userId) {
    final String _sql = "SELECT calling_device.* FROM calling_device WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Unlike the Single variant, this runs on the caller's thread, so the caller must stay off the
    // main thread if Room enforces that.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDestinationType = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationType");
      final int _cursorIndexOfPrimaryDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryDestination");
      final List<CallingDeviceEntity> _result = new ArrayList<CallingDeviceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallingDeviceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final String _tmpDestination;
        if (_cursor.isNull(_cursorIndexOfDestination)) {
          _tmpDestination = null;
        } else {
          _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        }
        final String _tmpDestinationType;
        if (_cursor.isNull(_cursorIndexOfDestinationType)) {
          _tmpDestinationType = null;
        } else {
          _tmpDestinationType = _cursor.getString(_cursorIndexOfDestinationType);
        }
        final boolean _tmpPrimaryDestination;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPrimaryDestination);
        _tmpPrimaryDestination = _tmp != 0;
        _item = new CallingDeviceEntity(_tmpId,_tmpUserId,_tmpServerId,_tmpDestination,_tmpDestinationType,_tmpPrimaryDestination);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is returned to the pool immediately, since it is not reused after this
      // call.
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a long, String or int directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
