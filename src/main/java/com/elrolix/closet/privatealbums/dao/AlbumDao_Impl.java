package com.elrolix.closet.privatealbums.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrolix.closet.privatealbums.entity.AlbumItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `album` table. Rows travel in AlbumItem objects, and every bind and read below
 * uses the same mapping: id to id, album_name to name, folder to folder, cover_key to coverKey,
 * date to timestamp, picture_count to pictureCount, custom_cover to customCover. locked and header are
 * screen state and are not stored. If one side of this mapping changes, every other place must
 * change with it.
 */
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumItem> __insertionAdapterOfAlbumItem;

  private final EntityDeletionOrUpdateAdapter<AlbumItem> __deletionAdapterOfAlbumItem;

  private final EntityDeletionOrUpdateAdapter<AlbumItem> __updateAdapterOfAlbumItem;

  public AlbumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumItem = new EntityInsertionAdapter<AlbumItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a new album gets the next id from SQLite.
        return "INSERT OR ABORT INTO `album` (`id`,`album_name`,`folder`,`cover_key`,`date`,`picture_count`,`custom_cover`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumItem value) {
        bindAlbum(stmt, value);
      }
    };
    this.__deletionAdapterOfAlbumItem = new EntityDeletionOrUpdateAdapter<AlbumItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAlbumItem = new EntityDeletionOrUpdateAdapter<AlbumItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `album` SET `id` = ?,`album_name` = ?,`folder` = ?,`cover_key` = ?,`date` = ?,`picture_count` = ?,`custom_cover` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumItem value) {
        bindAlbum(stmt, value);
        // Index 8 is the WHERE id: the row is found by id and its id is written back unchanged.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * Binds the seven columns in the order of the insert and update statements, starting at 1.
   */
  private static void bindAlbum(SupportSQLiteStatement stmt, AlbumItem value) {
    stmt.bindLong(1, value.getId());
    // bindString does not accept null, so null strings are written as SQL NULL instead.
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getFolder() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFolder());
    }
    if (value.getCoverKey() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCoverKey());
    }
    stmt.bindLong(5, value.getTimestamp());
    stmt.bindLong(6, value.getPictureCount());
    stmt.bindLong(7, value.isCustomCover() ? 1 : 0);
  }

  /**
   * No type converters are needed, because every column maps to a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AlbumItem albumItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumItem.insert(albumItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlbumItem albumItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAlbumItem.handle(albumItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlbumItem albumItem) {
    // Only the album row goes; its picture rows and files are left as they are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlbumItem.handle(albumItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AlbumItem> findAll() {
    final String _sql = "SELECT * FROM album";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public AlbumItem findById(final int id) {
    final String _sql = "SELECT * FROM album WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<AlbumItem> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<AlbumItem> findAllSortedByDate() {
    // The two seeded albums are left out: the home screen puts them first itself.
    final String _sql = "SELECT * FROM album WHERE id NOT IN (?, ?) ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, 1);
    _statement.bindLong(2, 2);
    return query(_statement);
  }

  @Override
  public List<AlbumItem> findAllSortedByName() {
    final String _sql = "SELECT * FROM album WHERE id NOT IN (?, ?) ORDER BY album_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, 1);
    _statement.bindLong(2, 2);
    return query(_statement);
  }

  @Override
  public List<AlbumItem> findByName(final String name) {
    // The match is exact and case sensitive.
    final String _sql = "SELECT * FROM album WHERE album_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return query(_statement);
  }

  @Override
  public List<AlbumItem> getAlbums(final int id) {
    final String _sql = "SELECT * FROM album WHERE id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return query(_statement);
  }

  /**
   * Runs a SELECT * on the album table and reads every row. The statement goes back to the pool
   * afterwards, on success and on failure.
   */
  private List<AlbumItem> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
      final int _cursorIndexOfCoverKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_key");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPictureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_count");
      final int _cursorIndexOfCustomCover = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_cover");
      // A query with no matches gives an empty list, never null.
      final List<AlbumItem> _result = new ArrayList<AlbumItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlbumItem _item = new AlbumItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // NULL columns stay null rather than becoming empty strings.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setFolder(_cursor.isNull(_cursorIndexOfFolder) ? null : _cursor.getString(_cursorIndexOfFolder));
        _item.setCoverKey(_cursor.isNull(_cursorIndexOfCoverKey) ? null : _cursor.getString(_cursorIndexOfCoverKey));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setPictureCount(_cursor.getInt(_cursorIndexOfPictureCount));
        _item.setCustomCover(_cursor.getInt(_cursorIndexOfCustomCover) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
