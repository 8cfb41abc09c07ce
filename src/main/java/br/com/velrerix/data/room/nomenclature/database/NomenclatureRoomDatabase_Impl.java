/*
 * Implements the Room database that holds one table, nomenclature_table. createOpenHelper pairs a
 * schema delegate with the identity hash and hands both to the configured helper factory. The
 * delegate creates the table and the hash row, checks the live table on open, and passes lifecycle
 * events to registered callbacks. createInvalidationTracker and clearAllTables work on that single
 * table. getNomenclatureDao returns one DAO that is built on first use and reused afterwards.
 */
package br.com.velrerix.data.room.nomenclature.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nomenclature.NomenclatureDao;
import nomenclature.NomenclatureDaoImpl;

public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  /**
   * It is volatile so that the unsynchronized read in getNomenclatureDao sees a fully constructed
   * DAO.
   */
  public volatile NomenclatureDao _nomenclatureDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 and the identity hash below must stay in step with the CREATE statement and the
    // check in onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only description is nullable; id is the primary key. The check in onValidateSchema expects exactly
        // these flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if creation runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped, and createAllTables replaces its row when it runs.
        // Callbacks are told of the destructive migration only after the drop.
        db.execSQL("DROP TABLE IF EXISTS `nomenclature_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Each registered callback gets the new connection, in list order, and only when
        // mCallbacks is not null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned before the invalidation tracker and the callbacks so they run against the opened connection.
        mDatabase = db;
        NomenclatureRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Called before any migration step runs, with the raw connection passed to DBUtil.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column holds the name, the type, the NOT NULL flag, the primary key position (1
        // only for id), a null default, and 1 marking it as coming from an entity.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureTable = new HashMap<String, TableInfo.Column>(7);
        _columnsNomenclatureTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new TableInfo.Column("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new TableInfo.Column("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new TableInfo.Column("plural", "TEXT", true, 0, null, 1));
        // Both sets are empty, so any foreign key or index on the live table makes the comparison
        // fail.
        final HashSet _foreignKeysNomenclatureTable = new HashSet(0);
        final HashSet _indicesNomenclatureTable = new HashSet(0);
        final TableInfo _infoNomenclatureTable = new TableInfo("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        // The live table is read from the opened file and compared field by field. On a mismatch
        // the message lists the expected and found descriptions, and the open is not allowed to
        // proceed as valid.
        final TableInfo _existingNomenclatureTable = TableInfo.read(db, "nomenclature_table");
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_table(br.com.velrerix.data.room.nomenclature.model.NomenclatureEntity).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    // The context and name feed the builder; the factory creates the helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only nomenclature_table is registered for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nomenclature_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction. If it throws, endTransaction in the finally block ends
      // it without marking it successful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nomenclature_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // Always empty, because no auto-migrations are defined.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public Map getRequiredTypeConverters() {
    final HashMap<Class<?>, Object> _typeConvertersMap = new HashMap<Class<?>, Object>();
    // The DAO interface is the key under which Room finds the converter classes that
    // NomenclatureDaoImpl reports as required.
    _typeConvertersMap.put(NomenclatureDao.class, NomenclatureDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NomenclatureDao getNomenclatureDao() {
    // Fast path without locking. On a miss the check repeats under the lock, so concurrent first
    // calls still create only one NomenclatureDaoImpl.
    if (_nomenclatureDao != null) {
      return _nomenclatureDao;
    } else {
      synchronized(this) {
        if(_nomenclatureDao == null) {
          _nomenclatureDao = new NomenclatureDaoImpl(this);
        }
        return _nomenclatureDao;
      }
    }
  }
}
