/*
 * Supplies Room with the schema of a local event store. On first open it creates the Event table
 * and records the identity hash in room_master_table. On later opens it checks the stored table
 * shape against the expected columns. The invalidation tracker watches Event only, clearAllTables
 * empties it, and dao() hands out one Dao_Impl per database instance, built lazily under a lock.
 */
package cn.com.qualevel.buriedpoint.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Hand-written in the form Room's annotation processor generates (the build has no kapt): schema
// version 1, the one table Event, its DAO built on first use.
@SuppressWarnings({"unchecked", "deprecation"})
public final class BuriedPointDatabase_Impl extends BuriedPointDatabase {
  // Volatile so that a Dao_Impl written under the lock in dao() is seen fully built by threads
  // that read this field without taking the lock.
  private volatile Dao _dao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, with the same hash passed as both current and legacy identity. It must
    // equal the hash that createAllTables writes into room_master_table, because Room checks the
    // stored hash against this one when it opens the file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "6fa6d423e3a9e685da40e09b14e304df", "6fa6d423e3a9e685da40e09b14e304df") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // eventId is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL makes SQLite
        // assign the next id without reusing ids of deleted rows. uploadId is the only other
        // column that may hold NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Event` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT, `createTime` INTEGER NOT NULL, `createId` TEXT NOT NULL, `uploadId` TEXT, `uploadState` INTEGER NOT NULL, `uploadTime` INTEGER NOT NULL, `content` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the single identity-hash record, and INSERT OR REPLACE keeps it at one
        // row if the tables are created again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa6d423e3a9e685da40e09b14e304df')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Event`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts the invalidation tracker on every open so that observers of Event learn about
        // later writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Expected shape of Event: each column's SQL type, NOT NULL flag and primary-key position
        // (1 for eventId, 0 for the rest). It must match the CREATE TABLE statement above column
        // by column.
        final Map<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsEvent.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("createId", new TableInfo.Column("createId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("uploadId", new TableInfo.Column("uploadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEvent = TableInfo.read(connection, "Event");
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message carries both table descriptions so the mismatch can be read from the error.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenDelegate.ValidationResult(false, "Event(cn.com.qualevel.buriedpoint.data.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so Event is the only table registered for change
    // tracking.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event");
  }

  @Override
  public void clearAllTables() {
    // false because the schema declares no foreign keys, so clearing Event needs no foreign-key
    // handling.
    super.performClear(false, "Event");
  }

  @Override
  public Dao dao() {
    // Double-checked: the fast path skips the lock once the DAO exists. The second null check
    // inside the lock stops two racing threads from each building one.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new Dao_Impl(this);
        }
        return _dao;
      }
    }
  }
}
