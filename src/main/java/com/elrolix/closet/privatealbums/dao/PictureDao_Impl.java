/*
 * Stores and reads picture rows through Room. Each write method opens a transaction, runs a
 * statement adapter built once in the constructor, and commits only if that statement returned
 * without throwing. Pictures are hidden by the p_remove flag rather than deleted: the two
 * per-album reads return only rows with p_remove = 0 sorted by date, while getRemovedPictures
 * returns flagged rows from every album. The three read methods each repeat the same
 * cursor-to-object loop, so a new column has to be added to each of them as well as to both bind
 * methods.
 */
package com.elrolix.closet.privatealbums.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrolix.closet.privatealbums.entity.AlbumConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `picture` table. Rows travel in AlbumConfig objects, and every bind and read
 * below uses the same mapping: id to id, album_id to albumId, file_name to name, file_path to
 * filePath, original_path to originalPath, date to createdAt, p_remove to removed. If one side of this
 * mapping changes, every other place must change with it.
 */
public final class PictureDao_Impl implements PictureDao {
  /**
   * Every statement and query in this class runs against this database, and it owns the
   * transactions opened by insert and update.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<AlbumConfig> __insertionAdapterOfAlbumConfig;

  private final EntityDeletionOrUpdateAdapter<AlbumConfig> __deletionAdapterOfAlbumConfig;

  /**
   * Used by update. It matches rows by id, so the object passed in must carry the id of an
   * existing row.
   */
  private final EntityDeletionOrUpdateAdapter<AlbumConfig> __updateAdapterOfAlbumConfig;

  /**
   * Builds the statement adapters once, so each insert and update call reuses them instead of
   * rebuilding its SQL.
   */
  public PictureDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumConfig = new EntityInsertionAdapter<AlbumConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which for an INTEGER PRIMARY KEY lets SQLite
        // assign the id. A nonzero id is inserted as that explicit id, and OR ABORT fails
        // the statement if that id already exists.
        return "INSERT OR ABORT INTO `picture` (`id`,`album_id`,`file_name`,`file_path`,`original_path`,`date`,`p_remove`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumConfig value) {
        // Placeholders are bound by position, so this order must follow the column list in
        // createQuery: 1 id, 2 album_id, 3 file_name, 4 file_path, 5 original_path, 6 date, 7
        // p_remove.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbumId());
        // A null text field is bound as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getOriginalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalPath());
        }
        stmt.bindLong(6, value.getCreatedAt());
        final int _tmp;
        // A true isRemoved is stored as 1 and false as 0. The readers map any nonzero value back
        // to true, but the queries filter on exactly 0 and exactly 1.
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfAlbumConfig = new EntityDeletionOrUpdateAdapter<AlbumConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `picture` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumConfig value) {
        // The delete matches on the row id alone.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAlbumConfig = new EntityDeletionOrUpdateAdapter<AlbumConfig>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT undoes this statement on a constraint violation. An id with no matching
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `picture` SET `id` = ?,`album_id` = ?,`file_name` = ?,`file_path` = ?,`original_path` = ?,`date` = ?,`p_remove` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumConfig value) {
        // Uses the same positions 1 to 7 as the insert binding, and the two must be kept in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlbumId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getOriginalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalPath());
        }
        stmt.bindLong(6, value.getCreatedAt());
        final int _tmp;
        _tmp = value.isRemoved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Index 8 is the WHERE id, also taken from id. The row is found by its id and the id
        // is written back unchanged.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * No type converters are needed, because every mapped field is a number, a boolean or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AlbumConfig albumConfig) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if the
    // insert returns, and endTransaction in the finally block then commits. If an exception is
    // thrown, such as an OR ABORT conflict on a duplicate id, it rolls back instead.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumConfig.insert(albumConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlbumConfig albumConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so a caller cannot tell
      // that an unknown id matched no row.
      __updateAdapterOfAlbumConfig.handle(albumConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AlbumConfig> getPicturesAsc(final int album_id) {
    // Rows that share the same date come back in no guaranteed order, because date is the only
    // sort key.
    final String _sql = "SELECT * FROM picture WHERE album_id = ? AND p_remove = 0 ORDER BY date ASC";
    // Takes a pooled query object with room for one argument. The release call in the finally
    // block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, album_id);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query uses SELECT *, each column index is looked up by name once before the
      // loop. A missing column throws here rather than reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "p_remove");
      // Sized from the row count. An album with no active pictures yields an empty list, never
      // null.
      final List<AlbumConfig> _result = new ArrayList<AlbumConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlbumConfig _item;
        _item = new AlbumConfig();
        final int _tmpId;
        // id and album_id are read with getInt because the object holds them as int values.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpName;
        // Each text column is checked for NULL first, so a missing value becomes null in the
        // object.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final long _tmpCreatedAt;
        // date is read as a long to fill createdAt without truncation.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final boolean _tmpRemoved;
        final int _tmp;
        // Any nonzero p_remove reads as removed. In this method the value is always 0 because of
        // the WHERE clause.
        _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp != 0;
        _item.setRemoved(_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumConfig> getPicturesDesc(final int album_id) {
    // Uses the same filter as getPicturesAsc with the newest date first. Only the ORDER BY
    // differs, and the mapping loop below matches that method's loop.
    final String _sql = "SELECT * FROM picture WHERE album_id = ? AND p_remove = 0 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, album_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "p_remove");
      final List<AlbumConfig> _result = new ArrayList<AlbumConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlbumConfig _item;
        _item = new AlbumConfig();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final boolean _tmpRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp != 0;
        _item.setRemoved(_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumConfig> getRemovedPictures() {
    // Returns removed pictures from every album. There is no ORDER BY, so their order is whatever
    // SQLite returns.
    final String _sql = "SELECT * FROM picture WHERE p_remove = 1";
    // Takes zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "p_remove");
      final List<AlbumConfig> _result = new ArrayList<AlbumConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlbumConfig _item;
        _item = new AlbumConfig();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final boolean _tmpRemoved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        // Rows here always have p_remove = 1, so every returned item has isRemoved set to true.
        _tmpRemoved = _tmp != 0;
        _item.setRemoved(_tmpRemoved);
        _result.add(_item);
      }
      // Returns an empty list when no row is flagged.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
