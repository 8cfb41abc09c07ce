/*
 * Defines the concrete Room database for a single search_table, whose rows hold a query text as
 * primary key, a type text and a last-use time integer. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema at version 3, then hands it to the
 * configured SQLite open helper factory. createInvalidationTracker watches only search_table.
 * getSearchDao lazily builds one SearchDaoImpl per database object, and clearAllTables empties the
 * table inside a transaction off the main thread.
 */
package br.com.velrerix.data.room.search.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SearchDao;
import dao.SearchDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchRoomDatabase_Impl extends SearchRoomDatabase {
  /**
   * Written only under the lock in getSearchDao; volatile lets the unsynchronized first read there
   * see a fully published reference set by another thread.
   */
  public volatile SearchDao searchDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker observes
    // only the one table name passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_table");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version; the first hash literal passed after the
    // delegate is the same one that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`query` TEXT NOT NULL, `type` TEXT NOT NULL, `last_use_time` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with OR REPLACE keeps exactly one identity row, even if this
        // statement runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee6f4bbdaa14eb79865b6bb029e9b205')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_table`");
        // Callbacks hear about the destructive migration only after the table is dropped; a null
        // callback list skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The field is set before the invalidation tracker is initialized and before any callback
        // runs, so both come after the opened database is stored.
        mDatabase = _db;
        SearchRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected shape: all three columns are NOT NULL with no default, and only query has
        // primary-key position 1, matching PRIMARY KEY(`query`) in createAllTables; the other two
        // use 0.
        final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchTable.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
        _columnsSearchTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchTable.put("last_use_time", new TableInfo.Column("last_use_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTable = new TableInfo("search_table", _columnsSearchTable, _foreignKeysSearchTable, _indicesSearchTable);
        final TableInfo _existingSearchTable = TableInfo.read(_db, "search_table");
        // Any difference in columns, foreign keys or indices from the live table fails validation,
        // and the message prints both the expected and the found description.
        if (!_infoSearchTable.equals(_existingSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_table(br.com.velrerix.data.room.search.model.SearchTable).\n"
                  + " Expected:\n" + _infoSearchTable + "\n"
                  + " Found:\n" + _existingSearchTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee6f4bbdaa14eb79865b6bb029e9b205", "513f97f2bcf038625cf80fca81effdb8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread because the delete below runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If an exception escapes before setTransactionSuccessful, endTransaction in the finally
      // block ends the transaction without committing, so the rows stay.
      _db.execSQL("DELETE FROM `search_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecsMap) {
    // No auto migrations are declared, so an empty list comes back whatever the specs map holds.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map has exactly one entry, whose converter list is whatever SearchDaoImpl reports.
    _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchDao getSearchDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating an instance.
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new SearchDaoImpl(this);
        }
        return searchDao;
      }
    }
  }
}
