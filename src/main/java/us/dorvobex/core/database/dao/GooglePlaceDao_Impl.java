/*
 * Implements the place queries over a RoomDatabase. The constructor prepares one insertion adapter
 * that maps each entity field to a google_place column, and addGooglePlace runs it inside its own
 * transaction. getGooglePlaces wraps the SELECT in a Single, so the query runs only when
 * subscribed, and again on each subscription. Each cursor row becomes a GooglePlaceEntity built
 * through its constructor. The query statement lives as long as its Callable and is released when
 * that object is finalized, while the cursor is closed after every run.
 */
package us.dorvobex.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.GooglePlaceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GooglePlaceDao_Impl implements GooglePlaceDao {
  // Every query and transaction goes through this database; it is also passed to the insertion
  // adapter, which compiles its statement against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GooglePlaceEntity> __insertionAdapterOfGooglePlaceEntityAbort;

  public GooglePlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGooglePlaceEntityAbort = new EntityInsertionAdapter<GooglePlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so such an entity is not stored with id 0, and
        // insertAndReturnId reports the row id the database assigned; any other id is inserted as
        // given. OR ABORT makes a constraint clash throw instead of replacing the row.
        return "INSERT OR ABORT INTO `google_place` (`id`,`address`,`latitude`,`longitude`,`name`,`place_id`,`number`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePlaceEntity value) {
        // Parameter indexes follow the INSERT column list: 1 id, 2 address from formattedAddress,
        // 3 and 4 the coordinates, 5 name, 6 place_id, 7 number from formattedNumber. Reordering
        // either side puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL explicitly, because bindString rejects null.
        if (value.getFormattedAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormattedAddress());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaceId());
        }
        if (value.getFormattedNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormattedNumber());
        }
      }
    };
  }

  @Override
  public Single<List<GooglePlaceEntity>> getGooglePlaces() {
    final String _sql = "SELECT * FROM google_place";
    // The statement is acquired with no argument slots because the query has no placeholders. The
    // Callable below keeps it and reuses it on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No database work happens until a subscriber arrives. An empty table yields an empty list,
    // not an error.
    return RxRoom.createSingle(new Callable<List<GooglePlaceEntity>>() {
      @Override
      public List<GooglePlaceEntity> call() throws Exception {
        // The SELECT runs on whichever thread subscribes. The cursor it returns is closed by the
        // finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * maps correctly
          // whatever the table's column order. A missing column throws here, before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          // The list is sized to the row count, so filling it never reallocates.
          final List<GooglePlaceEntity> _result = new ArrayList<GooglePlaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GooglePlaceEntity _item;
            // Values go into locals first because the entity is built in one constructor call
            // taking all seven, in its parameter order.
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // A NULL address becomes a null field. name, place_id and number get the same check,
            // while latitude and longitude are read as plain doubles.
            final String _tmpFormattedAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
            final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpPlaceId = _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId);
            final String _tmpFormattedNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            _item = new GooglePlaceEntity(_tmpId,_tmpFormattedAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpPlaceId,_tmpFormattedNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the Callable is collected, because any later
        // subscription may still run the query.
        _statement.release();
      }
    });
  }

  @Override
  public long addGooglePlace(final GooglePlaceEntity place) {
    // Rejects the call if a suspending transaction is in progress on this database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back; otherwise the write commits and the new row id is
    // returned.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGooglePlaceEntityAbort.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field binds to a plain SQLite type, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
