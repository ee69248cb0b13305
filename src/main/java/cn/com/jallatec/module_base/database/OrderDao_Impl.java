/*
 * Keeps order-search keywords in order_search_history for OrderDao. One REPLACE insert adapter,
 * built in the constructor, writes rows; a read returns the whole table; deleteAll empties it.
 * Each call runs through DBUtil.performSuspending on the shared RoomDatabase, reads as read-only
 * and writes as writable, both in a transaction. Each call closes its statement in a finally
 * block.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.entity.OrderSearchHistory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on OrderDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OrderSearchHistory> __insertAdapterOfOrderSearchHistory;

  public OrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderSearchHistory = new EntityInsertAdapter<OrderSearchHistory>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that hits a uniqueness constraint deletes the old row and
        // stores the new one instead of throwing. The ABORT insert in MallDao_Impl throws in that
        // case.
        return "INSERT OR REPLACE INTO `order_search_history` (`keyWord`,`createTime`,`userId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final OrderSearchHistory entity) {
        // Bind indices 1 to 3 must match the column order keyWord, createTime, userId above.
        statement.bindText(1, entity.getKeyWord());
        statement.bindLong(2, entity.getCreateTime());
        // A null user id is stored as SQL NULL, and queryTopHistory reads it back as null through
        // its isNull check.
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
      }
    };
  }

  @Override
  public Object insertSearchHistoryKeyword(final OrderSearchHistory orderSearchHistory, final Continuation<? super Long> $completion) {
    if (orderSearchHistory == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Gives back the row id of the inserted or replacing row.
      return __insertAdapterOfOrderSearchHistory.insertAndReturnId(_connection, orderSearchHistory);
    }, $completion);
  }

  @Override
  public Object queryTopHistory(final Continuation<? super List<OrderSearchHistory>> $completion) {
    // With no LIMIT or ORDER BY, every row comes back in the order SQLite scans them. An empty
    // table yields an empty list.
    final String _sql = "SELECT * FROM order_search_history";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, so a missing column throws, but their position in SELECT *
        // does not matter.
        final int _columnIndexOfKeyWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyWord");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<OrderSearchHistory> _result = new ArrayList<OrderSearchHistory>();
        while (_stmt.step()) {
          final OrderSearchHistory _item;
          final String _tmpKeyWord = _stmt.getText(_columnIndexOfKeyWord);
          final long _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item = new OrderSearchHistory(_tmpKeyWord, _tmpCreateTime, _tmpUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM order_search_history";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE across all rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
