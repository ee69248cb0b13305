/*
 * Builds and checks the SQLite schema behind AppDataBase and hands out its DAOs. Room calls
 * createOpenDelegate when the database is opened. On a fresh file, createAllTables writes the
 * eight entity tables and the master-table hash. On an existing file, onValidateSchema compares
 * each table's live shape with the shape the entities expect. createInvalidationTracker and
 * clearAllTables name the same eight tables, so a new entity table has to be added to all five
 * table lists here (create, drop, validate, tracker, clear) to stay consistent. Each DAO getter
 * builds its DAO_Impl once, passing this database, and returns that same instance afterwards.
 */
package cn.com.jallatec.module_base.database;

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

// Hand-written in the form Room's annotation processor generates (the build has no kapt): schema version 10,
// one table per entity of AppDataBase, each DAO built on first use.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each of these eight fields caches one DAO and stays null until its getter first runs; volatile
  // lets the getter's unlocked null check see only a fully constructed instance written by another
  // thread.
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile ExternalCacheDao _externalCacheDao;

  private volatile UserDao _userDao;

  private volatile PostMomentDao _postMomentDao;

  private volatile MessageDao _messageDao;

  private volatile MallDao _mallDao;

  private volatile OrderDao _orderDao;

  private volatile PoiDao _poiDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 10 is the schema version, and the two equal strings are the identity hash that Room stores
    // in room_master_table and compares on open. Changing any table below without updating both
    // the hash and the version makes an existing database fail to open, rather than run against a
    // schema that no longer matches.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(10, "a57ad02e5ba29593e6c12862f18ba8b0", "a57ad02e5ba29593e6c12862f18ba8b0") {
      // Runs on a database file that has no schema yet; IF NOT EXISTS makes a repeated call leave
      // existing tables and their rows untouched.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The primary key spans keyword and type, so a keyword is stored once per type: ("tea", 1)
        // and ("tea", 2) are two rows, while a second ("tea", 1) conflicts with the first.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history_keyword` (`keyword` TEXT NOT NULL, `createTime` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`keyword`, `type`))");
        // With AUTOINCREMENT, SQLite assigns ids that are not reused after deletion; the DAO's
        // insert binds a NULL id to get one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `external_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `type` TEXT NOT NULL, `createTime` INTEGER)");
        // userId is the only NOT NULL column and the sole key, so the table holds at most one row
        // per user id, and every other field may be absent.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`address` TEXT, `avatarUrl` TEXT, `backgroundUrl` TEXT, `birth` INTEGER, `email` TEXT, `gender` TEXT, `joinCommunityDays` TEXT, `mobilePhone` TEXT, `name` TEXT, `profile` TEXT, `userId` TEXT NOT NULL, `carAddress` TEXT, `clientId` TEXT, `releaseNum` TEXT, `focusNum` TEXT, `fansNum` TEXT, `praiseNum` TEXT, `md5Pwd` TEXT, `cityName` TEXT, `provinceName` TEXT, `countryName` TEXT, PRIMARY KEY(`userId`))");
        // id is a plain integer key without AUTOINCREMENT, so callers must supply distinct ids;
        // atList, content, coordinateSystem, mediaList and mediaPathList are NOT NULL, so rows
        // need values there.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `post_moment` (`address` TEXT, `atList` TEXT NOT NULL, `content` TEXT NOT NULL, `coordinateSystem` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `mapType` TEXT, `mediaList` TEXT NOT NULL, `uid` TEXT, `userId` TEXT, `userTopicList` TEXT, `questionType` TEXT, `mediaPathList` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column besides the autoincrement id is NOT NULL, so each stored row carries a
        // createTime, content, userId, type and state.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push_v0` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `content` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        // keyWord alone is the key, so the same keyword saved under another self_id still collides
        // with the first row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`keyWord` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `self_id` TEXT, PRIMARY KEY(`keyWord`))");
        // As with search_history, the key is keyWord only, not keyWord plus userId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `order_search_history` (`keyWord` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`keyWord`))");
        // latitude and longitude are the only nullable columns; id is a TEXT key, so rows are
        // matched by string id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `poi_item` (`name` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `isDefault` INTEGER NOT NULL, `id` TEXT NOT NULL, `distance` REAL NOT NULL, `address` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `phone` TEXT NOT NULL, `createTime` TEXT NOT NULL, `poiInfo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps a single row at a fixed id; INSERT OR REPLACE overwrites that
        // row, so after creation the stored hash equals the one passed to the delegate above.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a57ad02e5ba29593e6c12862f18ba8b0')");
      }

      // Drops the eight entity tables but leaves room_master_table; Room calls this when it falls
      // back to a destructive migration, before createAllTables rebuilds them empty.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history_keyword`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `external_cache`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `post_moment`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push_v0`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `order_search_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `poi_item`");
      }

      // Nothing is seeded once the tables are created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // On every open, the invalidation tracker is set up on this connection, so later writes to
        // the eight tracked tables can notify observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Before any migration runs, triggers Room keeps for FTS tables are dropped so that
        // migration statements do not fire them.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No extra step follows a migration.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in the same order they are created. The first table whose actual shape
      // differs returns false with a message naming the table, its entity class, and the expected
      // and found descriptions; tables after it are not checked.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 for
        // none), default value and origin; keyword is key column 1 and type key column 2, matching
        // PRIMARY KEY(`keyword`, `type`).
        final Map<String, TableInfo.Column> _columnsGlobalHotSearch = new HashMap<String, TableInfo.Column>(3);
        _columnsGlobalHotSearch.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalHotSearch.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalHotSearch.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGlobalHotSearch = new TableInfo("search_history_keyword", _columnsGlobalHotSearch, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read asks SQLite for the table's real columns, keys and indices as they exist
        // in the file.
        final TableInfo _existingGlobalHotSearch = TableInfo.read(connection, "search_history_keyword");
        // A change in any column's type, nullability or key position makes this comparison false.
        if (!_infoGlobalHotSearch.equals(_existingGlobalHotSearch)) {
          return new RoomOpenDelegate.ValidationResult(false, "search_history_keyword(cn.com.jallatec.module_base.entity.GlobalHotSearch).\n Expected:\n" + _infoGlobalHotSearch + "\n Found:\n" + _existingGlobalHotSearch);
        }
        final Map<String, TableInfo.Column> _columnsExternalCacheEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsExternalCacheEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalCacheEntity.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalCacheEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // createTime carries false for NOT NULL, matching the CREATE statement that leaves it
        // nullable.
        _columnsExternalCacheEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoExternalCacheEntity = new TableInfo("external_cache", _columnsExternalCacheEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingExternalCacheEntity = TableInfo.read(connection, "external_cache");
        if (!_infoExternalCacheEntity.equals(_existingExternalCacheEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "external_cache(cn.com.jallatec.module_base.entity.ExternalCacheEntity).\n Expected:\n" + _infoExternalCacheEntity + "\n Found:\n" + _existingExternalCacheEntity);
        }
        // Twenty-one columns; only userId is NOT NULL and holds key position 1, and every other
        // column is nullable.
        final Map<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(21);
        _columnsUserInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("backgroundUrl", new TableInfo.Column("backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birth", new TableInfo.Column("birth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("joinCommunityDays", new TableInfo.Column("joinCommunityDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("carAddress", new TableInfo.Column("carAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("releaseNum", new TableInfo.Column("releaseNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("focusNum", new TableInfo.Column("focusNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fansNum", new TableInfo.Column("fansNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("praiseNum", new TableInfo.Column("praiseNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("md5Pwd", new TableInfo.Column("md5Pwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("provinceName", new TableInfo.Column("provinceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserInfo = new TableInfo("user", _columnsUserInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserInfo = TableInfo.read(connection, "user");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(cn.com.jallatec.module_base.entity.UserInfo).\n Expected:\n" + _infoUserInfo + "\n Found:\n" + _existingUserInfo);
        }
        final Map<String, TableInfo.Column> _columnsPostMomentEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsPostMomentEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("atList", new TableInfo.Column("atList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("coordinateSystem", new TableInfo.Column("coordinateSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("mapType", new TableInfo.Column("mapType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("mediaList", new TableInfo.Column("mediaList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("userTopicList", new TableInfo.Column("userTopicList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("questionType", new TableInfo.Column("questionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostMomentEntity.put("mediaPathList", new TableInfo.Column("mediaPathList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id comes last in both the map and the CREATE statement, but is still key position 1;
        // HashMap order plays no part in the comparison.
        _columnsPostMomentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPostMomentEntity = new TableInfo("post_moment", _columnsPostMomentEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPostMomentEntity = TableInfo.read(connection, "post_moment");
        if (!_infoPostMomentEntity.equals(_existingPostMomentEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "post_moment(cn.com.jallatec.module_base.entity.PostMomentEntity).\n Expected:\n" + _infoPostMomentEntity + "\n Found:\n" + _existingPostMomentEntity);
        }
        // All six push_v0 columns are NOT NULL, with id as the single key column.
        final Map<String, TableInfo.Column> _columnsPushV0 = new HashMap<String, TableInfo.Column>(6);
        _columnsPushV0.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushV0.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushV0.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushV0.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushV0.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushV0.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPushV0 = new TableInfo("push_v0", _columnsPushV0, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPushV0 = TableInfo.read(connection, "push_v0");
        if (!_infoPushV0.equals(_existingPushV0)) {
          return new RoomOpenDelegate.ValidationResult(false, "push_v0(cn.com.jallatec.module_base.entity.PushMessageEntity).\n Expected:\n" + _infoPushV0 + "\n Found:\n" + _existingPushV0);
        }
        final Map<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // self_id is the only nullable column of search_history, so a row may store NULL there.
        _columnsSearchHistory.put("self_id", new TableInfo.Column("self_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSearchHistory = TableInfo.read(connection, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "search_history(cn.com.jallatec.module_base.entity.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
        }
        final Map<String, TableInfo.Column> _columnsOrderSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsOrderSearchHistory.put("keyWord", new TableInfo.Column("keyWord", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSearchHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSearchHistory.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoOrderSearchHistory = new TableInfo("order_search_history", _columnsOrderSearchHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingOrderSearchHistory = TableInfo.read(connection, "order_search_history");
        if (!_infoOrderSearchHistory.equals(_existingOrderSearchHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "order_search_history(cn.com.jallatec.module_base.entity.OrderSearchHistory).\n Expected:\n" + _infoOrderSearchHistory + "\n Found:\n" + _existingOrderSearchHistory);
        }
        // latitude and longitude are nullable REAL, while distance is REAL but NOT NULL, so an
        // entity written here must give distance a value.
        final Map<String, TableInfo.Column> _columnsPoiItem = new HashMap<String, TableInfo.Column>(11);
        _columnsPoiItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiItem.put("poiInfo", new TableInfo.Column("poiInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPoiItem = new TableInfo("poi_item", _columnsPoiItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPoiItem = TableInfo.read(connection, "poi_item");
        if (!_infoPoiItem.equals(_existingPoiItem)) {
          return new RoomOpenDelegate.ValidationResult(false, "poi_item(cn.com.jallatec.module_base.entity.PoiItem).\n Expected:\n" + _infoPoiItem + "\n Found:\n" + _existingPoiItem);
        }
        // Reached only when all eight tables match, so Room opens the database as it is.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table has to be listed here for its writes to be tracked and reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_keyword", "external_cache", "user", "post_moment", "push_v0", "search_history", "order_search_history", "poi_item");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the eight tables and keeps their schema; the false flag matches that no
    // table here declares a foreign key.
    super.performClear(false, "search_history_keyword", "external_cache", "user", "post_moment", "push_v0", "search_history", "order_search_history", "poi_item");
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Double-checked locking: after the first call, the unlocked read returns the cached DAO with
    // no lock taken.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two instances.
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public ExternalCacheDao externalCacheDao() {
    // Same once-only lazy construction as searchHistoryDao, for ExternalCacheDao_Impl.
    if (_externalCacheDao != null) {
      return _externalCacheDao;
    } else {
      synchronized(this) {
        if(_externalCacheDao == null) {
          _externalCacheDao = new ExternalCacheDao_Impl(this);
        }
        return _externalCacheDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Lazily built and cached like the getters above, so every caller shares one UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public PostMomentDao postMomentDao() {
    if (_postMomentDao != null) {
      return _postMomentDao;
    } else {
      synchronized(this) {
        if(_postMomentDao == null) {
          _postMomentDao = new PostMomentDao_Impl(this);
        }
        return _postMomentDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public MallDao mallDao() {
    if (_mallDao != null) {
      return _mallDao;
    } else {
      synchronized(this) {
        if(_mallDao == null) {
          _mallDao = new MallDao_Impl(this);
        }
        return _mallDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // The last of the eight lazily built DAOs; like the others, it takes this database as its only
  // constructor argument.
  @Override
  public PoiDao poiDao() {
    if (_poiDao != null) {
      return _poiDao;
    } else {
      synchronized(this) {
        if(_poiDao == null) {
          _poiDao = new PoiDao_Impl(this);
        }
        return _poiDao;
      }
    }
  }
}
