/*
 * Implements the call-group number cache over a RoomDatabase, using one insertion adapter and one
 * shared DELETE that empties the table. getCallGroupNumbers defers a SELECT of every row into a
 * Single. Each entity is built through its no-argument constructor and setters.
 * addCallGroupNumbers and removeAll each run in their own transaction, so a failed batch insert or
 * delete leaves the table unchanged.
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.ITRSCallNumberEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ITRSCallGroupDao_Impl implements ITRSCallGroupDao {
  private final RoomDatabase __db;

  // One adapter serves every batch insert; its statement is compiled against __db.
  private final EntityInsertionAdapter<ITRSCallNumberEntity> __insertionAdapterOfITRSCallNumberEntityAbort;

  // One compiled DELETE, acquired and released around each removeAll call so it is reused.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public ITRSCallGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfITRSCallNumberEntityAbort = new EntityInsertionAdapter<ITRSCallNumberEntity>(__db) {
      @Override
      public String createQuery() {
        // A zero id goes in as NULL through nullif, so it is not stored as 0. OR ABORT turns a
        // constraint clash into an exception.
        return "INSERT OR ABORT INTO `ITRSCallNumberEntity` (`id`,`serverId`,`dialString`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ITRSCallNumberEntity value) {
        stmt.bindLong(1, value.getId());
        // serverId is a nullable Long, so a null binds as SQL NULL instead of being unboxed. The
        // dial string is handled the same way.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        if (value.getDialString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDialString());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every cached number is deleted.
        final String _query = "DELETE FROM ITRSCallNumberEntity";
        return _query;
      }
    };
  }

  @Override
  public Single<List<ITRSCallNumberEntity>> getCallGroupNumbers() {
    final String _sql = "SELECT * FROM ITRSCallNumberEntity";
    // No argument slots are needed. The Callable keeps the statement and reuses it on each
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ITRSCallNumberEntity>>() {
      @Override
      public List<ITRSCallNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Columns are found by name once per run, and a missing one throws before any row is
          // read.
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfDialString = CursorUtil.getColumnIndexOrThrow(_cursor, "dialString");
          final List<ITRSCallNumberEntity> _result = new ArrayList<ITRSCallNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ITRSCallNumberEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // A NULL serverId stays null instead of being read as a number, matching the nullable
            // Long field.
            final Long _tmpServerId = _cursor.isNull(_cursorIndexOfServerId) ? null : _cursor.getLong(_cursorIndexOfServerId);
            final String _tmpDialString = _cursor.isNull(_cursorIndexOfDialString) ? null : _cursor.getString(_cursorIndexOfDialString);
            // The entity is built empty and then filled by setters, unlike the other entities
            // here, which take all values in a constructor.
            _item = new ITRSCallNumberEntity();
            _item.setId(_tmpId);
            _item.setServerId(_tmpServerId);
            _item.setDialString(_tmpDialString);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing row read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because later subscriptions may still run
        // the query.
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> addCallGroupNumbers(final List<ITRSCallNumberEntity> numbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction, and ids return in list order. If one insert
      // aborts, the rows this call already added roll back.
      final List<Long> _result = __insertionAdapterOfITRSCallNumberEntityAbort.insertAndReturnIdsList(numbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after it ends, so the statement
    // is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column is a plain SQLite type, so no converters are
    // needed.
    return Collections.emptyList();
  }
}
