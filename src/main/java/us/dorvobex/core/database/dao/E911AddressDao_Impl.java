/*
 * Implements the address DAO on a RoomDatabase with SQLite statements against the e911_address
 * table. Writes go through an insertion adapter, an update adapter, a delete adapter and a shared
 * delete-by-user statement, all built once in the constructor. Each adapter binds an entity's
 * fields to positional parameters. Every write runs in its own transaction that is marked
 * successful only after the statement returns, so a thrown error rolls it back. Both lookups read
 * at most the first matching row into a new entity: the blocking one returns null when nothing
 * matches, while the Single variant fails with EmptyResultSetException.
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

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.E911AddressEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class E911AddressDao_Impl implements E911AddressDao {
  // Database that every statement and transaction in this class runs against, shared by all the
  // adapters below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<E911AddressEntity> __insertionAdapterOfE911AddressEntityAbort;

  private final EntityDeletionOrUpdateAdapter<E911AddressEntity> __updateAdapterOfE911AddressEntityAbort;

  private final EntityDeletionOrUpdateAdapter<E911AddressEntity> __deletionAdapterOfE911AddressEntity;

  // Handed out by acquire and taken back by release, so removeE911Address(userId) reuses one
  // DELETE statement across calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveE911Address;

  // Builds every adapter once, so each write reuses the same SQL text and binding code.
  public E911AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfE911AddressEntityAbort = new EntityInsertionAdapter<E911AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 gets a key chosen by SQLite
        // when id is the integer primary key, while a nonzero id is inserted as given; OR ABORT
        // makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `e911_address` (`id`,`user_id`,`home_or_work`,`city`,`state`,`street1`,`street2`,`zip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, E911AddressEntity value) {
        // Parameter positions must follow the column list in createQuery: 1 id, 2 user_id, 3
        // home_or_work, and so on through 8 zip.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Each nullable string is bound as SQL NULL when absent rather than being passed to
        // bindString.
        if (value.getAddressIsHomeOrWork() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressIsHomeOrWork());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getStreet1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet1());
        }
        if (value.getStreet2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet2());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
      }
    };
    this.__updateAdapterOfE911AddressEntityAbort = new EntityDeletionOrUpdateAdapter<E911AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id, which is bound again as parameter 9, so this update
        // cannot move a row to a new id; every other column is overwritten, and absent strings
        // become NULL.
        return "UPDATE OR ABORT `e911_address` SET `id` = ?,`user_id` = ?,`home_or_work` = ?,`city` = ?,`state` = ?,`street1` = ?,`street2` = ?,`zip` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, E911AddressEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getAddressIsHomeOrWork() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressIsHomeOrWork());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getStreet1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet1());
        }
        if (value.getStreet2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreet2());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
        // Same value as parameter 1: an entity with id 7 runs SET id = 7, ... WHERE id = 7.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__deletionAdapterOfE911AddressEntity = new EntityDeletionOrUpdateAdapter<E911AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed entity do not affect
        // which row is deleted.
        return "DELETE FROM `e911_address` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, E911AddressEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfRemoveE911Address = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the entity delete, this removes every row with the given user_id, not just one.
        final String _query = "DELETE FROM e911_address WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<E911AddressEntity> getE911AddressAsync(final long userId) {
    final String _sql = "SELECT * FROM e911_address WHERE user_id = ? LIMIT 1";
    // The statement is acquired and bound when this method is called, not at subscription, and
    // each subscription to the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return RxRoom.createSingle(new Callable<E911AddressEntity>() {
      @Override
      public E911AddressEntity call() throws Exception {
        // The query runs only when the Single is subscribed, on whatever thread that subscription
        // executes.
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
          final E911AddressEntity _result;
          // LIMIT 1 and moveToFirst mean only the first matching row is read; if nothing matches,
          // the cursor is empty and _result stays null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpAddressIsHomeOrWork = _cursor.isNull(_cursorIndexOfHomeOrWork) ? null : _cursor.getString(_cursorIndexOfHomeOrWork);
            final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
            final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
            final String _tmpStreet1 = _cursor.isNull(_cursorIndexOfStreet1) ? null : _cursor.getString(_cursorIndexOfStreet1);
            final String _tmpStreet2 = _cursor.isNull(_cursorIndexOfStreet2) ? null : _cursor.getString(_cursorIndexOfStreet2);
            final String _tmpZip = _cursor.isNull(_cursorIndexOfZip) ? null : _cursor.getString(_cursorIndexOfZip);
            _result = new E911AddressEntity(_tmpId,_tmpUserId,_tmpAddressIsHomeOrWork,_tmpCity,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException error
          // carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, because any later
      // subscription reruns the query with the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public E911AddressEntity getE911Address(final long userId) {
    final String _sql = "SELECT * FROM e911_address WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Room's check that this blocking read is not made from within a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfHomeOrWork = CursorUtil.getColumnIndexOrThrow(_cursor, "home_or_work");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "street1");
      final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final E911AddressEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpAddressIsHomeOrWork = _cursor.isNull(_cursorIndexOfHomeOrWork) ? null : _cursor.getString(_cursorIndexOfHomeOrWork);
        final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
        final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
        final String _tmpStreet1 = _cursor.isNull(_cursorIndexOfStreet1) ? null : _cursor.getString(_cursorIndexOfStreet1);
        final String _tmpStreet2 = _cursor.isNull(_cursorIndexOfStreet2) ? null : _cursor.getString(_cursorIndexOfStreet2);
        final String _tmpZip = _cursor.isNull(_cursorIndexOfZip) ? null : _cursor.getString(_cursorIndexOfZip);
        _result = new E911AddressEntity(_tmpId,_tmpUserId,_tmpAddressIsHomeOrWork,_tmpCity,_tmpState,_tmpStreet1,_tmpStreet2,_tmpZip);
      } else {
        _result = null;
      }
      // Null when no row matches userId, which fits the nullable return type in the interface.
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor, since this statement serves this one query only.
      _statement.release();
    }
  }

  @Override
  public long addE911Address(final E911AddressEntity e911Address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; an OR ABORT conflict throws before setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfE911AddressEntityAbort.insertAndReturnId(e911Address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateE911Address(final E911AddressEntity e911Address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows updated; 0 when no row has the entity's id.
      final int _result = __updateAdapterOfE911AddressEntityAbort.handle(e911Address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeE911Address(final long userId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block, so the shared statement
    // is given back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveE911Address.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Count of deleted rows; 0 when the user has no address.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveE911Address.release(_stmt);
    }
  }

  @Override
  public int removeE911Address(final E911AddressEntity e911Address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Number of rows deleted by id; 0 if none matched.
      final int _result = __deletionAdapterOfE911AddressEntity.handle(e911Address);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to a long or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
