/*
 * Implements ContactDao over the contacts and phone_numbers tables. The constructor builds insert,
 * update and delete adapters for each of the two entities, plus three shared DELETE statements,
 * all tied to one RoomDatabase. Each write runs its adapter or statement inside a transaction that
 * commits only on normal return, then reports a row id or a count of changed rows. Reads turn each
 * row into an entity column by column. Contact lists come from a Flowable that queries again when
 * contacts changes, single contacts and searches come from a Single, and numbers come from either
 * a blocking call or a Single.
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
import java.util.List;
import java.util.concurrent.Callable;

import us.dorvobex.core.database.entity.Contact;
import us.dorvobex.core.database.entity.Number;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  // Inserts a whole Contact row. OR ABORT makes a key clash throw instead of replacing the
  // existing row.
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContactAbort;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContactAbort;

  // Deletes by id alone, ignoring every other field of the Contact passed in.
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  // The three Number adapters do the same for phone_numbers: insert with an assigned id when id is
  // 0, full-row update by id, and delete by id.
  private final EntityInsertionAdapter<Number> __insertionAdapterOfNumberAbort;

  private final EntityDeletionOrUpdateAdapter<Number> __updateAdapterOfNumberAbort;

  private final EntityDeletionOrUpdateAdapter<Number> __deletionAdapterOfNumber;

  // The three DELETE statements for a bare id or a user_id are compiled once and reused through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveContact;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllContacts;

  private final SharedSQLiteStatement __preparedStmtOfRemoveNumber;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns an id of 0 into NULL so SQLite assigns the row id. The other twelve values are
    // bound in the order the INSERT lists them.
    this.__insertionAdapterOfContactAbort = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `contacts` (`id`,`server_id`,`user_id`,`last_update`,`first_name`,`last_name`,`vco_preference`,`language`,`source_type`,`avatar_hash_code`,`type`,`device_contact_id`,`avatar_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // server_id, user_id and last_update are plain longs, so a 0 is stored as 0 and never
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getLastUpdate());
        // Each nullable text field binds NULL when it is null, because bindString rejects null.
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getVcoPreference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVcoPreference());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getSourceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceType());
        }
        // The avatar hash is written with bindLong and read back with getInt.
        stmt.bindLong(10, value.getAvatarHash());
        // The enum is stored under its constant name, and the readers turn it back with
        // Contact.Type.valueOf. name() is called without a null check, so getType() must return a
        // value.
        stmt.bindString(11, value.getType().name());
        if (value.getDeviceContactId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceContactId());
        }
        if (value.getAvatarPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatarPath());
        }
      }
    };
    // SET id uses the same value as the WHERE clause, so the row keeps its id. A Contact whose id
    // matches no row updates nothing and adds 0 to the count.
    this.__updateAdapterOfContactAbort = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `contacts` SET `id` = ?,`server_id` = ?,`user_id` = ?,`last_update` = ?,`first_name` = ?,`last_name` = ?,`vco_preference` = ?,`language` = ?,`source_type` = ?,`avatar_hash_code` = ?,`type` = ?,`device_contact_id` = ?,`avatar_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getLastUpdate());
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getVcoPreference() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVcoPreference());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getSourceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSourceType());
        }
        stmt.bindLong(10, value.getAvatarHash());
        stmt.bindString(11, value.getType().name());
        if (value.getDeviceContactId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceContactId());
        }
        if (value.getAvatarPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatarPath());
        }
        // The fourteenth argument is the WHERE key, the entity's own id, bound after the thirteen
        // SET values.
        stmt.bindLong(14, value.getId());
      }
    };
    // Only the id is bound, so any two Contact objects with the same id delete the same row.
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contacts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Follows the same rule as the Contact insert: an id of 0 lets SQLite pick one. contact_id is
    // stored as given.
    this.__insertionAdapterOfNumberAbort = new EntityInsertionAdapter<Number>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `phone_numbers` (`id`,`server_id`,`last_update`,`contact_id`,`is_favorite`,`is_blocked`,`number`,`type_description`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Number value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getLastUpdate());
        stmt.bindLong(4, value.getContactId());
        // is_favorite and is_blocked are stored as 1 or 0.
        final int _tmp5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        final int _tmp6 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getTypeDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeDescription());
        }
        // typeID is written as a long and read back with getInt.
        stmt.bindLong(9, value.getTypeID());
      }
    };
    // Every column is rewritten by id, including contact_id, so this update can attach a number to
    // a different contact.
    this.__updateAdapterOfNumberAbort = new EntityDeletionOrUpdateAdapter<Number>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `phone_numbers` SET `id` = ?,`server_id` = ?,`last_update` = ?,`contact_id` = ?,`is_favorite` = ?,`is_blocked` = ?,`number` = ?,`type_description` = ?,`type_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Number value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getLastUpdate());
        stmt.bindLong(4, value.getContactId());
        final int _tmp5 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        final int _tmp6 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getTypeDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeDescription());
        }
        stmt.bindLong(9, value.getTypeID());
        // The tenth argument is the WHERE key, the number's own id.
        stmt.bindLong(10, value.getId());
      }
    };
    // Deletes the phone_numbers row with the entity's id. The entity's other fields play no part.
    this.__deletionAdapterOfNumber = new EntityDeletionOrUpdateAdapter<Number>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `phone_numbers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Number value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Runs the same DELETE as the Contact deletion adapter, but keyed by a bare id so callers need
    // no entity.
    this.__preparedStmtOfRemoveContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts WHERE id = ?";
        return _query;
      }
    };
    // Deletes every contact of one user with a single statement.
    this.__preparedStmtOfRemoveAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts WHERE user_id = ?";
        return _query;
      }
    };
    // Deletes one phone_numbers row by id.
    this.__preparedStmtOfRemoveNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone_numbers WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<Contact>> getContacts(final long userId) {
    final String _sql = "SELECT * FROM contacts WHERE user_id = ?";
    // The query has one argument slot. It lives as long as the Flowable's Callable and is released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    // Any write to contacts, for any user, runs call() again and emits the whole list. Writes that
    // touch only phone_numbers do not, since only contacts is named.
    return RxRoom.createFlowable(__db, false, new String[]{"contacts"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name, so the order of SELECT * does not matter. A
          // missing column throws and fails the emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfVcoPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "vco_preference");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
          final int _cursorIndexOfAvatarHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_contact_id");
          final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          // A user with no contacts gets an empty list.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Contact _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final String _tmpVcoPreference = _cursor.isNull(_cursorIndexOfVcoPreference) ? null : _cursor.getString(_cursorIndexOfVcoPreference);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpSourceType = _cursor.isNull(_cursorIndexOfSourceType) ? null : _cursor.getString(_cursorIndexOfSourceType);
            // avatar_hash_code is read as an int, matching the int the setter takes.
            final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHashCode);
            // Unlike the text fields, type has no isNull check. The cell must hold one of the
            // constant names the insert stores, or valueOf throws and the read fails.
            final Contact.Type _tmpType = Contact.Type.valueOf(_cursor.getString(_cursorIndexOfType));
            final String _tmpDeviceContactId = _cursor.isNull(_cursorIndexOfDeviceContactId) ? null : _cursor.getString(_cursorIndexOfDeviceContactId);
            final String _tmpAvatarPath = _cursor.isNull(_cursorIndexOfAvatarPath) ? null : _cursor.getString(_cursorIndexOfAvatarPath);
            // Contact is built with its no-argument constructor and then filled through one setter
            // per column.
            _item = new Contact();
            _item.setId(_tmpId);
            _item.setServerId(_tmpServerId);
            _item.setUserId(_tmpUserId);
            _item.setLastUpdate(_tmpLastUpdate);
            _item.setFirstName(_tmpFirstName);
            _item.setLastName(_tmpLastName);
            _item.setVcoPreference(_tmpVcoPreference);
            _item.setLanguage(_tmpLanguage);
            _item.setSourceType(_tmpSourceType);
            _item.setAvatarHash(_tmpAvatarHash);
            _item.setType(_tmpType);
            _item.setDeviceContactId(_tmpDeviceContactId);
            _item.setAvatarPath(_tmpAvatarPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is collected, because the Flowable runs
        // call() again with the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Contact> getContact(final long id) {
    final String _sql = "SELECT * FROM contacts WHERE id = ?";
    // The lookup is by the local id. Only the first row is read, through moveToFirst.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping are the same as in getContacts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfVcoPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "vco_preference");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
          final int _cursorIndexOfAvatarHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_contact_id");
          final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final Contact _result;
          // moveToFirst returns false on an empty result, which leaves _result null.
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final String _tmpVcoPreference = _cursor.isNull(_cursorIndexOfVcoPreference) ? null : _cursor.getString(_cursorIndexOfVcoPreference);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpSourceType = _cursor.isNull(_cursorIndexOfSourceType) ? null : _cursor.getString(_cursorIndexOfSourceType);
            final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHashCode);
            final Contact.Type _tmpType = Contact.Type.valueOf(_cursor.getString(_cursorIndexOfType));
            final String _tmpDeviceContactId = _cursor.isNull(_cursorIndexOfDeviceContactId) ? null : _cursor.getString(_cursorIndexOfDeviceContactId);
            final String _tmpAvatarPath = _cursor.isNull(_cursorIndexOfAvatarPath) ? null : _cursor.getString(_cursorIndexOfAvatarPath);
            _result = new Contact();
            _result.setId(_tmpId);
            _result.setServerId(_tmpServerId);
            _result.setUserId(_tmpUserId);
            _result.setLastUpdate(_tmpLastUpdate);
            _result.setFirstName(_tmpFirstName);
            _result.setLastName(_tmpLastName);
            _result.setVcoPreference(_tmpVcoPreference);
            _result.setLanguage(_tmpLanguage);
            _result.setSourceType(_tmpSourceType);
            _result.setAvatarHash(_tmpAvatarHash);
            _result.setType(_tmpType);
            _result.setDeviceContactId(_tmpDeviceContactId);
            _result.setAvatarPath(_tmpAvatarPath);
          } else {
            _result = null;
          }
          // A missing contact becomes an EmptyResultSetException whose message carries the SQL
          // text, so the Single fails instead of emitting null.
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
  public Single<Contact> getContactByServerId(final long serverId) {
    // LIMIT 1 has no ORDER BY. If several contacts share a server_id, possibly under different
    // users, which one comes back is not fixed.
    final String _sql = "SELECT * FROM contacts WHERE server_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, serverId);
    // call() runs once per subscription, so later changes are seen only by subscribing again.
    return RxRoom.createSingle(new Callable<Contact>() {
      @Override
      public Contact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping matches getContact. An empty result also ends in
          // EmptyResultSetException below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfVcoPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "vco_preference");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
          final int _cursorIndexOfAvatarHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_contact_id");
          final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          final Contact _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final String _tmpVcoPreference = _cursor.isNull(_cursorIndexOfVcoPreference) ? null : _cursor.getString(_cursorIndexOfVcoPreference);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpSourceType = _cursor.isNull(_cursorIndexOfSourceType) ? null : _cursor.getString(_cursorIndexOfSourceType);
            final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHashCode);
            final Contact.Type _tmpType = Contact.Type.valueOf(_cursor.getString(_cursorIndexOfType));
            final String _tmpDeviceContactId = _cursor.isNull(_cursorIndexOfDeviceContactId) ? null : _cursor.getString(_cursorIndexOfDeviceContactId);
            final String _tmpAvatarPath = _cursor.isNull(_cursorIndexOfAvatarPath) ? null : _cursor.getString(_cursorIndexOfAvatarPath);
            _result = new Contact();
            _result.setId(_tmpId);
            _result.setServerId(_tmpServerId);
            _result.setUserId(_tmpUserId);
            _result.setLastUpdate(_tmpLastUpdate);
            _result.setFirstName(_tmpFirstName);
            _result.setLastName(_tmpLastName);
            _result.setVcoPreference(_tmpVcoPreference);
            _result.setLanguage(_tmpLanguage);
            _result.setSourceType(_tmpSourceType);
            _result.setAvatarHash(_tmpAvatarHash);
            _result.setType(_tmpType);
            _result.setDeviceContactId(_tmpDeviceContactId);
            _result.setAvatarPath(_tmpAvatarPath);
          } else {
            _result = null;
          }
          // As in getContact, a server_id with no row makes the Single fail rather than emit null.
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
  public Single<List<Contact>> searchContactByNumber(final long userId, final String number) {
    // The INNER JOIN leaves out contacts that have no numbers. Without DISTINCT, a contact appears
    // once per matching number, so two matching numbers list it twice. SELECT contacts.* returns
    // only contact columns, so the mapping is the same as in getContacts.
    final String _sql = "SELECT contacts.* FROM contacts INNER JOIN phone_numbers ON phone_numbers.contact_id = contacts.id WHERE contacts.user_id = ? AND phone_numbers.number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    // A null number binds NULL, and LIKE NULL is never true, so the search emits an empty list.
    if (number == null) {
      _statement.bindNull(2);
    } else {
      // The string is used as a LIKE pattern exactly as given, with % and _ acting as wildcards.
      // For example, "%1234" matches a stored "+15551234", while "1234" matches only an exact
      // "1234". SQLite's LIKE also ignores case for ASCII letters.
      _statement.bindString(2, number);
    }
    return RxRoom.createSingle(new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfVcoPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "vco_preference");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
          final int _cursorIndexOfAvatarHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_hash_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_contact_id");
          final int _cursorIndexOfAvatarPath = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_path");
          // getCount includes the duplicate rows produced by the join, so the list holds one entry
          // per matching number.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Contact _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final String _tmpVcoPreference = _cursor.isNull(_cursorIndexOfVcoPreference) ? null : _cursor.getString(_cursorIndexOfVcoPreference);
            final String _tmpLanguage = _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpSourceType = _cursor.isNull(_cursorIndexOfSourceType) ? null : _cursor.getString(_cursorIndexOfSourceType);
            final int _tmpAvatarHash = _cursor.getInt(_cursorIndexOfAvatarHashCode);
            final Contact.Type _tmpType = Contact.Type.valueOf(_cursor.getString(_cursorIndexOfType));
            final String _tmpDeviceContactId = _cursor.isNull(_cursorIndexOfDeviceContactId) ? null : _cursor.getString(_cursorIndexOfDeviceContactId);
            final String _tmpAvatarPath = _cursor.isNull(_cursorIndexOfAvatarPath) ? null : _cursor.getString(_cursorIndexOfAvatarPath);
            _item = new Contact();
            _item.setId(_tmpId);
            _item.setServerId(_tmpServerId);
            _item.setUserId(_tmpUserId);
            _item.setLastUpdate(_tmpLastUpdate);
            _item.setFirstName(_tmpFirstName);
            _item.setLastName(_tmpLastName);
            _item.setVcoPreference(_tmpVcoPreference);
            _item.setLanguage(_tmpLanguage);
            _item.setSourceType(_tmpSourceType);
            _item.setAvatarHash(_tmpAvatarHash);
            _item.setType(_tmpType);
            _item.setDeviceContactId(_tmpDeviceContactId);
            _item.setAvatarPath(_tmpAvatarPath);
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
  public List<Number> getNumbers(final long contactId) {
    // Runs synchronously on the calling thread and returns a plain list, unlike the Rx reads in
    // this class.
    final String _sql = "SELECT * FROM phone_numbers WHERE contact_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contactId);
    // Throws if a Room suspending transaction is active, since the query below blocks.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "type_description");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      // A contact with no numbers, or an id with no contact, gives an empty list.
      final List<Number> _result = new ArrayList<Number>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Number _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final long _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        // is_favorite and is_blocked read as true for any non-zero value.
        final boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        final boolean _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
        final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
        final String _tmpTypeDescription = _cursor.isNull(_cursorIndexOfTypeDescription) ? null : _cursor.getString(_cursorIndexOfTypeDescription);
        final int _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeId);
        // Number is built empty and then filled through one setter per column.
        _item = new Number();
        _item.setId(_tmpId);
        _item.setServerId(_tmpServerId);
        _item.setLastUpdate(_tmpLastUpdate);
        _item.setContactId(_tmpContactId);
        _item.setFavorite(_tmpIsFavorite);
        _item.setBlocked(_tmpIsBlocked);
        _item.setNumber(_tmpNumber);
        _item.setTypeDescription(_tmpTypeDescription);
        _item.setTypeID(_tmpTypeID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released as soon as the read ends, because nothing outlives this call,
      // unlike the Rx reads that release in finalize.
      _statement.release();
    }
  }

  @Override
  public Single<List<Number>> getAllNumbers() {
    final String _sql = "SELECT * FROM phone_numbers";
    // The SQL takes no parameters, so the query has zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the numbers of every contact of every user, once per subscription. It does not follow
    // later changes.
    return RxRoom.createSingle(new Callable<List<Number>>() {
      @Override
      public List<Number> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "type_description");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final List<Number> _result = new ArrayList<Number>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Number _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
            final long _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            final boolean _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            final boolean _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
            final String _tmpNumber = _cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber);
            final String _tmpTypeDescription = _cursor.isNull(_cursorIndexOfTypeDescription) ? null : _cursor.getString(_cursorIndexOfTypeDescription);
            final int _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeId);
            _item = new Number();
            _item.setId(_tmpId);
            _item.setServerId(_tmpServerId);
            _item.setLastUpdate(_tmpLastUpdate);
            _item.setContactId(_tmpContactId);
            _item.setFavorite(_tmpIsFavorite);
            _item.setBlocked(_tmpIsBlocked);
            _item.setNumber(_tmpNumber);
            _item.setTypeDescription(_tmpTypeDescription);
            _item.setTypeID(_tmpTypeID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released in finalize, as in the other Single reads, because a new subscription runs
        // call() again.
        _statement.release();
      }
    });
  }

  @Override
  public long addContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    // Unless setTransactionSuccessful runs, endTransaction in finally rolls back. An aborted
    // insert therefore leaves nothing behind, and the exception reaches the caller.
    __db.beginTransaction();
    try {
      // Returns the new row id. For a Contact passed with id 0, this is the id SQLite assigned.
      final long _result = __insertionAdapterOfContactAbort.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addContact(final List<Contact> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the list, so an abort on any contact rolls back the ones before it.
      // Ids come back in input order.
      final List<Long> _result = __insertionAdapterOfContactAbort.insertAndReturnIdsList(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 if a row with the contact's id exists and 0 otherwise. On a constraint clash,
      // UPDATE OR ABORT throws and the transaction rolls back.
      final int _result = __updateAdapterOfContactAbort.handle(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContact(final List<Contact> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the count for each entity. Three contacts, one of which has no
      // stored row, return 2.
      final int _result = __updateAdapterOfContactAbort.handleMultiple(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeContact(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 if the contact's id was present and 0 if it was already gone.
      final int _result = __deletionAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeContact(final List<Contact> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed contact by id in one transaction and returns the total removed.
      final int _result = __deletionAdapterOfContact.handleMultiple(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeContact(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE, or a fresh one if another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveContact.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id existed and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether or not it committed, so the
      // next call can reuse it.
      __preparedStmtOfRemoveContact.release(_stmt);
    }
  }

  @Override
  public int removeAllContacts(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllContacts.acquire();
    _stmt.bindLong(1, userId);
    __db.beginTransaction();
    try {
      // Returns how many contacts the user had, or 0 if none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllContacts.release(_stmt);
    }
  }

  @Override
  public long addNumber(final Number number) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. An id of 0 lets SQLite choose it.
      final long _result = __insertionAdapterOfNumberAbort.insertAndReturnId(number);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addNumber(final List<Number> numbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All numbers go in one transaction, so a single abort rolls back the whole list. Ids come
      // back in input order.
      final List<Long> _result = __insertionAdapterOfNumberAbort.insertAndReturnIdsList(numbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNumber(final Number number) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the number's id exists, else 0.
      final int _result = __updateAdapterOfNumberAbort.handle(number);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNumber(final List<Number> numbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the sum of the counts for each number, so numbers with no stored row add nothing.
      final int _result = __updateAdapterOfNumberAbort.handleMultiple(numbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeNumber(final Number number) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the number's id and returns 0 if that row was already gone.
      final int _result = __deletionAdapterOfNumber.handle(number);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeNumber(final List<Number> numbers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the whole list in one transaction. The result counts only rows that existed.
      final int _result = __deletionAdapterOfNumber.handleMultiple(numbers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeNumber(final long id) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release sequence as removeContact(long),
    // applied to phone_numbers.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNumber.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveNumber.release(_stmt);
    }
  }

  // No type converters are needed, because the enum, the booleans and the text fields are all
  // converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
