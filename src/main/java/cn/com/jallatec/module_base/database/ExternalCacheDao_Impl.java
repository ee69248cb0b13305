/*
 * Implements ExternalCacheDao over the external_cache table. Two adapters built in the constructor
 * turn an entity into insert and update statements, and each query method prepares its own
 * statement. Every method runs through DBUtil.performSuspending, so each call is one suspending
 * unit of work inside a transaction: read-only for the two selects and writable for the rest. Rows
 * come back as ExternalCacheEntity values built from the id, keyword, type and createTime columns.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.entity.ExternalCacheEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on ExternalCacheDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExternalCacheDao_Impl implements ExternalCacheDao {
  // Shared by both adapters and every query; every statement runs on a connection it supplies.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ExternalCacheEntity> __insertAdapterOfExternalCacheEntity;

  private final EntityDeleteOrUpdateAdapter<ExternalCacheEntity> __updateAdapterOfExternalCacheEntity;

  public ExternalCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExternalCacheEntity = new EntityInsertAdapter<ExternalCacheEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT picks a fresh id. An
        // entity with id 0 becomes a new row, while one with id 7 replaces any row already holding
        // id 7, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `external_cache` (`id`,`keyword`,`type`,`createTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ExternalCacheEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getKeyword());
        statement.bindText(3, entity.getType());
        // createTime is the only nullable field, so null is bound as SQL NULL instead of being
        // unboxed.
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreateTime());
        }
      }
    };
    this.__updateAdapterOfExternalCacheEntity = new EntityDeleteOrUpdateAdapter<ExternalCacheEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause uses the entity's own id, so an id with no row changes nothing; OR
        // REPLACE resolves any conflict the new values raise by replacing the clashing row.
        return "UPDATE OR REPLACE `external_cache` SET `id` = ?,`keyword` = ?,`type` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ExternalCacheEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getKeyword());
        statement.bindText(3, entity.getType());
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreateTime());
        }
        // Parameter 5 feeds the WHERE clause; since parameter 1 holds the same id, the key is set
        // to itself.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object deleteCacheByKeyword(final String type, final String keyword, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from external_cache where type=? and keyword=?";
    // Flags: not read-only, and run inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds SQL NULL, and type=NULL is never true in SQL, so a null type or
        // keyword deletes nothing.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        // A single step runs the DELETE; the count of removed rows is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // The statement is closed even when binding or stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteCacheByType(final String type, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from external_cache where type=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(final ExternalCacheEntity entity, final Continuation<? super Long> $completion) {
    // A null entity fails here, before any database work starts.
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns the row id of the written row, which is the SQLite-assigned id when the entity's
      // id was 0.
      return __insertAdapterOfExternalCacheEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  public Object update(final ExternalCacheEntity entity, final Continuation<? super Integer> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns how many rows the UPDATE changed: 1 when the id exists, 0 otherwise.
      return __updateAdapterOfExternalCacheEntity.handle(_connection, entity);
    }, $completion);
  }

  @Override
  public Object queryByType(final String type, final String keyword, final Continuation<? super ExternalCacheEntity> $completion) {
    final String _sql = "select * from external_cache where type=? and keyword=?";
    // Runs as a read-only transaction, since this method only selects.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        // Column positions are looked up by name once, before stepping; getColumnIndexOrThrow
        // throws if the result lacks a column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKeyword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final ExternalCacheEntity _result;
        // Only the first matching row is used; with no match, the result is null.
        if (_stmt.step()) {
          // id is read as a long and narrowed to int for the entity.
          final int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
          final String _tmpKeyword = _stmt.getText(_columnIndexOfKeyword);
          final String _tmpType = _stmt.getText(_columnIndexOfType);
          final Long _tmpCreateTime;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          }
          _result = new ExternalCacheEntity(_tmpId, _tmpKeyword, _tmpType, _tmpCreateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getCacheByType(final String type, final Continuation<? super List<ExternalCacheEntity>> $completion) {
    final String _sql = "select * from external_cache where type=?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKeyword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        // Stays empty when no row has this type, and never null.
        final List<ExternalCacheEntity> _result = new ArrayList<ExternalCacheEntity>();
        while (_stmt.step()) {
          final ExternalCacheEntity _item;
          final int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
          final String _tmpKeyword = _stmt.getText(_columnIndexOfKeyword);
          final String _tmpType = _stmt.getText(_columnIndexOfType);
          final Long _tmpCreateTime;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          }
          _item = new ExternalCacheEntity(_tmpId, _tmpKeyword, _tmpType, _tmpCreateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty because every column maps directly to a text or integer value, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
