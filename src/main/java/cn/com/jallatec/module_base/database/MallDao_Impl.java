/*
 * Stores and reads search-history rows in the search_history table for MallDao, which this class
 * extends rather than implements. The constructor builds one insert adapter that every insert
 * reuses. Both methods run their SQL through DBUtil.performSuspending on the shared RoomDatabase:
 * the read runs as a read-only transaction and the insert as a write transaction. Each returns, as
 * Object, either the coroutine result or a suspension marker.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.entity.SearchHistory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on MallDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MallDao_Impl extends MallDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchHistory> __insertAdapterOfSearchHistoryAbort;

  public MallDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchHistoryAbort = new EntityInsertAdapter<SearchHistory>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. The existing
        // row is neither replaced nor skipped.
        return "INSERT OR ABORT INTO `search_history` (`keyWord`,`createTime`,`self_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final SearchHistory entity) {
        // Bind positions 1 to 3 must follow the column list in createQuery: keyWord, createTime,
        // then self_id.
        statement.bindText(1, entity.getKeyWord());
        statement.bindLong(2, entity.getCreateTime());
        // A null user id is written as SQL NULL. querySearchKeyWord can never return such a row,
        // because self_id = NULL is never true.
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
      }
    };
  }

  @Override
  public Object querySearchKeyWord(final String id, final int size, final Continuation<? super List<SearchHistory>> $completion) {
    // With no ORDER BY, the up to size rows returned are whichever SQLite yields first. A negative
    // size lifts the limit, because SQLite treats a negative LIMIT as none.
    final String _sql = "SELECT * FROM search_history WHERE self_id = ? LIMIT ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, size);
        // Columns are looked up by name, so the column order of SELECT * does not matter. A column
        // missing from the result throws here.
        final int _columnIndexOfKeyWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyWord");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self_id");
        final List<SearchHistory> _result = new ArrayList<SearchHistory>();
        while (_stmt.step()) {
          final SearchHistory _item;
          final String _tmpKeyWord = _stmt.getText(_columnIndexOfKeyWord);
          final long _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item = new SearchHistory(_tmpKeyWord, _tmpCreateTime, _tmpUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertSearchHistory(final SearchHistory history, final Continuation<? super Long> $completion) {
    // Null is rejected before any database work is scheduled.
    if (history == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Gives back the row id of the inserted row.
      return __insertAdapterOfSearchHistoryAbort.insertAndReturnId(_connection, history);
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
