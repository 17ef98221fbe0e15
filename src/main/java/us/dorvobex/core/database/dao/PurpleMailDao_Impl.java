/*
 * Implements PurpleMailDao on a RoomDatabase. The constructor builds one insert adapter, one
 * update adapter and two reusable delete statements, and the write methods use them synchronously
 * on the caller's thread. Each write runs in its own transaction that commits only if its
 * statement completes without throwing. Reads map each cursor row, column by column, into a
 * PurpleMail, with unformatted_date kept as epoch milliseconds. The list and the unread count come
 * back as Flowables that re-query when purple_mail changes; the server-id lookup comes back as a
 * Single.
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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.PurpleMail;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurpleMailDao_Impl implements PurpleMailDao {
  // Every method goes through this database for transactions, the query pool and table
  // invalidation.
  private final RoomDatabase __db;

  // Built once and reused by addMessages. Its INSERT OR ABORT makes a constraint conflict throw
  // instead of skipping the row.
  private final EntityInsertionAdapter<PurpleMail> __insertionAdapterOfPurpleMailAbort;

  // Used by updateMessage. It matches the row by id, so a message whose id is not in the table
  // updates nothing and yields 0.
  private final EntityDeletionOrUpdateAdapter<PurpleMail> __updateAdapterOfPurpleMailAbort;

  // Compiled delete statement shared across calls. Each use acquires it before binding and
  // releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfRemoveMessage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllMessages;

  // Each adapter and statement is created against the same database passed in here, so all writes
  // share its transactions.
  public PurpleMailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurpleMailAbort = new EntityInsertionAdapter<PurpleMail>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so for an integer primary key SQLite picks a
        // fresh row id. Any other id is inserted as given, and one that already exists conflicts
        // and aborts.
        return "INSERT OR ABORT INTO `purple_mail` (`id`,`server_id`,`user_id`,`url`,`date`,`unformatted_date`,`number`,`sender_name`,`preview`,`is_read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurpleMail value) {
        // Bind positions follow the column list in createQuery. Reordering one side without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getUserId());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        // unformatted_date is stored as Date.getTime() milliseconds; for example, a Date 5000 ms
        // after the epoch is stored as 5000. getMessages sorts on this number, and a null Date is
        // stored as NULL.
        final Long _tmp6 = value.getUnformattedDate() == null ? null : value.getUnformattedDate().getTime();
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp6);
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderName());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreview());
        }
        // getRead() is stored as an integer, and getUnreadMessagesCount counts only rows where it
        // is 0.
        stmt.bindLong(10, value.getRead());
      }
    };
    this.__updateAdapterOfPurpleMailAbort = new EntityDeletionOrUpdateAdapter<PurpleMail>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including id, while WHERE finds the row by that same id, so
        // this path never changes a row's id.
        return "UPDATE OR ABORT `purple_mail` SET `id` = ?,`server_id` = ?,`user_id` = ?,`url` = ?,`date` = ?,`unformatted_date` = ?,`number` = ?,`sender_name` = ?,`preview` = ?,`is_read` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurpleMail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getUserId());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        final Long _tmp6 = value.getUnformattedDate() == null ? null : value.getUnformattedDate().getTime();
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp6);
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderName());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreview());
        }
        stmt.bindLong(10, value.getRead());
        // Position 11 feeds the WHERE clause and repeats the id bound at position 1.
        stmt.bindLong(11, value.getId());
      }
    };
    // Deletes one row by id for removeMessage.
    this.__preparedStmtOfRemoveMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purple_mail WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purple_mail WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<PurpleMail>> getMessages(final long userId) {
    final String _sql = "SELECT * FROM purple_mail WHERE user_id = ? ORDER BY unformatted_date DESC";
    // Pooled query with one bind argument. The Flowable may run the callable many times, so the
    // query is released only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Room's invalidation tracker re-runs call() whenever purple_mail changes and emits a fresh
    // list each time. The false argument runs the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"purple_mail"}, new Callable<List<PurpleMail>>() {
      @Override
      public List<PurpleMail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUnformattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "unformatted_date");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          // Sized to the row count. An empty result gives an empty list, not null.
          final List<PurpleMail> _result = new ArrayList<PurpleMail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PurpleMail _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
            // Reverses the millisecond encoding used by the adapters, and NULL stays null. SQLite
            // sorts NULL below every value, so under DESC undated mail comes last.
            final Date _tmpUnformattedDate = _cursor.isNull(_cursorIndexOfUnformattedDate) ? null : new Date(_cursor.getLong(_cursorIndexOfUnformattedDate));
            final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            final String _tmpSenderName = _cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName);
            final String _tmpPreview = _cursor.isNull(_cursorIndexOfPreview) ? null : _cursor.getString(_cursorIndexOfPreview);
            final int _tmpRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item = new PurpleMail();
            _item.setId(_tmpId);
            _item.setServerId(_tmpServerId);
            _item.setUserId(_tmpUserId);
            _item.setUrl(_tmpUrl);
            _item.setDate(_tmpDate);
            _item.setUnformattedDate(_tmpUnformattedDate);
            _item.setNumber(_tmpNumber);
            _item.setSenderName(_tmpSenderName);
            _item.setPreview(_tmpPreview);
            _item.setRead(_tmpRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, while the pooled query
          // stays for the next run.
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
  public Flowable<Integer> getUnreadMessagesCount(final long userId) {
    // count(*) without GROUP BY always yields exactly one row. For example, rows with is_read 0,
    // 1, 0 give 2, and a user with no unread mail gives 0.
    final String _sql = "SELECT count(*) FROM purple_mail WHERE user_id = ? AND is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Re-emits the count whenever purple_mail changes, including changes to other users' rows,
    // because invalidation is per table.
    return RxRoom.createFlowable(__db, false, new String[]{"purple_mail"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The null branches cover only a cursor with no row or a NULL value, which count(*)
            // does not produce.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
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
  public Single<PurpleMail> getPurpleMailByServerId(final long serverId) {
    final String _sql = "SELECT * FROM purple_mail WHERE server_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, serverId);
    // Unlike the Flowables, this is not tied to table changes; it runs the query once per
    // subscription.
    return RxRoom.createSingle(new Callable<PurpleMail>() {
      @Override
      public PurpleMail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUnformattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "unformatted_date");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final PurpleMail _result;
          // Only the first row is read, and LIMIT 1 already caps the cursor at one row.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
            final Date _tmpUnformattedDate = _cursor.isNull(_cursorIndexOfUnformattedDate) ? null : new Date(_cursor.getLong(_cursorIndexOfUnformattedDate));
            final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            final String _tmpSenderName = _cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName);
            final String _tmpPreview = _cursor.isNull(_cursorIndexOfPreview) ? null : _cursor.getString(_cursorIndexOfPreview);
            final int _tmpRead = _cursor.getInt(_cursorIndexOfIsRead);
            _result = new PurpleMail();
            _result.setId(_tmpId);
            _result.setServerId(_tmpServerId);
            _result.setUserId(_tmpUserId);
            _result.setUrl(_tmpUrl);
            _result.setDate(_tmpDate);
            _result.setUnformattedDate(_tmpUnformattedDate);
            _result.setNumber(_tmpNumber);
            _result.setSenderName(_tmpSenderName);
            _result.setPreview(_tmpPreview);
            _result.setRead(_tmpRead);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no match becomes an EmptyResultSetException delivered as
          // the Single's error.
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
        _statement.release();
      }
    });
  }

  @Override
  public int removeMessage(final long id) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after the transaction
    // ends, so it is held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMessage.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls back. An exception from the delete skips this
      // line, so nothing is committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMessage.release(_stmt);
    }
  }

  @Override
  public int removeAllMessages(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllMessages.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Counts every message removed for the user; for example, three rows with that user_id give
      // 3, and an unknown user gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllMessages.release(_stmt);
    }
  }

  @Override
  public List<Long> addMessages(final List<PurpleMail> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order and returns the new row ids in the same order; an empty list
      // gives an empty list. If any row aborts, the exception skips setTransactionSuccessful, so
      // rows already inserted by this call roll back too.
      final List<Long> _result = __insertionAdapterOfPurpleMailAbort.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateMessage(final PurpleMail message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows changed by the update; 0 if no row carries the message's id.
      final int _result = __updateAdapterOfPurpleMailAbort.handle(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because the Date column is converted inline by the adapters and readers rather than
  // through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
