package br.com.velrerix.data.room.feeling.database;

import androidx.room.p_2;
import androidx.room.x_2;

import b5.e_2;

import c5.g_2;
import c5.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feelingdao.FeelingDao;
import feelingdao.FeelingDaoImpl;

/**
 * Room database for the feeling_configuration and feeling_history tables; schema version 1 with no
 * auto-migrations.
 */
public final class FeelingRoomDatabase_Impl extends FeelingRoomDatabase {
  /**
   * Volatile so the double-checked lazy init in getFeelingDao publishes a fully built DAO to other
   * threads.
   */
  public volatile FeelingDao _feelingDao;

  @Override
  public h_2 h(androidx.room.h_2 config) {
    // The version passed here (1) and the two hashes after the callback must change together with
    // any schema change, or open-time validation fails.
    final x_2 _openCallback = new x_2(config, new x_2.b_2(1) {
      @Override
      public void a(g_2 db) {
        // Column names, types and NOT NULL flags must match the table check in g exactly, since
        // that check compares the live schema against these same definitions.
        db.n("CREATE TABLE IF NOT EXISTS `feeling_configuration` (`id` INTEGER NOT NULL, `has_feeling_notification` INTEGER, `notification_frequency` INTEGER, `put_in_blacklist_after` INTEGER, `send_recovery_message_after` INTEGER, `last_feeling_configuration_date` INTEGER, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS `feeling_history` (`id` TEXT NOT NULL, `filterType` TEXT NOT NULL, `type` TEXT NOT NULL, `notificationDate` INTEGER NOT NULL, `nextNotificationDate` INTEGER, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; it must equal the first hash passed to the open
        // callback, or opening an existing file is treated as a schema mismatch.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a9efeca091424bc09e89cd0bc603ee0')");
      }

      @Override
      public void b(g_2 db) {
        // Drops only the app tables; room_master_table stays and is rewritten by the create step.
        db.n("DROP TABLE IF EXISTS `feeling_configuration`");
        db.n("DROP TABLE IF EXISTS `feeling_history`");
        // h may be null when no callbacks were registered, so every loop over it is guarded.
        if (FeelingRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FeelingRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            FeelingRoomDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (FeelingRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FeelingRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            FeelingRoomDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // The connection is stored before x runs and before callbacks, so code they trigger sees
        // an open database.
        FeelingRoomDatabase_Impl.this.a = db;
        FeelingRoomDatabase_Impl.this.x(db);
        if (FeelingRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = FeelingRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            FeelingRoomDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        // Runs before migrations begin; b5.b_2.b receives the raw connection.
        b5.b_2.b(db);
      }

      @Override
      public x_2.c_2 g(g_2 db) {
        final HashMap<String, e_2.a_2> _columnsFeelingConfiguration = new HashMap<String, e_2.a_2>(6);
        _columnsFeelingConfiguration.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFeelingConfiguration.put("has_feeling_notification", new e_2.a_2("has_feeling_notification", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("notification_frequency", new e_2.a_2("notification_frequency", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("put_in_blacklist_after", new e_2.a_2("put_in_blacklist_after", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("send_recovery_message_after", new e_2.a_2("send_recovery_message_after", "INTEGER", false, 0, null, 1));
        _columnsFeelingConfiguration.put("last_feeling_configuration_date", new e_2.a_2("last_feeling_configuration_date", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysFeelingConfiguration = new HashSet(0);
        final HashSet _indicesFeelingConfiguration = new HashSet(0);
        final e_2 _infoFeelingConfiguration = new e_2("feeling_configuration", _columnsFeelingConfiguration, _foreignKeysFeelingConfiguration, _indicesFeelingConfiguration);
        // Reads the table as it exists on disk; an absent table yields info that cannot equal the
        // expected one.
        final e_2 _existingFeelingConfiguration = e_2.a(db, "feeling_configuration");
        if (! _infoFeelingConfiguration.equals(_existingFeelingConfiguration)) {
          // Returning false with both Expected and Found makes the open fail with a readable diff
          // instead of continuing on a mismatched schema.
          return new x_2.c_2(false, "feeling_configuration(br.com.velrerix.data.room.feeling.model.FeelingConfigurationEntity).\n"
                  + " Expected:\n" + _infoFeelingConfiguration + "\n"
                  + " Found:\n" + _existingFeelingConfiguration);
        }
        final HashMap<String, e_2.a_2> _columnsFeelingHistory = new HashMap<String, e_2.a_2>(6);
        _columnsFeelingHistory.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsFeelingHistory.put("filterType", new e_2.a_2("filterType", "TEXT", true, 0, null, 1));
        _columnsFeelingHistory.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsFeelingHistory.put("notificationDate", new e_2.a_2("notificationDate", "INTEGER", true, 0, null, 1));
        _columnsFeelingHistory.put("nextNotificationDate", new e_2.a_2("nextNotificationDate", "INTEGER", false, 0, null, 1));
        _columnsFeelingHistory.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFeelingHistory = new HashSet(0);
        final HashSet _indicesFeelingHistory = new HashSet(0);
        final e_2 _infoFeelingHistory = new e_2("feeling_history", _columnsFeelingHistory, _foreignKeysFeelingHistory, _indicesFeelingHistory);
        final e_2 _existingFeelingHistory = e_2.a(db, "feeling_history");
        if (! _infoFeelingHistory.equals(_existingFeelingHistory)) {
          return new x_2.c_2(false, "feeling_history(br.com.velrerix.data.room.feeling.model.FeelingHistoryEntity).\n"
                  + " Expected:\n" + _infoFeelingHistory + "\n"
                  + " Found:\n" + _existingFeelingHistory);
        }
        // Both tables matched; a null message signals success.
        return new x_2.c_2(true, null);
      }
    }, "6a9efeca091424bc09e89cd0bc603ee0", "e94918b5c81ee53a65e2d83cb521a53b");
    // Helper config carries the context (config.a), the name (config.b) and the callback above;
    // config.c builds the actual helper.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public p_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table name this database tracks for change observation; a new table must be
    // added here too.
    return new p_2(this, _shadowTablesMap, _viewTables, "feeling_configuration", "feeling_history");
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    return new ArrayList();
  }

  @Override
  public Set p() {
    return new HashSet();
  }

  @Override
  public Map q() {
    final HashMap<Class<?>, Object> _typeConvertersMap = new HashMap<Class<?>, Object>();
    // Converters the DAO needs are supplied here, so a DAO using a converter without declaring it
    // fails at runtime.
    _typeConvertersMap.put(FeelingDao.class, FeelingDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FeelingDao getFeelingDao() {
    // Fast path without locking; the synchronized block re-checks so only one DAO is ever created.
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
