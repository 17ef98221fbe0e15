/*
 * Stores and reads blocked phone numbers in the blocked_number table through Room. The constructor
 * builds one insert adapter and two reusable DELETE statements against a single RoomDatabase. Each
 * write runs its statement inside a transaction that commits only if the statement returns
 * normally. The one read returns a Flowable that runs the SELECT again each time Room reports that
 * blocked_number changed.
 */
package us.dorvobex.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.BlockedNumberEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockedNumbersDao_Impl implements BlockedNumbersDao {
  // Every adapter, shared statement and query in this class runs against this database and joins
  // its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockedNumberEntity> __insertionAdapterOfBlockedNumberEntityAbort;

  private final SharedSQLiteStatement __preparedStmtOfRemoveBlockedNumber;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllBlockedNumbers;

  public BlockedNumbersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns a bound id of 0 into NULL, which lets SQLite assign the next row id for the
    // key. Any other id is inserted as given, and INSERT OR ABORT makes a duplicate key throw
    // instead of replacing the row.
    this.__insertionAdapterOfBlockedNumberEntityAbort = new EntityInsertionAdapter<BlockedNumberEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `blocked_number` (`id`,`user_id`,`number`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedNumberEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null number is bound as SQL NULL, because bindString does not accept null.
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
      }
    };
    // acquire hands out the shared compiled DELETE, or a new one if another caller still holds it.
    // Each caller must hand it back with release.
    this.__preparedStmtOfRemoveBlockedNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocked_number WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllBlockedNumbers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocked_number WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<BlockedNumberEntity>> getBlockedNumbers(final long userId) {
    final String _sql = "SELECT * FROM blocked_number WHERE user_id = ?";
    // The pooled query object has room for one bound argument. It must live as long as the
    // Flowable, because call() runs again on every change, so it is released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // The table array decides which writes start a new query. Any write to blocked_number, even
    // for another user, runs call() again and emits the full list anew. The false flag means the
    // query does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"blocked_number"}, new Callable<List<BlockedNumberEntity>>() {
      @Override
      public List<BlockedNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter. A missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          // A user with no blocked numbers gets an empty list, not null.
          final List<BlockedNumberEntity> _result = new ArrayList<BlockedNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlockedNumberEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            _item = new BlockedNumberEntity(_tmpId,_tmpUserId,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when the Callable is garbage-collected, since
      // the Flowable may query again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long addBlockedNumber(final BlockedNumberEntity blockedNumber) {
    // Guards against calling this blocking method while a Room suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is never reached, endTransaction in finally rolls the insert
    // back. An aborted insert therefore leaves no change, and its exception reaches the caller.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. For an entity with id 0, this is the id SQLite
      // assigned.
      final long _result = __insertionAdapterOfBlockedNumberEntityAbort.insertAndReturnId(blockedNumber);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addBlockedNumber(final List<BlockedNumberEntity> blockedNumbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an abort on any row also rolls back the rows
      // before it. Ids come back in input order.
      final List<Long> _result = __insertionAdapterOfBlockedNumberEntityAbort.insertAndReturnIdsList(blockedNumbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeBlockedNumber(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBlockedNumber.acquire();
    // A null argument binds NULL, and "number = NULL" is never true in SQL, so a null number
    // deletes nothing and returns 0.
    if (number == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, number);
    }
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows. The WHERE clause has no user filter, so a number stored
      // for two users loses both rows and returns 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after the transaction ends, whether or not it committed, so the next call
      // can reuse the statement.
      __preparedStmtOfRemoveBlockedNumber.release(_stmt);
    }
  }

  @Override
  public int removeAllBlockedNumbers(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllBlockedNumbers.acquire();
    // Deletes every blocked number of the user and returns how many there were, or 0 if there were
    // none.
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllBlockedNumbers.release(_stmt);
    }
  }

  // No type converters are needed, because each column maps straight to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
