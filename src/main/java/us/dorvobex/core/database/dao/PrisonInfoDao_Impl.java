/*
 * Writes and reads `prison_info` rows through Room on SQLite, with rows looked up by user id. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared
 * delete-by-user statement, all on one database. Each write method runs its adapter or statement
 * inside its own transaction and returns a new row id or a count of affected rows. The two reads
 * bind the user id, map the first matching row into a PrisonInfoEntity and differ only on a
 * missing row: the blocking read returns null, while the Single fails with
 * EmptyResultSetException.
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

import us.dorvobex.core.database.entity.PrisonInfoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrisonInfoDao_Impl implements PrisonInfoDao {
  // Every adapter, shared statement and query in this class runs against this database, and its
  // transaction calls bracket each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrisonInfoEntity> __insertionAdapterOfPrisonInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PrisonInfoEntity> __deletionAdapterOfPrisonInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PrisonInfoEntity> __updateAdapterOfPrisonInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemovePrisonInfo;

  public PrisonInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrisonInfoEntity = new EntityInsertionAdapter<PrisonInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid; an id of 5 is stored
        // as 5. With OR ABORT, a clashing id throws, and the surrounding transaction is rolled
        // back.
        return "INSERT OR ABORT INTO `prison_info` (`id`,`user_id`,`call_timer`,`is_prison`,`single_call_mode`,`outbound_announcement`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrisonInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCallTimer());
        // Booleans are stored as 1 or 0, and the read paths treat any nonzero value as true.
        final int _tmp = value.isPrison() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isSingleCallMode() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // A null announcement is written as SQL NULL, and the read paths return it as null again.
        if (value.getOutboundAnnouncement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutboundAnnouncement());
        }
      }
    };
    this.__deletionAdapterOfPrisonInfoEntity = new EntityDeletionOrUpdateAdapter<PrisonInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the other fields of the passed entity have no effect
        // on which row is deleted.
        return "DELETE FROM `prison_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrisonInfoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPrisonInfoEntity = new EntityDeletionOrUpdateAdapter<PrisonInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten from the entity, matched on the same id bound a second time
        // as parameter 7. An entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `prison_info` SET `id` = ?,`user_id` = ?,`call_timer` = ?,`is_prison` = ?,`single_call_mode` = ?,`outbound_announcement` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrisonInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCallTimer());
        final int _tmp = value.isPrison() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isSingleCallMode() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getOutboundAnnouncement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutboundAnnouncement());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfRemovePrisonInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row for the user, not just one.
        final String _query = "DELETE FROM prison_info WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long addPrisonInfo(final PrisonInfoEntity info) {
    // This check must run before the transaction opens; a failed insert skips
    // setTransactionSuccessful, so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPrisonInfoEntity.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addPrisonInfo(final List<PrisonInfoEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a single conflict discards the whole
      // batch; the ids are returned in input order.
      final List<Long> _result = __insertionAdapterOfPrisonInfoEntity.insertAndReturnIdsList(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removePrisonInfo(final PrisonInfoEntity info) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that id.
      _total +=__deletionAdapterOfPrisonInfoEntity.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePrisonInfo(final PrisonInfoEntity info) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPrisonInfoEntity.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removePrisonInfo(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed from a shared pool and bound before the transaction
    // starts. The finally block must release it so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePrisonInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Returns how many rows the user had, or 0 when there were none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemovePrisonInfo.release(_stmt);
    }
  }

  @Override
  public Single<PrisonInfoEntity> getPrisonInfoAsync(final long userId) {
    // The user id is bound now, but the query only runs each time the Single is subscribed,
    // against the data present at that moment.
    final String _sql = "SELECT prison_info.* FROM prison_info WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<PrisonInfoEntity>() {
      @Override
      public PrisonInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result throws here instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCallTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "call_timer");
          final int _cursorIndexOfIsPrison = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prison");
          final int _cursorIndexOfIsSingleCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "single_call_mode");
          final int _cursorIndexOfOutboundAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "outbound_announcement");
          final PrisonInfoEntity _result;
          // Only the first row is mapped. With no ORDER BY, which row comes first is unspecified
          // when a user has several.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpCallTimer;
            _tmpCallTimer = _cursor.getLong(_cursorIndexOfCallTimer);
            final boolean _tmpIsPrison;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrison);
            _tmpIsPrison = _tmp != 0;
            final boolean _tmpIsSingleCallMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSingleCallMode);
            _tmpIsSingleCallMode = _tmp_1 != 0;
            final String _tmpOutboundAnnouncement;
            if (_cursor.isNull(_cursorIndexOfOutboundAnnouncement)) {
              _tmpOutboundAnnouncement = null;
            } else {
              _tmpOutboundAnnouncement = _cursor.getString(_cursorIndexOfOutboundAnnouncement);
            }
            _result = new PrisonInfoEntity(_tmpId,_tmpUserId,_tmpCallTimer,_tmpIsPrison,_tmpIsSingleCallMode,_tmpOutboundAnnouncement);
          } else {
            _result = null;
          }
          // An empty result becomes an error on the Single, since a Single cannot emit null.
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
        // The pooled query stays bound across repeated subscriptions and is only returned when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public PrisonInfoEntity getPrisonInfo(final long userId) {
    final String _sql = "SELECT prison_info.* FROM prison_info WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCallTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "call_timer");
      final int _cursorIndexOfIsPrison = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prison");
      final int _cursorIndexOfIsSingleCallMode = CursorUtil.getColumnIndexOrThrow(_cursor, "single_call_mode");
      final int _cursorIndexOfOutboundAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "outbound_announcement");
      final PrisonInfoEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpCallTimer;
        _tmpCallTimer = _cursor.getLong(_cursorIndexOfCallTimer);
        final boolean _tmpIsPrison;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrison);
        _tmpIsPrison = _tmp != 0;
        final boolean _tmpIsSingleCallMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSingleCallMode);
        _tmpIsSingleCallMode = _tmp_1 != 0;
        final String _tmpOutboundAnnouncement;
        if (_cursor.isNull(_cursorIndexOfOutboundAnnouncement)) {
          _tmpOutboundAnnouncement = null;
        } else {
          _tmpOutboundAnnouncement = _cursor.getString(_cursorIndexOfOutboundAnnouncement);
        }
        _result = new PrisonInfoEntity(_tmpId,_tmpUserId,_tmpCallTimer,_tmpIsPrison,_tmpIsSingleCallMode,_tmpOutboundAnnouncement);
      } else {
        _result = null;
      }
      // Null means no row for this user, so callers must check before use.
      return _result;
    } finally {
      _cursor.close();
      // The query is returned to the pool right after the cursor closes.
      _statement.release();
    }
  }

  // No type converters are used, because every column maps to a long, an int-backed boolean or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
