/*
 * Stores point-of-interest history in the poi_item table for PoiDao and reads it back. The
 * constructor builds one REPLACE insert adapter. A LocationConverter field turns the nested
 * PoiInfo into text on insert and back into an object on read, so both directions depend on the
 * same converter format. Reads return every row, and deletes remove either all rows or one by id.
 * Each call runs via DBUtil.performSuspending on the shared RoomDatabase inside a transaction and
 * closes its statement in a finally block.
 */
package cn.com.jallatec.module_base.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import cn.com.jallatec.module_base.database.converters.LocationConverter;
import cn.com.jallatec.module_base.entity.PoiInfo;
import cn.com.jallatec.module_base.entity.PoiItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Hand-written in the form Room's annotation processor generates (the build has no kapt); the SQL
// follows the queries on PoiDao, and every value is bound as a statement parameter.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiDao_Impl implements PoiDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PoiItem> __insertAdapterOfPoiItem;

  private final LocationConverter __locationConverter = new LocationConverter();

  public PoiDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPoiItem = new EntityInsertAdapter<PoiItem>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are eleven placeholders, and bind indices 1 to 11 must stay in the order of this
        // column list. REPLACE swaps out any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `poi_item` (`name`,`latitude`,`longitude`,`isDefault`,`id`,`distance`,`address`,`collectionId`,`phone`,`createTime`,`poiInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PoiItem entity) {
        statement.bindText(1, entity.getName());
        // Latitude and longitude are nullable Doubles. They are stored as SQL NULL when absent and
        // otherwise unboxed into bindDouble.
        if (entity.getLatitude() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLongitude());
        }
        // The boolean is stored as 1 or 0, and queryTopHistory reads any nonzero value back as
        // true.
        statement.bindLong(4, entity.isDefault() ? 1L : 0L);
        statement.bindText(5, entity.getId());
        statement.bindDouble(6, entity.getDistance());
        statement.bindText(7, entity.getAddress());
        statement.bindText(8, entity.getCollectionId());
        statement.bindText(9, entity.getPhone());
        statement.bindText(10, entity.getCreateTime());
        // poiInfo is handed to the converter with no null branch, so whatever text
        // LocationConverter produces is what gets stored.
        statement.bindText(11, __locationConverter.objectToString(entity.getPoiInfo()));
      }
    };
  }

  @Override
  public Object insertSearchHistoryPoiItem(final PoiItem poiItem, final Continuation<? super Long> $completion) {
    if (poiItem == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Gives back the row id of the inserted or replacing row.
      return __insertAdapterOfPoiItem.insertAndReturnId(_connection, poiItem);
    }, $completion);
  }

  @Override
  public Object queryTopHistory(final Continuation<? super List<PoiItem>> $completion) {
    // Every row comes back in scan order with no limit. An empty table gives an empty list.
    final String _sql = "SELECT * FROM poi_item";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCollectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collectionId");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfPoiInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "poiInfo");
        final List<PoiItem> _result = new ArrayList<PoiItem>();
        while (_stmt.step()) {
          final PoiItem _item;
          final String _tmpName = _stmt.getText(_columnIndexOfName);
          final Double _tmpLatitude;
          // The isNull checks keep missing coordinates as null rather than the 0.0 that getDouble
          // returns for a NULL column.
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          }
          final boolean _tmpIsDefault = _stmt.getLong(_columnIndexOfIsDefault) != 0;
          final String _tmpId = _stmt.getText(_columnIndexOfId);
          final double _tmpDistance = _stmt.getDouble(_columnIndexOfDistance);
          final String _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          final String _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId);
          final String _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          final String _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime);
          // The stored text is rebuilt into a PoiInfo by the same converter that wrote it on
          // insert.
          final PoiInfo _tmpPoiInfo = __locationConverter.stringToObject(_stmt.getText(_columnIndexOfPoiInfo));
          _item = new PoiItem(_tmpName, _tmpLatitude, _tmpLongitude, _tmpIsDefault, _tmpId, _tmpDistance, _tmpAddress, _tmpCollectionId, _tmpPhone, _tmpCreateTime, _tmpPoiInfo);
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
    final String _sql = "DELETE FROM poi_item";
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

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    // Removes the entry whose text id matches; an id with no row deletes nothing.
    final String _sql = "DELETE FROM poi_item WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists no converters that the database must provide. LocationConverter is instantiated by this
  // class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
