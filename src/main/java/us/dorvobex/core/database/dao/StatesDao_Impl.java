/*
 * Implements StatesDao on a RoomDatabase. A batch insert adapter and a shared delete-all
 * statement, built in the constructor, back the two write methods, and each write runs in its own
 * transaction. getStates reads the whole table into StateEntity objects once per subscription.
 * Nothing here re-emits when states changes, so a caller needing fresh data must subscribe again.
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

import us.dorvobex.core.database.entity.StateEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatesDao_Impl implements StatesDao {
  private final RoomDatabase __db;

  // Used by addStates. Its INSERT OR ABORT turns a constraint conflict into an exception.
  private final EntityInsertionAdapter<StateEntity> __insertionAdapterOfStateEntityAbort;

  // Compiled DELETE with no arguments, acquired and released around each removeAll call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public StatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStateEntityAbort = new EntityInsertionAdapter<StateEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so for an integer primary key SQLite assigns the id. A
        // nonzero id that already exists aborts the insert.
        return "INSERT OR ABORT INTO `states` (`id`,`code`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateEntity value) {
        // Bind positions follow the column list in createQuery: id, code, name.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM states";
        return _query;
      }
    };
  }

  @Override
  public Single<List<StateEntity>> getStates() {
    final String _sql = "SELECT * FROM states";
    // No bind arguments. The pooled query is released in finalize because each new subscription
    // runs the callable again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single that queries once per subscription and is not re-run on table changes.
    return RxRoom.createSingle(new Callable<List<StateEntity>>() {
      @Override
      public List<StateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // There is no ORDER BY, so the list follows SQLite's scan order. An empty table gives an
          // empty list.
          final List<StateEntity> _result = new ArrayList<StateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StateEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            _item = new StateEntity();
            _item.setId(_tmpId);
            _item.setCode(_tmpCode);
            _item.setName(_tmpName);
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
  public List<Long> addStates(final List<StateEntity> states) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any state conflicts, the abort propagates, the transaction rolls back and none of this
      // batch is kept. Otherwise the ids come back in list order.
      final List<Long> _result = __insertionAdapterOfStateEntityAbort.insertAndReturnIdsList(states);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is held until the transaction is finished.
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // No type converters are needed because every column is read as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
