/*
 * Persists push messages in the push_v0 table and answers paged per-user reads and unread counts
 * for MessageDao. A single REPLACE insert adapter built in the constructor serves both update and
 * saveMessage. The state changes, reads and deletes prepare their own SQL on each call. Every
 * method hands its work to DBUtil.performSuspending on the shared RoomDatabase: writes pass
 * isReadOnly false, reads pass true, and all run in a transaction. Each prepared statement is
 * closed in a finally block even when stepping throws.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.entity.PushMessageEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on MessageDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PushMessageEntity> __insertAdapterOfPushMessageEntity;

  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPushMessageEntity = new EntityInsertAdapter<PushMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite chooses the key for such a message when id
        // is the table's integer primary key. A nonzero id replaces the row holding it, since
        // REPLACE deletes the conflicting row and then inserts the new one.
        return "INSERT OR REPLACE INTO `push_v0` (`id`,`createTime`,`content`,`userId`,`type`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PushMessageEntity entity) {
        // Bind positions follow the column list in createQuery. content and userId are bound with
        // no null branch, unlike the nullable binds elsewhere in this file.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindText(3, entity.getContent());
        statement.bindText(4, entity.getUserId());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getState());
      }
    };
  }

  @Override
  public Object update(final PushMessageEntity pushMessage, final Continuation<? super Unit> $completion) {
    if (pushMessage == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // update goes through the same REPLACE insert as saveMessage. A row with the same id is
      // therefore replaced whole, not patched column by column.
      __insertAdapterOfPushMessageEntity.insert(_connection, pushMessage);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object saveMessage(final PushMessageEntity pushMessage, final Continuation<? super Unit> $completion) {
    if (pushMessage == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPushMessageEntity.insert(_connection, pushMessage);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateState(final int state, final String id, final int type, final Continuation<? super Unit> $completion) {
    // Matches one message by id and type. A null id binds NULL, which matches no row, so nothing
    // changes.
    final String _sql = "update push_v0 set state = ? where id = ? and push_v0.type = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        // A single step runs the UPDATE; the affected-row count is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateAllState(final int state, final String userId, final int type, final Continuation<? super Unit> $completion) {
    // Sets state on every message of one user and type. For example, state 1 with userId u and
    // type 2 touches all of u's type-2 rows.
    final String _sql = "update push_v0 set state = ? where userId = ? and type = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object message(final String userId, final String type, final int page, final int pageSize, final Continuation<? super List<PushMessageEntity>> $completion) {
    // Rows come newest first by createTime. page is bound straight into OFFSET, so it counts rows
    // to skip: page 20 with pageSize 10 returns the 21st to 30th newest rows.
    final String _sql = "select * from push_v0 where push_v0.type = ? and push_v0.userId = ? order by push_v0.createTime desc limit ? offset ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameter order follows the SQL, not the method signature: type goes to index 1 and
        // userId to index 2.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, pageSize);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, page);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final List<PushMessageEntity> _result = new ArrayList<PushMessageEntity>();
        while (_stmt.step()) {
          final PushMessageEntity _item;
          // id, type and state are read as long and narrowed to int. A stored 4294967297 would
          // come back as 1.
          final int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
          final long _tmpTime = _stmt.getLong(_columnIndexOfTime);
          final String _tmpContent = _stmt.getText(_columnIndexOfContent);
          final String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          final int _tmpType = (int) _stmt.getLong(_columnIndexOfType);
          final int _tmpState = (int) _stmt.getLong(_columnIndexOfState);
          _item = new PushMessageEntity(_tmpId, _tmpTime, _tmpContent, _tmpUserId, _tmpType, _tmpState);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object queryUnReadNum(final String userId, final int type, final Continuation<? super Integer> $completion) {
    // Only rows whose state is 0 are counted for the given user and type.
    final String _sql = "select count(1) from push_v0 where  push_v0.userId = ? and push_v0.type = ? and state = 0";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        final int _result;
        // COUNT always yields one row. The 0 fallback covers a step that returns none.
        if (_stmt.step()) {
          _result = (int) _stmt.getLong(0);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    // id is bound as text; a null id matches and deletes nothing.
    final String _sql = "delete from push_v0 where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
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
