/*
 * Implements the Room database that stores feeling configuration and feeling history rows.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper and hands it to the configured
 * helper factory. The delegate creates both tables and records the identity hash in
 * room_master_table. It also validates the live schema on open and forwards lifecycle events to
 * any registered callbacks. createInvalidationTracker names the two tables that Room watches,
 * clearAllTables empties both inside one transaction, and getFeelingDao builds one DAO on first
 * use and shares it with every later caller.
 */
package br.com.velrerix.data.room.feeling.database;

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

import feelingdao.FeelingDao;
import feelingdao.FeelingDaoImpl;

public final class FeelingRoomDatabase_Impl extends FeelingRoomDatabase {
  /**
   * Cached DAO. It is volatile so that a thread reading it outside the lock in getFeelingDao sees
   * a fully published object.
   */
  public volatile FeelingDao _feelingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two strings passed after the delegate are the
    // identity hash and the legacy hash. RoomOpenHelper compares them with the row stored in
    // room_master_table, and the first one must equal the value that createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must match the table check in onValidateSchema exactly, since
        // that check compares the live schema against these same definitions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feeling_configuration` (`id` INTEGER NOT NULL, `has_feeling_notification` INTEGER, `notification_frequency` INTEGER, `put_in_blacklist_after` INTEGER, `send_recovery_message_after` INTEGER, `last_feeling_configuration_date` INTEGER, PRIMARY KEY(`id`))");
        // In feeling_history the key is a TEXT id, and nextNotificationDate is the only column
        // that may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feeling_history` (`id` TEXT NOT NULL, `filterType` TEXT NOT NULL, `type` TEXT NOT NULL, `notificationDate` INTEGER NOT NULL, `nextNotificationDate` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row at id 42. INSERT OR REPLACE overwrites that row, so
        // running creation again still leaves exactly one hash row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a9efeca091424bc09e89cd0bc603ee0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays, and its row is replaced
        // when createAllTables runs its INSERT OR REPLACE again.
        db.execSQL("DROP TABLE IF EXISTS `feeling_configuration`");
        db.execSQL("DROP TABLE IF EXISTS `feeling_history`");
        // mCallbacks may be null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Each registered callback receives the same connection, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker starts and before callbacks, so code they trigger sees
        // an open database.
        mDatabase = db;
        FeelingRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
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
        // Runs before migrations begin; DBUtil.dropFtsSyncTriggers receives the raw connection.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of feeling_configuration. In each Column, the boolean is the NOT NULL
        // flag and the next int is the position in the primary key: 1 for id, 0 for the others.
        // null means no default value, and the final 1 marks the column as coming from an entity.
        final HashMap<String, TableInfo.Column> _columnsFeelingConfiguration = new HashMap<String, TableInfo.Column>(6);
        _columnsFeelingConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeelingConfiguration.put("has_feeling_notification", new TableInfo.Column("has_feeling_notification", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("notification_frequency", new TableInfo.Column("notification_frequency", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("put_in_blacklist_after", new TableInfo.Column("put_in_blacklist_after", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("send_recovery_message_after", new TableInfo.Column("send_recovery_message_after", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("last_feeling_configuration_date", new TableInfo.Column("last_feeling_configuration_date", "INTEGER", false, 0, null, 1));
        // Both sets are empty, so the live table must also carry no foreign keys or indices for
        // the comparison below to pass.
        final HashSet _foreignKeysFeelingConfiguration = new HashSet(0);
        final HashSet _indicesFeelingConfiguration = new HashSet(0);
        final TableInfo _infoFeelingConfiguration = new TableInfo("feeling_configuration", _columnsFeelingConfiguration, _foreignKeysFeelingConfiguration, _indicesFeelingConfiguration);
        // TableInfo.read describes the table as it exists in the opened file, and equals compares
        // that description with the expected one. The first table that differs stops validation
        // with a message showing both descriptions.
        final TableInfo _existingFeelingConfiguration = TableInfo.read(db, "feeling_configuration");
        if (! _infoFeelingConfiguration.equals(_existingFeelingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "feeling_configuration(br.com.velrerix.data.room.feeling.model.FeelingConfigurationEntity).\n"
                  + " Expected:\n" + _infoFeelingConfiguration + "\n"
                  + " Found:\n" + _existingFeelingConfiguration);
        }
        // feeling_history is checked only after feeling_configuration has passed. Its expected
        // flags mirror its CREATE statement, with nextNotificationDate as the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsFeelingHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsFeelingHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFeelingHistory.put("filterType", new TableInfo.Column("filterType", "TEXT", true, 0, null, 1));
        _columnsFeelingHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsFeelingHistory.put("notificationDate", new TableInfo.Column("notificationDate", "INTEGER", true, 0, null, 1));
        _columnsFeelingHistory.put("nextNotificationDate", new TableInfo.Column("nextNotificationDate", "INTEGER", false, 0, null, 1));
        _columnsFeelingHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFeelingHistory = new HashSet(0);
        final HashSet _indicesFeelingHistory = new HashSet(0);
        final TableInfo _infoFeelingHistory = new TableInfo("feeling_history", _columnsFeelingHistory, _foreignKeysFeelingHistory, _indicesFeelingHistory);
        final TableInfo _existingFeelingHistory = TableInfo.read(db, "feeling_history");
        if (! _infoFeelingHistory.equals(_existingFeelingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "feeling_history(br.com.velrerix.data.room.feeling.model.FeelingHistoryEntity).\n"
                  + " Expected:\n" + _infoFeelingHistory + "\n"
                  + " Found:\n" + _existingFeelingHistory);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a9efeca091424bc09e89cd0bc603ee0", "e94918b5c81ee53a65e2d83cb521a53b");
    // Helper config carries the context, the name and the callback above;
    // the config's open helper factory builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Observers are notified
    // for changes to these two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feeling_configuration", "feeling_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction. If either throws, setTransactionSuccessful is
      // skipped, and endTransaction in the finally block rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `feeling_configuration`");
      _db.execSQL("DELETE FROM `feeling_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No auto-migrations are defined, so an empty list is returned whatever specs are passed in.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public Map getRequiredTypeConverters() {
    final HashMap<Class<?>, Object> _typeConvertersMap = new HashMap<Class<?>, Object>();
    // Keys the converter classes that FeelingDaoImpl reports as required by the DAO interface, so
    // Room can look them up for that DAO.
    _typeConvertersMap.put(FeelingDao.class, FeelingDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FeelingDao getFeelingDao() {
    // Double-checked lazy init. The unsynchronized read serves the common case. Inside the lock
    // the null test repeats, so two threads that both saw null still build only one
    // FeelingDaoImpl.
    if (_feelingDao != null) {
      return _feelingDao;
    } else {
      synchronized(this) {
        if(_feelingDao == null) {
          _feelingDao = new FeelingDaoImpl(this);
        }
        return _feelingDao;
      }
    }
  }
}
