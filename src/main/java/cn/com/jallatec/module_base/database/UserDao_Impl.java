/*
 * Stores and loads UserInfo rows in the `user` table through the shared RoomDatabase. The
 * constructor builds one insert adapter and one delete adapter, each with its own SQL string and
 * bind routine. user, delete and userById run that work inside DBUtil.performSuspending, so the
 * result reaches the caller through the coroutine Continuation. Writes go through the adapters,
 * while the lookup prepares its own SELECT and maps at most one row back into a UserInfo. The
 * INSERT column list, the bind indexes 1 to 21 and the UserInfo constructor arguments must stay in
 * the same order, or values land in the wrong column or field.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import cn.com.jallatec.module_base.entity.UserInfo;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The one database handle all three operations pass to performSuspending; the adapters never
  // hold it themselves and get a connection per call instead.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every call to user, so the SQL string and bind
  // routine are not recreated per insert.
  private final EntityInsertAdapter<UserInfo> __insertAdapterOfUserInfo;

  // Reused by every call to delete; it binds only the userId of the entity it is handed.
  private final EntityDeleteOrUpdateAdapter<UserInfo> __deleteAdapterOfUserInfo;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserInfo = new EntityInsertAdapter<UserInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite drop any existing row that clashes on a unique or primary
        // key before inserting, so saving the same user twice overwrites rather than throwing a
        // constraint error.
        return "INSERT OR REPLACE INTO `user` (`address`,`avatarUrl`,`backgroundUrl`,`birth`,`email`,`gender`,`joinCommunityDays`,`mobilePhone`,`name`,`profile`,`userId`,`carAddress`,`clientId`,`releaseNum`,`focusNum`,`fansNum`,`praiseNum`,`md5Pwd`,`cityName`,`provinceName`,`countryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserInfo entity) {
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAddress());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAvatarUrl());
        }
        if (entity.getBackgroundUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getBackgroundUrl());
        }
        if (entity.getBirth() == null) {
          statement.bindNull(4);
        } else {
          // birth is the only field stored as an integer, unboxed from a Long here, and userById
          // reads it back with getLong; every other column goes through bindText and getText.
          statement.bindLong(4, entity.getBirth());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getEmail());
        }
        if (entity.getGender() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getGender());
        }
        if (entity.getJoinCommunityDays() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getJoinCommunityDays());
        }
        if (entity.getMobilePhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMobilePhone());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getName());
        }
        if (entity.getProfile() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getProfile());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getUserId());
        }
        if (entity.getCarAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCarAddress());
        }
        if (entity.getClientId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getClientId());
        }
        if (entity.getReleaseNum() == null) {
          statement.bindNull(14);
        } else {
          // releaseNum, focusNum, fansNum and praiseNum are bound as text, not integers, so they
          // come back as String in userById as well.
          statement.bindText(14, entity.getReleaseNum());
        }
        if (entity.getFocusNum() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFocusNum());
        }
        if (entity.getFansNum() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getFansNum());
        }
        if (entity.getPraiseNum() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getPraiseNum());
        }
        if (entity.getMd5Pwd() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getMd5Pwd());
        }
        if (entity.getCityName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCityName());
        }
        if (entity.getProvinceName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getProvinceName());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getCountryName());
        }
      }
    };
    this.__deleteAdapterOfUserInfo = new EntityDeleteOrUpdateAdapter<UserInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The DELETE matches rows only by userId, so other fields of the passed entity have no
        // effect on which rows go.
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserInfo entity) {
        // A null userId binds NULL, and `userId = NULL` is never true in SQL, so such an entity
        // deletes no rows rather than failing.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
  }

  @Override
  public Object user(final UserInfo user, final Continuation<? super Long> $completion) {
    // A null argument is rejected before any database work starts, so no transaction is opened for
    // it.
    if (user == null) throw new NullPointerException();
    // The arguments false and true ask for a writable connection inside a transaction. The
    // returned Object is either the row id or the coroutine suspension marker, as with any suspend
    // function seen from Java.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId yields the SQLite row id of the inserted row; after a REPLACE this is
      // the new row's id.
      return __insertAdapterOfUserInfo.insertAndReturnId(_connection, user);
    }, $completion);
  }

  @Override
  public Object delete(final UserInfo user, final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    // Runs in a writable transaction like user; the lambda must return a value, so Unit.INSTANCE
    // stands for the absent result of the suspend function.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfUserInfo.handle(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object userById(final String userId, final Continuation<? super UserInfo> $completion) {
    final String _sql = "SELECT * FROM user WHERE userId = ?";
    // Read-only connection (true) inside a transaction (true). A null userId binds NULL, which
    // matches nothing, so the call completes with null.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Resolving indexes by column name makes the mapping independent of the order SELECT *
        // returns columns in. A column absent from the table throws here, before any row is read.
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfBackgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backgroundUrl");
        final int _columnIndexOfBirth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birth");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfJoinCommunityDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joinCommunityDays");
        final int _columnIndexOfMobilePhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobilePhone");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profile");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCarAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carAddress");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientId");
        final int _columnIndexOfReleaseNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "releaseNum");
        final int _columnIndexOfFocusNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focusNum");
        final int _columnIndexOfFansNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fansNum");
        final int _columnIndexOfPraiseNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "praiseNum");
        final int _columnIndexOfMd5Pwd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "md5Pwd");
        final int _columnIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityName");
        final int _columnIndexOfProvinceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provinceName");
        final int _columnIndexOfCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryName");
        final UserInfo _result;
        // step() is called only once, so only the first matching row is mapped; any further rows
        // with the same userId are ignored.
        if (_stmt.step()) {
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpBackgroundUrl;
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpBackgroundUrl = null;
          } else {
            _tmpBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl);
          }
          final Long _tmpBirth;
          if (_stmt.isNull(_columnIndexOfBirth)) {
            _tmpBirth = null;
          } else {
            _tmpBirth = _stmt.getLong(_columnIndexOfBirth);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpGender;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender);
          }
          final String _tmpJoinCommunityDays;
          if (_stmt.isNull(_columnIndexOfJoinCommunityDays)) {
            _tmpJoinCommunityDays = null;
          } else {
            _tmpJoinCommunityDays = _stmt.getText(_columnIndexOfJoinCommunityDays);
          }
          final String _tmpMobilePhone;
          if (_stmt.isNull(_columnIndexOfMobilePhone)) {
            _tmpMobilePhone = null;
          } else {
            _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpProfile;
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmpProfile = null;
          } else {
            _tmpProfile = _stmt.getText(_columnIndexOfProfile);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpCarAddress;
          if (_stmt.isNull(_columnIndexOfCarAddress)) {
            _tmpCarAddress = null;
          } else {
            _tmpCarAddress = _stmt.getText(_columnIndexOfCarAddress);
          }
          final String _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            _tmpClientId = _stmt.getText(_columnIndexOfClientId);
          }
          final String _tmpReleaseNum;
          if (_stmt.isNull(_columnIndexOfReleaseNum)) {
            _tmpReleaseNum = null;
          } else {
            _tmpReleaseNum = _stmt.getText(_columnIndexOfReleaseNum);
          }
          final String _tmpFocusNum;
          if (_stmt.isNull(_columnIndexOfFocusNum)) {
            _tmpFocusNum = null;
          } else {
            _tmpFocusNum = _stmt.getText(_columnIndexOfFocusNum);
          }
          final String _tmpFansNum;
          if (_stmt.isNull(_columnIndexOfFansNum)) {
            _tmpFansNum = null;
          } else {
            _tmpFansNum = _stmt.getText(_columnIndexOfFansNum);
          }
          final String _tmpPraiseNum;
          if (_stmt.isNull(_columnIndexOfPraiseNum)) {
            _tmpPraiseNum = null;
          } else {
            _tmpPraiseNum = _stmt.getText(_columnIndexOfPraiseNum);
          }
          final String _tmpMd5Pwd;
          if (_stmt.isNull(_columnIndexOfMd5Pwd)) {
            _tmpMd5Pwd = null;
          } else {
            _tmpMd5Pwd = _stmt.getText(_columnIndexOfMd5Pwd);
          }
          final String _tmpCityName;
          if (_stmt.isNull(_columnIndexOfCityName)) {
            _tmpCityName = null;
          } else {
            _tmpCityName = _stmt.getText(_columnIndexOfCityName);
          }
          final String _tmpProvinceName;
          if (_stmt.isNull(_columnIndexOfProvinceName)) {
            _tmpProvinceName = null;
          } else {
            _tmpProvinceName = _stmt.getText(_columnIndexOfProvinceName);
          }
          final String _tmpCountryName;
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.getText(_columnIndexOfCountryName);
          }
          // Arguments are positional and follow the INSERT column order, from address through
          // countryName.
          _result = new UserInfo(_tmpAddress,_tmpAvatarUrl,_tmpBackgroundUrl,_tmpBirth,_tmpEmail,_tmpGender,_tmpJoinCommunityDays,_tmpMobilePhone,_tmpName,_tmpProfile,_tmpUserId,_tmpCarAddress,_tmpClientId,_tmpReleaseNum,_tmpFocusNum,_tmpFansNum,_tmpPraiseNum,_tmpMd5Pwd,_tmpCityName,_tmpProvinceName,_tmpCountryName);
        } else {
          // No row found yields null, which the @Nullable result allows callers to test for.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement whether mapping succeeds or
        // getColumnIndexOrThrow throws.
        _stmt.close();
      }
    }, $completion);
  }

  // The list is empty because every UserInfo field maps straight to a text or integer column, with
  // no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
