/*
 * Implements CallHistoryDao over the call_history table. The constructor prepares one insert
 * adapter and three shared UPDATE or DELETE statements. Each write acquires its statement, binds
 * the argument, and runs it in a transaction that commits only on normal return, then releases the
 * statement. Both reads turn rows into entities the same way. getCallHistory returns a Flowable
 * that queries again whenever call_history changes, and getReadCallHistory returns a Single that
 * reads once per subscription.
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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.CallHistoryEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallHistoryDao_Impl implements CallHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallHistoryEntity> __insertionAdapterOfCallHistoryEntityAbort;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllCallsAsRead;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCallHistory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCallHistoryRecord;

  public CallHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif maps an id of 0 to NULL so SQLite assigns the row id. serverId and userId are bound
    // as given, and 0 is stored as 0.
    this.__insertionAdapterOfCallHistoryEntityAbort = new EntityInsertionAdapter<CallHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `call_history` (`id`,`serverId`,`userId`,`contactName`,`destination`,`duration`,`platform`,`source`,`type`,`isRead`,`startDateUTC`,`endDateUTC`,`isAnonymous`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallHistoryEntity value) {
        // The bind order must match the column list in createQuery: thirteen placeholders, with id
        // first and isAnonymous last.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getUserId());
        // Each nullable text field binds NULL when the value is null, because bindString rejects
        // null.
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestination());
        }
        stmt.bindLong(6, value.getDuration());
        if (value.getPlatform() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlatform());
        }
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // Booleans are stored as the integers 1 and 0, and the readers below treat any non-zero
        // value as true. For example, isRead true binds 1, which the isRead = 1 filter in
        // getReadCallHistory matches.
        final int _tmp10 = value.isRead() ? 1 : 0;
        stmt.bindLong(10, _tmp10);
        stmt.bindLong(11, value.getStartDateUTC());
        stmt.bindLong(12, value.getEndDateUTC());
        final int _tmp13 = value.isAnonymous() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
      }
    };
    // This UPDATE has no isRead = 0 condition, so it touches every row of the user, including rows
    // already read.
    this.__preparedStmtOfMarkAllCallsAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_history SET isRead = 1 WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCallHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM call_history WHERE userId = ?";
        return _query;
      }
    };
    // Deletes by the serverId column rather than by the local id column.
    this.__preparedStmtOfRemoveCallHistoryRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM call_history WHERE serverId = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<CallHistoryEntity>> getCallHistory(final long userId) {
    final String _sql = "SELECT * FROM call_history WHERE userId = ? ORDER BY startDateUTC DESC";
    // The query is bound once here and reused by every rerun of call(). It is released in finalize
    // once the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Because call_history is named here, any write to that table, including writes for other
    // users, runs call() again and emits a fresh list. The false flag keeps the query outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"call_history"}, new Callable<List<CallHistoryEntity>>() {
      @Override
      public List<CallHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name, so the order of SELECT * does not matter. A
          // column missing from the table throws here and fails the emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfStartDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateUTC");
          final int _cursorIndexOfEndDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUTC");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          // The list is sized from getCount. A user with no calls gets an empty list.
          final List<CallHistoryEntity> _result = new ArrayList<CallHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallHistoryEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            // Each nullable text column becomes null when its cell is NULL.
            final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
            final String _tmpDestination = _cursor.isNull(_cursorIndexOfDestination) ? null : _cursor.getString(_cursorIndexOfDestination);
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpPlatform = _cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform);
            final String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            // Any non-zero integer in isRead or isAnonymous reads as true.
            final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
            final long _tmpStartDateUTC = _cursor.getLong(_cursorIndexOfStartDateUTC);
            final long _tmpEndDateUTC = _cursor.getLong(_cursorIndexOfEndDateUTC);
            final boolean _tmpIsAnonymous = _cursor.getInt(_cursorIndexOfIsAnonymous) != 0;
            // The constructor arguments follow the same order as the insert binding, with id first
            // and isAnonymous last.
            _item = new CallHistoryEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpContactName,_tmpDestination,_tmpDuration,_tmpPlatform,_tmpSource,_tmpType,_tmpIsRead,_tmpStartDateUTC,_tmpEndDateUTC,_tmpIsAnonymous);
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
  public Single<List<CallHistoryEntity>> getReadCallHistory(final long userId) {
    // There is no ORDER BY here, unlike getCallHistory, so rows come in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM call_history WHERE userId = ? AND isRead = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // createSingle runs call() once for each subscription and emits that list. It does not watch
    // the table, so later writes are seen only after subscribing again.
    return RxRoom.createSingle(new Callable<List<CallHistoryEntity>>() {
      @Override
      public List<CallHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfStartDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateUTC");
          final int _cursorIndexOfEndDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUTC");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final List<CallHistoryEntity> _result = new ArrayList<CallHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CallHistoryEntity _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
            final String _tmpDestination = _cursor.isNull(_cursorIndexOfDestination) ? null : _cursor.getString(_cursorIndexOfDestination);
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpPlatform = _cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform);
            final String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
            final long _tmpStartDateUTC = _cursor.getLong(_cursorIndexOfStartDateUTC);
            final long _tmpEndDateUTC = _cursor.getLong(_cursorIndexOfEndDateUTC);
            final boolean _tmpIsAnonymous = _cursor.getInt(_cursorIndexOfIsAnonymous) != 0;
            _item = new CallHistoryEntity(_tmpId,_tmpServerId,_tmpUserId,_tmpContactName,_tmpDestination,_tmpDuration,_tmpPlatform,_tmpSource,_tmpType,_tmpIsRead,_tmpStartDateUTC,_tmpEndDateUTC,_tmpIsAnonymous);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released in finalize rather than at the end of call(), because each new
      // subscription runs call() again with the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int markAllCallsAsRead(final long userId) {
    // Throws if a Room suspending transaction is active, since this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllCallsAsRead.acquire();
    _stmt.bindLong(1, userId);
    // endTransaction in finally rolls the update back unless setTransactionSuccessful ran, so an
    // exception leaves every row unchanged.
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE matched, including calls that were already read. A
      // user with 5 calls, 3 of them read, gets 5.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it can be reused even when the update
      // threw.
      __preparedStmtOfMarkAllCallsAsRead.release(_stmt);
    }
  }

  @Override
  public int removeCallHistory(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCallHistory.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Returns how many calls were deleted, or 0 when the user has no history.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCallHistory.release(_stmt);
    }
  }

  @Override
  public int removeCallHistoryRecord(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCallHistoryRecord.acquire();
    // Every row with this serverId is deleted, whatever its userId, and the count is returned.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCallHistoryRecord.release(_stmt);
    }
  }

  @Override
  public List<Long> insertCallHistory(final List<CallHistoryEntity> calls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row aborts, for example on a
      // duplicate id, the earlier rows are rolled back and the exception propagates. Ids come back
      // in input order, and an empty list inserts nothing.
      final List<Long> _result = __insertionAdapterOfCallHistoryEntityAbort.insertAndReturnIdsList(calls);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: booleans are converted inline, and every other field is a long
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
