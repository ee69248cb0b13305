/*
 * Saves, loads and deletes post drafts in the post_moment table for PostMomentDao. The constructor
 * builds a REPLACE insert adapter and a delete adapter keyed on the database id. Four converter
 * fields turn the at-list, media list, user-topic list and media-path list into text on the way in
 * and back into lists on the way out, so a row can be read only with the formats used to write it.
 * Single drafts are fetched by id, and removal works by entity, by id, or for the whole table.
 * Each call runs through DBUtil.performSuspending on the shared RoomDatabase inside a transaction
 * and closes any prepared statement in a finally block.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.database.converters.AtConverters;
import cn.com.jallatec.module_base.database.converters.MediaConverters;
import cn.com.jallatec.module_base.database.converters.MediaPathListConverters;
import cn.com.jallatec.module_base.database.converters.UserTopicConverters;
import cn.com.jallatec.module_base.entity.At;
import cn.com.jallatec.module_base.entity.Media;
import cn.com.jallatec.module_base.entity.PostMomentEntity;
import cn.com.jallatec.module_base.entity.UserTopic;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on PostMomentDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostMomentDao_Impl implements PostMomentDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PostMomentEntity> __insertAdapterOfPostMomentEntity;

  // Deletes by the entity's database id alone; no other field of the passed entity takes part.
  private final EntityDeleteOrUpdateAdapter<PostMomentEntity> __deleteAdapterOfPostMomentEntity;

  private final AtConverters __atConverters = new AtConverters();

  private final MediaConverters __mediaConverters = new MediaConverters();

  private final MediaPathListConverters __mediaPathListConverters = new MediaPathListConverters();

  private final UserTopicConverters __userTopicConverters = new UserTopicConverters();

  public PostMomentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPostMomentEntity = new EntityInsertAdapter<PostMomentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are fourteen placeholders with id last. Every bind index below must follow this
        // column list exactly, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `post_moment` (`address`,`atList`,`content`,`coordinateSystem`,`latitude`,`longitude`,`mapType`,`mediaList`,`uid`,`userId`,`userTopicList`,`questionType`,`mediaPathList`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PostMomentEntity entity) {
        // Nullable text fields are written as SQL NULL when absent, and queryDraft reads them back
        // as null.
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddress());
        }
        // atList, mediaList and mediaPathList go to their converters with no null branch, so the
        // converter's output is always what is stored.
        statement.bindText(2, __atConverters.objectToString(entity.getAtList()));
        statement.bindText(3, entity.getContent());
        statement.bindText(4, entity.getCoordinateSystem());
        if (entity.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          // Coordinates are kept as text in this table, not as doubles as in poi_item.
          statement.bindText(5, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLongitude());
        }
        if (entity.getMapType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMapType());
        }
        statement.bindText(8, __mediaConverters.objectToString(entity.getMediaList()));
        if (entity.getUid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUid());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUserId());
        }
        // The topic list is null-checked before conversion, so a null list is stored as SQL NULL
        // rather than as converter output.
        final List<UserTopic> _tmpUserTopicList = entity.getUserTopicList();
        if (_tmpUserTopicList == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, __userTopicConverters.objectToString(_tmpUserTopicList));
        }
        if (entity.getQuestionType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getQuestionType());
        }
        statement.bindText(13, __mediaPathListConverters.objectToString(entity.getMediaPathList()));
        // The id is bound as given, with no nullif. Saving a draft whose id already exists
        // therefore replaces that row, and an id of 0 is stored as 0.
        statement.bindLong(14, entity.getDatabaseId());
      }
    };
    this.__deleteAdapterOfPostMomentEntity = new EntityDeleteOrUpdateAdapter<PostMomentEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `post_moment` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PostMomentEntity entity) {
        // The one placeholder is filled from getDatabaseId, the same value the insert writes into
        // the id column.
        statement.bindLong(1, entity.getDatabaseId());
      }
    };
  }

  @Override
  public Object insertSearchHistoryKeyword(final PostMomentEntity postMomentEntity, final Continuation<? super Long> $completion) {
    if (postMomentEntity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Gives back the row id of the inserted or replacing draft.
      return __insertAdapterOfPostMomentEntity.insertAndReturnId(_connection, postMomentEntity);
    }, $completion);
  }

  @Override
  public Object queryDraft(final int id, final Continuation<? super PostMomentEntity> $completion) {
    // Only the first stepped row is turned into an entity; any further matches are ignored.
    final String _sql = "select * from post_moment where id = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfAtList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "atList");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCoordinateSystem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coordinateSystem");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfMapType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapType");
        final int _columnIndexOfMediaList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaList");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUserTopicList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userTopicList");
        final int _columnIndexOfQuestionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "questionType");
        final int _columnIndexOfMediaPathList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaPathList");
        // The id column maps to the entity's database id, which the constructor takes as its last
        // argument.
        final int _columnIndexOfDatabaseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final PostMomentEntity _result;
        // When no row matches, the result is null rather than an empty entity.
        if (_stmt.step()) {
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final List<At> _tmpAtList = __atConverters.stringToObject(_stmt.getText(_columnIndexOfAtList));
          final String _tmpContent = _stmt.getText(_columnIndexOfContent);
          final String _tmpCoordinateSystem = _stmt.getText(_columnIndexOfCoordinateSystem);
          final String _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude);
          }
          final String _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude);
          }
          final String _tmpMapType;
          if (_stmt.isNull(_columnIndexOfMapType)) {
            _tmpMapType = null;
          } else {
            _tmpMapType = _stmt.getText(_columnIndexOfMapType);
          }
          final List<Media> _tmpMediaList = __mediaConverters.stringToObject(_stmt.getText(_columnIndexOfMediaList));
          final String _tmpUid;
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final List<UserTopic> _tmpUserTopicList;
          // Only the topic list is guarded by isNull before its converter. The other three list
          // columns always pass their text straight to their converters.
          if (_stmt.isNull(_columnIndexOfUserTopicList)) {
            _tmpUserTopicList = null;
          } else {
            _tmpUserTopicList = __userTopicConverters.stringToObject(_stmt.getText(_columnIndexOfUserTopicList));
          }
          final String _tmpQuestionType;
          if (_stmt.isNull(_columnIndexOfQuestionType)) {
            _tmpQuestionType = null;
          } else {
            _tmpQuestionType = _stmt.getText(_columnIndexOfQuestionType);
          }
          final List<String> _tmpMediaPathList = __mediaPathListConverters.stringToObject(_stmt.getText(_columnIndexOfMediaPathList));
          // The id is read as long and narrowed to int, matching the int that queryDraft and
          // delete(int) take.
          final int _tmpDatabaseId = (int) _stmt.getLong(_columnIndexOfDatabaseId);
          _result = new PostMomentEntity(_tmpAddress, _tmpAtList, _tmpContent, _tmpCoordinateSystem, _tmpLatitude, _tmpLongitude, _tmpMapType, _tmpMediaList, _tmpUid, _tmpUserId, _tmpUserTopicList, _tmpQuestionType, _tmpMediaPathList, _tmpDatabaseId);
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
  public Object delete(final PostMomentEntity postMomentEntity, final Continuation<? super Unit> $completion) {
    if (postMomentEntity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns how many rows were removed, and that count is dropped here. Deleting an
      // entity with no stored row changes nothing.
      __deleteAdapterOfPostMomentEntity.handle(_connection, postMomentEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    // Has the same effect as delete(entity) but takes the raw id, so the caller needs no loaded
    // entity.
    final String _sql = "DELETE FROM post_moment where id=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every draft in one statement.
    final String _sql = "DELETE FROM post_moment";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists no converters the database must provide. All four converters used here are created as
  // fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
