/*
 * Keeps search keywords in the search_history_keyword table, one list per integer type, behind
 * suspend calls. Every method hands its SQL to DBUtil.performSuspending, which runs the block on a
 * database connection and resumes the caller's continuation with the block's return value. The
 * insert uses an adapter built once in the constructor. The query and the delete prepare their
 * statement on each call and close it in a finally block.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.entity.GlobalHotSearch;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on SearchHistoryDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<GlobalHotSearch> __insertAdapterOfGlobalHotSearch;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGlobalHotSearch = new EntityInsertAdapter<GlobalHotSearch>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a key or unique constraint
        // overwrite it rather than fail.
        return "INSERT OR REPLACE INTO `search_history_keyword` (`keyword`,`createTime`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final GlobalHotSearch entity) {
        // Placeholders are 1-based and follow the column list of the insert: keyword, createTime,
        // type.
        statement.bindText(1, entity.getKeyword());
        statement.bindText(2, entity.getCreateTime());
        statement.bindLong(3, entity.getType());
      }
    };
  }

  @Override
  public Object insertSearchHistoryKeyword(final GlobalHotSearch globalHotSearch, final Continuation<? super Long> $completion) {
    // A null entity fails here, before any database work starts.
    if (globalHotSearch == null) throw new NullPointerException();
    // The second argument false asks for a write connection and the third true runs the block in a
    // transaction; the result is the new row's id as a Long.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfGlobalHotSearch.insertAndReturnId(_connection, globalHotSearch);
    }, $completion);
  }

  @Override
  public Object queryTopHistory(final int type, final Continuation<? super List<GlobalHotSearch>> $completion) {
    final String _sql = "SELECT * FROM search_history_keyword WHERE type = ?";
    // The second argument true makes this a read-only connection. The result is every row of that
    // type, in the order SQLite returns them, with no limit.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        // Columns are found by name, so SELECT * maps correctly whatever the table's column order;
        // a missing column throws instead of reading the wrong one.
        final int _columnIndexOfKeyword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<GlobalHotSearch> _result = new ArrayList<GlobalHotSearch>();
        while (_stmt.step()) {
          final GlobalHotSearch _item;
          final String _tmpKeyword = _stmt.getText(_columnIndexOfKeyword);
          final String _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime);
          final int _tmpType = (int) _stmt.getLong(_columnIndexOfType);
          _item = new GlobalHotSearch(_tmpKeyword, _tmpCreateTime, _tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Releases the statement even when binding or reading throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final int type, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM search_history_keyword WHERE type = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        // A single step runs the DELETE; a type with no rows deletes nothing and still returns
        // Unit.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is text or integer.
    return Collections.emptyList();
  }
}
