/*
 * Stores, updates, deletes and reads Event rows for the event store. The constructor builds three
 * statement adapters once: insert, delete and update, each binding an Event's fields to numbered
 * SQL parameters. Each suspend method hands its work to DBUtil.performSuspending. The three write
 * methods run on a writable connection inside a transaction, while loadEvent reads on a read-only
 * connection. uploadState is kept as 0 or 1, and loadEvent picks out rows still at 0, so
 * upDataEventState is what moves an event out of that set.
 */
package cn.com.qualevel.buriedpoint.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.qualevel.buriedpoint.data.Event;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates for Dao (the build has no kapt).
@SuppressWarnings({"unchecked", "deprecation"})
public final class Dao_Impl implements Dao {
  // The database that every operation runs against through DBUtil.performSuspending.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Event> __insertAdapterOfEvent;

  private final EntityDeleteOrUpdateAdapter<Event> __deleteAdapterOfEvent;

  private final EntityDeleteOrUpdateAdapter<Event> __updateAdapterOfEvent;

  public Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Inserts all seven columns. OR IGNORE makes SQLite skip a row that breaks a constraint, such
    // as an eventId already in use, instead of failing the whole call.
    this.__insertAdapterOfEvent = new EntityInsertAdapter<Event>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Event` (`eventId`,`createTime`,`createId`,`uploadId`,`uploadState`,`uploadTime`,`content`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Event entity) {
        // A null eventId binds NULL, which the AUTOINCREMENT key replaces with a fresh id. For
        // example, the first event stored in a fresh table with eventId null becomes row 1.
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getEventId());
        }
        statement.bindLong(2, entity.getCreateTime());
        statement.bindText(3, entity.getCreateId());
        if (entity.getUploadId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUploadId());
        }
        // uploadState is a Boolean stored as INTEGER: true binds 1 and false binds 0. This is the
        // value loadEvent filters on.
        final int _tmp = entity.getUploadState() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getUploadTime());
        statement.bindText(7, entity.getContent());
      }
    };
    // Deletes by primary key only. An entity whose eventId is null binds NULL, and `eventId =
    // NULL` matches no row, so nothing is deleted for it.
    this.__deleteAdapterOfEvent = new EntityDeleteOrUpdateAdapter<Event>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Event` WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Event entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getEventId());
        }
      }
    };
    // Rewrites every column of the row whose eventId matches. OR IGNORE skips an update that would
    // break a constraint rather than aborting the call.
    this.__updateAdapterOfEvent = new EntityDeleteOrUpdateAdapter<Event>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `Event` SET `eventId` = ?,`createTime` = ?,`createId` = ?,`uploadId` = ?,`uploadState` = ?,`uploadTime` = ?,`content` = ? WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Event entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getEventId());
        }
        statement.bindLong(2, entity.getCreateTime());
        statement.bindText(3, entity.getCreateId());
        if (entity.getUploadId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUploadId());
        }
        final int _tmp = entity.getUploadState() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getUploadTime());
        statement.bindText(7, entity.getContent());
        // Parameter 8 feeds the WHERE clause with the same key as parameter 1, so the key is set
        // to its own value. A null eventId here matches no row.
        if (entity.getEventId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEventId());
        }
      }
    };
  }

  @Override
  public Object insertEvent(final Event[] event, final Continuation<? super Unit> $completion) {
    // A null array fails before any database work starts.
    if (event == null) throw new NullPointerException();
    // false, true: a writable connection inside one transaction, so the events in the array are
    // inserted together or, if an exception escapes, none are.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfEvent.insert(_connection, event);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object upDataEventState(final Event[] event, final Continuation<? super Unit> $completion) {
    if (event == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the update once per entity, in array order, within the same
      // transaction.
      __updateAdapterOfEvent.handleMultiple(_connection, event);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteEvent(final Event[] event, final Continuation<? super Unit> $completion) {
    if (event == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfEvent.handleMultiple(_connection, event);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object loadEvent(final int count, final Continuation<? super List<Event>> $completion) {
    // Returns only rows with uploadState 0, at most count of them. There is no ORDER BY, so SQLite
    // decides which rows come back. A negative count means no limit in SQLite, and 0 returns an
    // empty list.
    final String _sql = "select * from Event where Event.uploadState = 0 limit ?";
    // true, false: a read-only connection with no transaction, since this only selects.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        // Columns are looked up by name, so the column order of `select *` does not matter. A
        // missing column throws.
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfCreateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadState");
        final int _columnIndexOfUploadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadTime");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final List<Event> _result = new ArrayList<Event>();
        while (_stmt.step()) {
          final Integer _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            // The 64-bit key is narrowed to Int to fit Event's Integer eventId.
            _tmpEventId = (int) (_stmt.getLong(_columnIndexOfEventId));
          }
          final long _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmpCreateId = _stmt.getText(_columnIndexOfCreateId);
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final int _tmp = (int) (_stmt.getLong(_columnIndexOfUploadState));
          // Any non-zero value reads as true, matching the 1/0 that the adapters write.
          final boolean _tmpUploadState = _tmp != 0;
          final long _tmpUploadTime = _stmt.getLong(_columnIndexOfUploadTime);
          final String _tmpContent = _stmt.getText(_columnIndexOfContent);
          _result.add(new Event(_tmpEventId, _tmpCreateTime, _tmpCreateId, _tmpUploadId, _tmpUploadState, _tmpUploadTime, _tmpContent));
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when reading a row throws.
        _stmt.close();
      }
    }, $completion);
  }
}
