package br.com.velrerix.data.room.nomenclature.database;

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

import nomenclaturedao.NomenclatureDao;
import nomenclaturedao.NomenclatureDaoImpl;

/**
 * Room database holding only nomenclature_table; schema version 1 with no auto-migrations.
 */
public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  /**
   * Volatile so the lazy DAO created under the lock is visible to threads that skip the lock.
   */
  public volatile NomenclatureDao _nomenclatureDao;

  @Override
  public h_2 h(androidx.room.h_2 config) {
    // Version 1 and the identity hash below must stay in step with the CREATE statement and the
    // check in g.
    final x_2 _openCallback = new x_2(config, new x_2.b_2(1) {
      @Override
      public void a(g_2 db) {
        // Only description is nullable; id is the primary key. The check in g expects exactly
        // these flags.
        db.n("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash argument to the open callback or an existing
        // file is rejected.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void b(g_2 db) {
        db.n("DROP TABLE IF EXISTS `nomenclature_table`");
        // h is null when no callbacks were registered, hence the guard in each loop.
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(g_2 db) {
        // Assigned before x and the callbacks so they run against the opened connection.
        NomenclatureRoomDatabase_Impl.this.a = db;
        NomenclatureRoomDatabase_Impl.this.x(db);
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(g_2 db) {
      }

      @Override
      public void f(g_2 db) {
        b5.b_2.b(db);
      }

      @Override
      public x_2.c_2 g(g_2 db) {
        final HashMap<String, e_2.a_2> _columnsNomenclatureTable = new HashMap<String, e_2.a_2>(7);
        _columnsNomenclatureTable.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new e_2.a_2("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new e_2.a_2("field", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new e_2.a_2("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new e_2.a_2("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new e_2.a_2("plural", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysNomenclatureTable = new HashSet(0);
        final HashSet _indicesNomenclatureTable = new HashSet(0);
        final e_2 _infoNomenclatureTable = new e_2("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        final e_2 _existingNomenclatureTable = e_2.a(db, "nomenclature_table");
        // Any difference in column type, nullability or primary key position causes the open to
        // fail with Expected and Found shown.
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new x_2.c_2(false, "nomenclature_table(br.com.velrerix.data.room.nomenclature.model.NomenclatureEntity).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new x_2.c_2(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    // config.a and config.b feed the builder; config.c creates the helper from it.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public p_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names passed here are the ones observed for invalidation; keep them in step with the
    // CREATE statement.
    return new p_2(this, _shadowTablesMap, _viewTables, "nomenclature_table");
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
    _typeConvertersMap.put(NomenclatureDao.class, NomenclatureDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NomenclatureDao getNomenclatureDao() {
    // Unlocked read first; the second null check under the lock prevents creating two DAOs.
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
